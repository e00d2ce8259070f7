/*
 * Fills the injected members of GsVerityActivity2. injectMembers rejects null, runs the
 * ToolbarActivity injector for inherited fields first, and then assigns loginVerityPresenter from
 * its Provider. create is a static factory pairing the two dependencies.
 */
package com.midelia.zhwy.modules.login.gs;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.login.gs.presenter.GsGetLoginVerityPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsVerityActivity2_MembersInjector implements MembersInjector<GsVerityActivity2> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<GsGetLoginVerityPresenterImpl> loginVerityPresenterProvider;

  public GsVerityActivity2_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<GsGetLoginVerityPresenterImpl> loginVerityPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.loginVerityPresenterProvider = loginVerityPresenterProvider;
  }

  @Override
  public void injectMembers(GsVerityActivity2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() runs on every injectMembers call; whether it yields a shared or a new presenter
    // depends on how the Provider is bound.
    instance.loginVerityPresenter = loginVerityPresenterProvider.get();
  }

  public static MembersInjector<GsVerityActivity2> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<GsGetLoginVerityPresenterImpl> loginVerityPresenterProvider) {
    return new GsVerityActivity2_MembersInjector(supertypeInjector, loginVerityPresenterProvider);
  }
}
