/*
 * Activity-scoped Dagger component built from CameraConfigWifiModule; inject fills the injectable
 * fields of a CameraConfigWifiActivity.
 */
package com.midelia.zhwy.modules.videomonitor.ez.dagger;

import com.midelia.zhwy.modules.videomonitor.ez.CameraConfigWifiActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 摄像头配网
 */
@ActivityScope
@Component(modules = CameraConfigWifiModule.class)
public interface CameraConfigComponent {
    void inject(CameraConfigWifiActivity activity);
}
