/*
 * Supplies the camera settings screen's objects. It keeps the view passed to getInstant and builds
 * a CameraSettingsPresenterImpl from a new CameraSettingsProviderImpl and that view.
 */
package com.midelia.zhwy.modules.videomonitor.ez.dagger;

import com.midelia.zhwy.data.ICameraSettingsProvider;
import com.midelia.zhwy.data.impl.CameraSettingsProviderImpl;
import com.midelia.zhwy.modules.videomonitor.ez.contract.ICameraSettingsContract;
import com.midelia.zhwy.modules.videomonitor.ez.presenter.ICameraSettingsPresenter;
import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.presenter.impl.CameraSettingsPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class CameraSettinsModule {

    ICameraSettingsContract mView;

    private CameraSettinsModule(ICameraSettingsContract mView){
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    ICameraSettingsPresenter provideICameraSettingsPresenter(){
        // Calls the two sibling methods directly rather than through their factories. Each
        // presenter built here gets a provider made just for it, plus the stored view.
        return new CameraSettingsPresenterImpl(provideICameraSettingsProvider(), provideICameraSettingsView());
    }

    @ActivityScope
    @Provides
    ICameraSettingsContract provideICameraSettingsView(){
        return mView;
    }

    @ActivityScope
    @Provides
    ICameraSettingsProvider provideICameraSettingsProvider(){
        return new CameraSettingsProviderImpl();
    }

    /**
     * The only way to create the module, because the constructor is private.
     */
    public static CameraSettinsModule getInstant(ICameraSettingsContract mView){
        return new CameraSettinsModule(mView);
    }
}
