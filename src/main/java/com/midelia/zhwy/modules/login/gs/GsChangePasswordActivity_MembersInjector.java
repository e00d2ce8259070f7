/*
 * Dagger member injector that fills GsChangePasswordActivity's presenter field. injectMembers
 * rejects a null instance, lets the ToolbarActivity injector fill inherited fields first, then
 * assigns basePresenter from its provider. create is a static factory taking the same arguments as
 * the constructor.
 */
package com.midelia.zhwy.modules.login.gs;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.login.gs.contract.GsChangePsdContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsChangePasswordActivity_MembersInjector implements MembersInjector<GsChangePasswordActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<GsChangePsdContract.BasePresenter> basePresenterProvider;

  public GsChangePasswordActivity_MembersInjector(MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<GsChangePsdContract.BasePresenter> basePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.basePresenterProvider = basePresenterProvider;
  }

  @Override
  public void injectMembers(GsChangePasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get on every injection, so whether instances share one presenter depends on the
    // provider's scope.
    instance.basePresenter = basePresenterProvider.get();
  }

  public static MembersInjector<GsChangePasswordActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<GsChangePsdContract.BasePresenter> basePresenterProvider) {
    return new GsChangePasswordActivity_MembersInjector(supertypeInjector, basePresenterProvider);
  }
}
