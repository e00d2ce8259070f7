/*
 * Fills the injectable fields of a RegisterActivity. injectMembers first runs the injector for the
 * BaseGetVerityCodeActivity parent and then sets registerPresenter from its provider. create is a
 * static shortcut to the constructor, and both injectors and the provider are fixed at
 * construction.
 */
package com.midelia.zhwy.modules.login;

import com.midelia.zhwy.modules.login.finger.BaseGetVerityCodeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector
    implements MembersInjector<RegisterActivity> {
  private final MembersInjector<BaseGetVerityCodeActivity> supertypeInjector;
  private final Provider<IHandleVerityPresenter> registerPresenterProvider;

  public RegisterActivity_MembersInjector(
      MembersInjector<BaseGetVerityCodeActivity> supertypeInjector,
      Provider<IHandleVerityPresenter> registerPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null instance is rejected with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are injected before the subclass field, so the parent's dependencies are set
    // first.
    supertypeInjector.injectMembers(instance);
    instance.registerPresenter = registerPresenterProvider.get();
  }

  public static MembersInjector<RegisterActivity> create(
      MembersInjector<BaseGetVerityCodeActivity> supertypeInjector,
      Provider<IHandleVerityPresenter> registerPresenterProvider) {
    return new RegisterActivity_MembersInjector(supertypeInjector, registerPresenterProvider);
  }
}
