/*
 * Fills GsSettingActivity's injected field. injectMembers rejects a null instance, lets the
 * supertype injector handle ToolbarActivity members first, then assigns presenter from the
 * provider. Each call asks the provider again, so whether activities share a presenter depends on
 * the provider given to create().
 */
package com.midelia.zhwy.modules.setting.gs;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.setting.gs.contract.GsSettingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsSettingActivity_MembersInjector
    implements MembersInjector<GsSettingActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<GsSettingContract.BasePresenter> presenterProvider;

  public GsSettingActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<GsSettingContract.BasePresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GsSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // presenter has package visibility in GsSettingActivity, which lets this class in the same
    // package assign it directly.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<GsSettingActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<GsSettingContract.BasePresenter> presenterProvider) {
    return new GsSettingActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
