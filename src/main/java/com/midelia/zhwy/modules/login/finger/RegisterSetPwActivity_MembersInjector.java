/*
 * Injects a RegisterSetPwActivity for Dagger. BaseSetPasswordActivity members go first through
 * supertypeInjector, then setPasswordPresenter is taken from its provider.
 */
package com.midelia.zhwy.modules.login.finger;

import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSetPwActivity_MembersInjector
    implements MembersInjector<RegisterSetPwActivity> {
  private final MembersInjector<BaseSetPasswordActivity> supertypeInjector;
  private final Provider<ISetPasswordPresenter> setPasswordPresenterProvider;

  public RegisterSetPwActivity_MembersInjector(
      MembersInjector<BaseSetPasswordActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.setPasswordPresenterProvider = setPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(RegisterSetPwActivity instance) {
    // Null instances are rejected with a NullPointerException before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call fetches from the provider again, so repeated injection can give a
    // different presenter unless the provider returns a shared instance.
    instance.setPasswordPresenter = setPasswordPresenterProvider.get();
  }

  public static MembersInjector<RegisterSetPwActivity> create(
      MembersInjector<BaseSetPasswordActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
    return new RegisterSetPwActivity_MembersInjector(
        supertypeInjector, setPasswordPresenterProvider);
  }
}
