/*
 * Fills a LoginActivity's injected members for Dagger. It injects the base class members through
 * supertypeInjector, then sets loginPresenter from its provider.
 */
package com.midelia.zhwy.modules.login.finger;

import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.login.ILoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ILoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ILoginPresenter> loginPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance fails at once, before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, then the subclass field. Each call asks the provider again, so
    // whether instances are shared depends on the provider.
    supertypeInjector.injectMembers(instance);
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ILoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, loginPresenterProvider);
  }
}
