/*
 * Fills the injected fields of a GsLoginActivity for Dagger. injectMembers rejects a null
 * instance, lets the ToolbarActivity injector fill the superclass members first, and then assigns
 * loginPresenter from its provider; create is a static factory for the same constructor.
 */
package com.midelia.zhwy.modules.login.gs;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.login.ILoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsLoginActivity_MembersInjector implements MembersInjector<GsLoginActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<ILoginPresenter> loginPresenterProvider;

  public GsLoginActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<ILoginPresenter> loginPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(GsLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether the activity gets a fresh or a shared
    // presenter depends on how that provider is bound.
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static MembersInjector<GsLoginActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<ILoginPresenter> loginPresenterProvider) {
    return new GsLoginActivity_MembersInjector(supertypeInjector, loginPresenterProvider);
  }
}
