/*
 * Adapts CameraSettinsModule.provideICameraSettingsProvider to the Factory interface. Each get
 * returns the new CameraSettingsProviderImpl that the module builds.
 */
package com.midelia.zhwy.modules.videomonitor.ez.dagger;

import com.midelia.zhwy.data.ICameraSettingsProvider;

import dagger.internal.Factory;

public final class CameraSettinsModule_ProvideICameraSettingsProviderFactory implements Factory<ICameraSettingsProvider> {
  private final CameraSettinsModule module;

  public CameraSettinsModule_ProvideICameraSettingsProviderFactory(CameraSettinsModule module) {
    this.module = module;
  }

  @Override
  public ICameraSettingsProvider get() {
    ICameraSettingsProvider provider = module.provideICameraSettingsProvider();
    // Throws rather than passing null along, which matches a provider method that has no
    // @Nullable.
    if (provider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provider;
  }

  /**
   * Static factory method. The factory it returns keeps the module for every later get call.
   */
  public static Factory<ICameraSettingsProvider> create(CameraSettinsModule module) {
    return new CameraSettinsModule_ProvideICameraSettingsProviderFactory(module);
  }
}
