/*
 * Dagger member injector for ShowPhoneActivity. injectMembers applies the ToolbarActivity injector
 * first and then fills showPhonePresenter from its Provider. The static create factory builds the
 * injector from those same two inputs.
 */
package com.midelia.zhwy.modules.setting.finger;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.login.finger.presenter.IShowPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowPhoneActivity_MembersInjector implements MembersInjector<ShowPhoneActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<IShowPhonePresenter> showPhonePresenterProvider;

  public ShowPhoneActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IShowPhonePresenter> showPhonePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.showPhonePresenterProvider = showPhonePresenterProvider;
  }

  @Override
  public void injectMembers(ShowPhoneActivity instance) {
    // A null target is rejected before any injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited ToolbarActivity members are filled before the presenter, so the base class state
    // is ready first.
    supertypeInjector.injectMembers(instance);
    // This assignment overwrites the showPhonePresenter field; a later setShowPhonePresenter call
    // can replace it again.
    instance.showPhonePresenter = showPhonePresenterProvider.get();
  }

  public static MembersInjector<ShowPhoneActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IShowPhonePresenter> showPhonePresenterProvider) {
    return new ShowPhoneActivity_MembersInjector(supertypeInjector, showPhonePresenterProvider);
  }
}
