/*
 * Fills the injected members of GsRegisterSetPwActivity. injectMembers rejects null, lets the
 * ToolbarActivity injector handle inherited fields first, and then assigns setPasswordPresenter
 * from its Provider. create is a static factory that pairs the two dependencies.
 */
package com.midelia.zhwy.modules.login.gs;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsRegisterSetPwActivity_MembersInjector implements MembersInjector<GsRegisterSetPwActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<ISetPasswordPresenter> setPasswordPresenterProvider;

  public GsRegisterSetPwActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.setPasswordPresenterProvider = setPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(GsRegisterSetPwActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() runs on every injectMembers call; whether it yields a shared or a new presenter
    // depends on how the Provider is bound.
    instance.setPasswordPresenter = setPasswordPresenterProvider.get();
  }

  public static MembersInjector<GsRegisterSetPwActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
    return new GsRegisterSetPwActivity_MembersInjector(supertypeInjector, setPasswordPresenterProvider);
  }
}
