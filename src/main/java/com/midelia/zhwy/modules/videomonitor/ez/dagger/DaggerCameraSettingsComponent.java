/*
 * Wires up the camera settings activity. The Builder collects a CameraSettinsModule, and build
 * creates the component. initialize wraps the module's presenter factory in a ScopedProvider and
 * passes that provider to the activity's members injector. inject fills the activity with that
 * single presenter. The module must be set before build, and each component instance holds its own
 * presenter.
 */
package com.midelia.zhwy.modules.videomonitor.ez.dagger;

import com.midelia.zhwy.modules.videomonitor.ez.CameraSettingsActivity;
import com.midelia.zhwy.modules.videomonitor.ez.CameraSettingsActivity_MembersInjector;
import com.midelia.zhwy.modules.videomonitor.ez.presenter.ICameraSettingsPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerCameraSettingsComponent implements CameraSettingsComponent {
  private Provider<ICameraSettingsPresenter> provideICameraSettingsPresenterProvider;

  private MembersInjector<CameraSettingsActivity> cameraSettingsActivityMembersInjector;

  private DaggerCameraSettingsComponent(Builder builder) {  initialize(builder);}

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // ScopedProvider caches the first presenter the factory returns, so every activity injected by
    // this component receives the same instance. It is created first because the injector below
    // captures it.
    this.provideICameraSettingsPresenterProvider = ScopedProvider.create(CameraSettinsModule_ProvideICameraSettingsPresenterFactory.create(builder.cameraSettinsModule));

    this.cameraSettingsActivityMembersInjector = CameraSettingsActivity_MembersInjector.create(MembersInjectors.noOp(), provideICameraSettingsPresenterProvider);
  }

  @Override
  public void inject(CameraSettingsActivity cameraSettingsActivity) {
    cameraSettingsActivityMembersInjector.injectMembers(cameraSettingsActivity);
  }

  public static final class Builder {
    private CameraSettinsModule cameraSettinsModule;
    
    private Builder() {  }
    
    public CameraSettingsComponent build() {
      // Checked here because initialize dereferences the module to build the presenter factory.
      if (cameraSettinsModule == null) {
        throw new IllegalStateException("cameraSettinsModule must be set");
      }
      return new DaggerCameraSettingsComponent(this);
    }
    
    /**
     * Rejects null at once, so a later build failure means the setter was skipped, not given null.
     */
    public Builder cameraSettinsModule(CameraSettinsModule cameraSettinsModule) {
      if (cameraSettinsModule == null) {
        throw new NullPointerException("cameraSettinsModule");
      }
      this.cameraSettinsModule = cameraSettinsModule;
      return this;
    }
  }
}
