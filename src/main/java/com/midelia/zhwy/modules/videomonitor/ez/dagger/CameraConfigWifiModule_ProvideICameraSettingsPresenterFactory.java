/*
 * Adapts CameraConfigWifiModule.provideICameraSettingsPresenter to the Factory interface, so a
 * component can ask for the presenter when it needs one. Each get call asks the module again, so
 * any caching comes from the wrapper the component puts around this factory.
 */
package com.midelia.zhwy.modules.videomonitor.ez.dagger;

import com.midelia.zhwy.modules.videomonitor.ez.presenter.ICameraConfigWifiPresenter;

import dagger.internal.Factory;

public final class CameraConfigWifiModule_ProvideICameraSettingsPresenterFactory implements Factory<ICameraConfigWifiPresenter> {
  private final CameraConfigWifiModule module;

  public CameraConfigWifiModule_ProvideICameraSettingsPresenterFactory(CameraConfigWifiModule module) {
    this.module = module;
  }

  @Override
  public ICameraConfigWifiPresenter get() {
    ICameraConfigWifiPresenter presenter = module.provideICameraSettingsPresenter();
    // Refuses a null presenter, because the module method is not marked @Nullable.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<ICameraConfigWifiPresenter> create(CameraConfigWifiModule module) {
    return new CameraConfigWifiModule_ProvideICameraSettingsPresenterFactory(module);
  }
}
