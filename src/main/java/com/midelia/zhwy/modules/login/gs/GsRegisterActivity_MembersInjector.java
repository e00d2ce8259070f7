/*
 * Fills the injected fields of a GsRegisterActivity for Dagger. injectMembers throws on a null
 * instance, runs the ToolbarActivity injector first so the superclass members are set, and then
 * assigns registerPresenter from its provider; create wraps the constructor as a static factory.
 */
package com.midelia.zhwy.modules.login.gs;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.login.IHandleVerityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsRegisterActivity_MembersInjector implements MembersInjector<GsRegisterActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<IHandleVerityPresenter> registerPresenterProvider;

  public GsRegisterActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IHandleVerityPresenter> registerPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  @Override
  public void injectMembers(GsRegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs before the subclass field is assigned, so inherited injected
    // members are already present when registerPresenter is set.
    supertypeInjector.injectMembers(instance);
    instance.registerPresenter = registerPresenterProvider.get();
  }

  public static MembersInjector<GsRegisterActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IHandleVerityPresenter> registerPresenterProvider) {
    return new GsRegisterActivity_MembersInjector(supertypeInjector, registerPresenterProvider);
  }
}
