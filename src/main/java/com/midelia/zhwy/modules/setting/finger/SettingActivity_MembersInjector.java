/*
 * Dagger member injector for SettingActivity. injectMembers first runs the ToolbarActivity
 * injector, then sets settingPresenter from its Provider. create is a factory that wraps both
 * dependencies.
 */
package com.midelia.zhwy.modules.setting.finger;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.login.finger.presenter.ISettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<ISettingPresenter> settingPresenterProvider;

  public SettingActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<ISettingPresenter> settingPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.settingPresenterProvider = settingPresenterProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Fails fast with a clear message instead of a later NullPointerException inside a field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so fields inherited from ToolbarActivity are ready
    // before this class's own field is set.
    supertypeInjector.injectMembers(instance);
    // A new Provider.get call happens on each injection; whether it returns a shared instance
    // depends on the provider's scope.
    instance.settingPresenter = settingPresenterProvider.get();
  }

  public static MembersInjector<SettingActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<ISettingPresenter> settingPresenterProvider) {
    return new SettingActivity_MembersInjector(supertypeInjector, settingPresenterProvider);
  }
}
