/*
 * Adapts CameraConfigWifiModule.provideICameraSettingsProvider to the Factory interface. Each get
 * returns the new CameraConfigWifiProviderImpl the module builds, and a null is turned into a
 * NullPointerException.
 */
package com.midelia.zhwy.modules.videomonitor.ez.dagger;

import com.midelia.zhwy.data.ICameraConfigWifiProvider;

import dagger.internal.Factory;

public final class CameraConfigWifiModule_ProvideICameraSettingsProviderFactory implements Factory<ICameraConfigWifiProvider> {
  private final CameraConfigWifiModule module;

  public CameraConfigWifiModule_ProvideICameraSettingsProviderFactory(CameraConfigWifiModule module) {
    this.module = module;
  }

  @Override
  public ICameraConfigWifiProvider get() {
    ICameraConfigWifiProvider provider = module.provideICameraSettingsProvider();
    if (provider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provider;
  }

  /**
   * Static entry point used instead of the constructor. The factory keeps the module for every
   * later get call.
   */
  public static Factory<ICameraConfigWifiProvider> create(CameraConfigWifiModule module) {
    return new CameraConfigWifiModule_ProvideICameraSettingsProviderFactory(module);
  }
}
