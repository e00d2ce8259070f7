/*
 * Dagger members injector for GetLoginVerityActivity. It rejects null, lets the
 * BaseGetVerityCodeActivity injector fill inherited fields, then assigns loginVerityPresenter from
 * a provider typed to the concrete GetLoginVerityPresenterImpl. create is a static factory with
 * the constructor's two arguments.
 */
package com.midelia.zhwy.modules.login.finger;

import com.midelia.zhwy.modules.login.finger.presenter.GetLoginVerityPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLoginVerityActivity_MembersInjector
    implements MembersInjector<GetLoginVerityActivity> {
  private final MembersInjector<BaseGetVerityCodeActivity> supertypeInjector;
  private final Provider<GetLoginVerityPresenterImpl> loginVerityPresenterProvider;

  public GetLoginVerityActivity_MembersInjector(
      MembersInjector<BaseGetVerityCodeActivity> supertypeInjector,
      Provider<GetLoginVerityPresenterImpl> loginVerityPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.loginVerityPresenterProvider = loginVerityPresenterProvider;
  }

  @Override
  public void injectMembers(GetLoginVerityActivity instance) {
    // Throws before any dependency is fetched when asked to inject into null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so base-class fields are set before the subclass's
    // presenter field.
    supertypeInjector.injectMembers(instance);
    instance.loginVerityPresenter = loginVerityPresenterProvider.get();
  }

  public static MembersInjector<GetLoginVerityActivity> create(
      MembersInjector<BaseGetVerityCodeActivity> supertypeInjector,
      Provider<GetLoginVerityPresenterImpl> loginVerityPresenterProvider) {
      return new GetLoginVerityActivity_MembersInjector(
          supertypeInjector, loginVerityPresenterProvider);
  }
}
