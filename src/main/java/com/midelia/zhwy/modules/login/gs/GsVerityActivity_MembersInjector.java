/*
 * Fills the injected fields of a GsVerityActivity: first the ToolbarActivity members through the
 * supertype injector, then the field loginVerityPresenter from its provider. create builds an
 * injector from the same two dependencies.
 */
package com.midelia.zhwy.modules.login.gs;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.login.finger.presenter.GetLoginVerityPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsVerityActivity_MembersInjector implements MembersInjector<GsVerityActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<GetLoginVerityPresenterImpl> loginVerityPresenterProvider;

  public GsVerityActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<GetLoginVerityPresenterImpl> loginVerityPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.loginVerityPresenterProvider = loginVerityPresenterProvider;
  }

  @Override
  public void injectMembers(GsVerityActivity instance) {
    // A null activity fails here, before any field of the activity or its supertype is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set first, so the activity's own presenter is assigned last.
    supertypeInjector.injectMembers(instance);
    // get() is asked on every injection; whether each activity gets a new presenter depends on the
    // provider's scope.
    instance.loginVerityPresenter = loginVerityPresenterProvider.get();
  }

  public static MembersInjector<GsVerityActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<GetLoginVerityPresenterImpl> loginVerityPresenterProvider) {
    return new GsVerityActivity_MembersInjector(supertypeInjector, loginVerityPresenterProvider);
  }
}
