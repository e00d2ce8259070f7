/*
 * Adapts CameraSettinsModule.provideICameraSettingsPresenter to the Factory interface, and each
 * get builds a new presenter through the module. DaggerCameraSettingsComponent wraps this factory
 * in a ScopedProvider so that only one presenter is kept.
 */
package com.midelia.zhwy.modules.videomonitor.ez.dagger;

import com.midelia.zhwy.modules.videomonitor.ez.presenter.ICameraSettingsPresenter;

import dagger.internal.Factory;

public final class CameraSettinsModule_ProvideICameraSettingsPresenterFactory implements Factory<ICameraSettingsPresenter> {
  private final CameraSettinsModule module;

  public CameraSettinsModule_ProvideICameraSettingsPresenterFactory(CameraSettinsModule module) {
    this.module = module;
  }

  @Override
  public ICameraSettingsPresenter get() {
    ICameraSettingsPresenter presenter = module.provideICameraSettingsPresenter();
    // A null result is refused because the module method has no @Nullable.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<ICameraSettingsPresenter> create(CameraSettinsModule module) {
    return new CameraSettinsModule_ProvideICameraSettingsPresenterFactory(module);
  }
}
