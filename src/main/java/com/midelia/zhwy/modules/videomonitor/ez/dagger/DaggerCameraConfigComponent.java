/*
 * Wires up the camera Wi-Fi configuration activity. The Builder collects a CameraConfigWifiModule,
 * and build creates the component. initialize then chains the module's presenter factory into a
 * ScopedProvider, and that provider into the activity's members injector. Calling inject hands the
 * activity that scoped presenter. The module must be set before build, and each component instance
 * keeps its own single presenter.
 */
package com.midelia.zhwy.modules.videomonitor.ez.dagger;

import com.midelia.zhwy.modules.videomonitor.ez.CameraConfigWifiActivity;
import com.midelia.zhwy.modules.videomonitor.ez.CameraConfigWifiActivity_MembersInjector;
import com.midelia.zhwy.modules.videomonitor.ez.presenter.ICameraConfigWifiPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerCameraConfigComponent implements CameraConfigComponent {
  private Provider<ICameraConfigWifiPresenter> provideICameraSettingsPresenterProvider;

  private MembersInjector<CameraConfigWifiActivity> cameraConfigWifiActivityMembersInjector;

  private DaggerCameraConfigComponent(Builder builder) {  initialize(builder);}

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // ScopedProvider calls the factory once and then returns the cached presenter, so repeated
    // inject calls share one presenter. This must run before the injector below is created,
    // because that injector captures the provider.
    this.provideICameraSettingsPresenterProvider = ScopedProvider.create(CameraConfigWifiModule_ProvideICameraSettingsPresenterFactory.create(builder.cameraConfigWifiModule));

    this.cameraConfigWifiActivityMembersInjector = CameraConfigWifiActivity_MembersInjector.create(MembersInjectors.noOp(), provideICameraSettingsPresenterProvider);
  }

  @Override
  public void inject(CameraConfigWifiActivity cameraConfigWifiActivity) {
    cameraConfigWifiActivityMembersInjector.injectMembers(cameraConfigWifiActivity);
  }

  public static final class Builder {
    private CameraConfigWifiModule cameraConfigWifiModule;
    
    private Builder() {  }
    
    public CameraConfigComponent build() {
      // Fails fast if cameraConfigWifiModule was never called, because initialize reads the
      // module.
      if (cameraConfigWifiModule == null) {
        throw new IllegalStateException("cameraConfigWifiModule must be set");
      }
      return new DaggerCameraConfigComponent(this);
    }
    
    public Builder cameraConfigWifiModule(CameraConfigWifiModule cameraConfigWifiModule) {
      // Rejects null at once, so a failure in build means the setter was skipped.
      if (cameraConfigWifiModule == null) {
        throw new NullPointerException("cameraConfigWifiModule");
      }
      this.cameraConfigWifiModule = cameraConfigWifiModule;
      return this;
    }
  }
}
