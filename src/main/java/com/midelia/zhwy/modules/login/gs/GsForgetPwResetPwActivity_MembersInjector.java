/*
 * Dagger member injector for GsForgetPwResetPwActivity. injectMembers rejects a null instance with
 * NullPointerException, runs the ToolbarActivity injector for inherited fields, then sets
 * setPasswordPresenter from its provider. create builds an injector from the same two arguments as
 * the constructor.
 */
package com.midelia.zhwy.modules.login.gs;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsForgetPwResetPwActivity_MembersInjector implements MembersInjector<GsForgetPwResetPwActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<ISetPasswordPresenter> setPasswordPresenterProvider;

  public GsForgetPwResetPwActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.setPasswordPresenterProvider = setPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(GsForgetPwResetPwActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, so inherited fields are filled before this class's own presenter field.
    supertypeInjector.injectMembers(instance);
    // Calls get again on each injection, so whether instances share a presenter depends on the
    // provider's scope.
    instance.setPasswordPresenter = setPasswordPresenterProvider.get();
  }

  public static MembersInjector<GsForgetPwResetPwActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
    return new GsForgetPwResetPwActivity_MembersInjector(supertypeInjector, setPasswordPresenterProvider);
  }
}
