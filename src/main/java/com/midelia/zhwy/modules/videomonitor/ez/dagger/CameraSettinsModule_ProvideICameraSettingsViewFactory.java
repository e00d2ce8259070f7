/*
 * Adapts CameraSettinsModule.provideICameraSettingsView to the Factory interface. It hands back
 * the view that was stored when the module was built through getInstant.
 */
package com.midelia.zhwy.modules.videomonitor.ez.dagger;

import com.midelia.zhwy.modules.videomonitor.ez.contract.ICameraSettingsContract;

import dagger.internal.Factory;

public final class CameraSettinsModule_ProvideICameraSettingsViewFactory implements Factory<ICameraSettingsContract> {
  private final CameraSettinsModule module;

  public CameraSettinsModule_ProvideICameraSettingsViewFactory(CameraSettinsModule module) {
    this.module = module;
  }

  @Override
  public ICameraSettingsContract get() {
    ICameraSettingsContract contract = module.provideICameraSettingsView();
    // A null view, as from getInstant(null), is reported here instead of being returned.
    if (contract == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return contract;
  }

  public static Factory<ICameraSettingsContract> create(CameraSettinsModule module) {
    return new CameraSettinsModule_ProvideICameraSettingsViewFactory(module);
  }
}
