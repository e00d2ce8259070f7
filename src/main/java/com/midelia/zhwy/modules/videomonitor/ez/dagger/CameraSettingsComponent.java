/*
 * Activity-scoped Dagger component built from CameraSettinsModule; inject fills the injectable
 * fields of a CameraSettingsActivity.
 */
package com.midelia.zhwy.modules.videomonitor.ez.dagger;

import com.midelia.zhwy.modules.videomonitor.ez.CameraSettingsActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 摄像头设置
 */
@ActivityScope
@Component(modules = CameraSettinsModule.class)
public interface CameraSettingsComponent {
    void inject(CameraSettingsActivity activity);
}
