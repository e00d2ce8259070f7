/*
 * Dagger members injector for ForgetPwResetPwActivity. It rejects a null target, runs the
 * BaseSetPasswordActivity injector for inherited fields, then assigns setPasswordPresenter from
 * its provider. create is a static factory with the constructor's arguments.
 */
package com.midelia.zhwy.modules.login.finger;

import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwResetPwActivity_MembersInjector
    implements MembersInjector<ForgetPwResetPwActivity> {
  private final MembersInjector<BaseSetPasswordActivity> supertypeInjector;
  private final Provider<ISetPasswordPresenter> setPasswordPresenterProvider;

  public ForgetPwResetPwActivity_MembersInjector(
      MembersInjector<BaseSetPasswordActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.setPasswordPresenterProvider = setPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(ForgetPwResetPwActivity instance) {
    // Throws NullPointerException for a null target so that no dependency is fetched for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the subclass field, which matches Dagger's
    // superclass-first order.
    supertypeInjector.injectMembers(instance);
    instance.setPasswordPresenter = setPasswordPresenterProvider.get();
  }

  public static MembersInjector<ForgetPwResetPwActivity> create(
      MembersInjector<BaseSetPasswordActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
      return new ForgetPwResetPwActivity_MembersInjector(
          supertypeInjector, setPasswordPresenterProvider);
  }
}
