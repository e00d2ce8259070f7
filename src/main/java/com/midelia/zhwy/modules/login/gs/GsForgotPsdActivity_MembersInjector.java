/*
 * Dagger member injector for GsForgotPsdActivity. A null instance is rejected, the ToolbarActivity
 * injector runs first for inherited fields, then basePresenter is assigned from its provider.
 */
package com.midelia.zhwy.modules.login.gs;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.login.gs.contract.GsForgotPsdContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsForgotPsdActivity_MembersInjector implements MembersInjector<GsForgotPsdActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<GsForgotPsdContract.BasePresenter> basePresenterProvider;

  public GsForgotPsdActivity_MembersInjector(MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<GsForgotPsdContract.BasePresenter> basePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.basePresenterProvider = basePresenterProvider;
  }

  @Override
  public void injectMembers(GsForgotPsdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get runs on each injection; whether calls return one shared presenter depends on how the
    // provider is scoped.
    instance.basePresenter = basePresenterProvider.get();
  }

  public static MembersInjector<GsForgotPsdActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<GsForgotPsdContract.BasePresenter> basePresenterProvider) {
    return new GsForgotPsdActivity_MembersInjector(supertypeInjector, basePresenterProvider);
  }
}
