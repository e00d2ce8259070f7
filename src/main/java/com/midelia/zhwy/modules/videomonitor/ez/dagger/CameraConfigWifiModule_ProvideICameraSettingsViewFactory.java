/*
 * Adapts CameraConfigWifiModule.provideICameraSettingsView to the Factory interface. Every get
 * call returns the same view object the module was created with.
 */
package com.midelia.zhwy.modules.videomonitor.ez.dagger;

import com.midelia.zhwy.modules.videomonitor.ez.contract.ICameraConfigWifiContract;

import dagger.internal.Factory;

public final class CameraConfigWifiModule_ProvideICameraSettingsViewFactory implements Factory<ICameraConfigWifiContract> {
  private final CameraConfigWifiModule module;

  public CameraConfigWifiModule_ProvideICameraSettingsViewFactory(CameraConfigWifiModule module) {
    this.module = module;
  }

  @Override
  public ICameraConfigWifiContract get() {
    ICameraConfigWifiContract contract = module.provideICameraSettingsView();
    // Fails here if getInstant was given null, because the module method is not marked @Nullable.
    if (contract == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return contract;
  }

  public static Factory<ICameraConfigWifiContract> create(CameraConfigWifiModule module) {
    return new CameraConfigWifiModule_ProvideICameraSettingsViewFactory(module);
  }
}
