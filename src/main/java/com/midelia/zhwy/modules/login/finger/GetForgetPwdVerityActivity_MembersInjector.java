/*
 * Dagger members injector for GetForgetPwdVerityActivity. injectMembers throws on null, fills the
 * BaseGetVerityCodeActivity fields through the supertype injector, then sets verityPresenter from
 * its provider; create is a static factory with the same arguments.
 */
package com.midelia.zhwy.modules.login.finger;

import com.midelia.zhwy.modules.login.IHandleVerityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetForgetPwdVerityActivity_MembersInjector
    implements MembersInjector<GetForgetPwdVerityActivity> {
  private final MembersInjector<BaseGetVerityCodeActivity> supertypeInjector;
  private final Provider<IHandleVerityPresenter> verityPresenterProvider;

  public GetForgetPwdVerityActivity_MembersInjector(
      MembersInjector<BaseGetVerityCodeActivity> supertypeInjector,
      Provider<IHandleVerityPresenter> verityPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.verityPresenterProvider = verityPresenterProvider;
  }

  @Override
  public void injectMembers(GetForgetPwdVerityActivity instance) {
    // A null target fails here, before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, and the subclass's presenter field is set only after
    // that.
    supertypeInjector.injectMembers(instance);
    instance.verityPresenter = verityPresenterProvider.get();
  }

  public static MembersInjector<GetForgetPwdVerityActivity> create(
      MembersInjector<BaseGetVerityCodeActivity> supertypeInjector,
      Provider<IHandleVerityPresenter> verityPresenterProvider) {
      return new GetForgetPwdVerityActivity_MembersInjector(
          supertypeInjector, verityPresenterProvider);
  }
}
