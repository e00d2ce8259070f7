/*
 * Supplies the camera Wi-Fi configuration screen's objects. It keeps the view passed to getInstant
 * and builds a CameraConfigWifiPresenterImpl from a new CameraConfigWifiProviderImpl and that
 * view. The presenter method calls the other two provider methods directly.
 */
package com.midelia.zhwy.modules.videomonitor.ez.dagger;

import com.midelia.zhwy.data.ICameraConfigWifiProvider;
import com.midelia.zhwy.data.impl.CameraConfigWifiProviderImpl;
import com.midelia.zhwy.modules.videomonitor.ez.contract.ICameraConfigWifiContract;
import com.midelia.zhwy.modules.videomonitor.ez.presenter.ICameraConfigWifiPresenter;
import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.presenter.impl.CameraConfigWifiPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class CameraConfigWifiModule {

    /**
     * Set once by the constructor and returned as is by provideICameraSettingsView. A null here
     * reaches the presenter unchanged, and the view factory would throw on it.
     */
    ICameraConfigWifiContract mView;

    private CameraConfigWifiModule(ICameraConfigWifiContract mView){
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    ICameraConfigWifiPresenter provideICameraSettingsPresenter(){
        return new CameraConfigWifiPresenterImpl(provideICameraSettingsProvider(), provideICameraSettingsView());
    }

    @ActivityScope
    @Provides
    ICameraConfigWifiContract provideICameraSettingsView(){
        return mView;
    }

    @ActivityScope
    @Provides
    ICameraConfigWifiProvider provideICameraSettingsProvider(){
        return new CameraConfigWifiProviderImpl();
    }

    /**
     * The only way to create the module, because the constructor is private.
     */
    public static CameraConfigWifiModule getInstant(ICameraConfigWifiContract mView){
        return new CameraConfigWifiModule(mView);
    }
}
