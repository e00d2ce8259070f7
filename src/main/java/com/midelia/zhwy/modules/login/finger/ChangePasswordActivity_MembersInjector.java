/*
 * Dagger members injector that fills a ChangePasswordActivity after it is built. injectMembers
 * rejects null, lets the ToolbarActivity injector fill the inherited fields, and then sets the
 * change-password presenter field from its provider; create is a static factory that takes the
 * same two dependencies as the constructor.
 */
package com.midelia.zhwy.modules.login.finger;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.login.finger.presenter.IChangePasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector
    implements MembersInjector<ChangePasswordActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<IChangePasswordPresenter> changePasswordPresenterImlProvider;

  public ChangePasswordActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IChangePasswordPresenter> changePasswordPresenterImlProvider) {
    this.supertypeInjector = supertypeInjector;
    this.changePasswordPresenterImlProvider = changePasswordPresenterImlProvider;
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // Fails fast with a NullPointerException, so neither the supertype injector nor the provider
    // is ever reached with a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's own field, so the superclass part is
    // complete when the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.changePasswordPresenterIml = changePasswordPresenterImlProvider.get();
  }

  public static MembersInjector<ChangePasswordActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IChangePasswordPresenter> changePasswordPresenterImlProvider) {
      return new ChangePasswordActivity_MembersInjector(
          supertypeInjector, changePasswordPresenterImlProvider);
  }
}
