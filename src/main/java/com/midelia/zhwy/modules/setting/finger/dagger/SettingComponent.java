/*
 * Dagger component, scoped to one activity, that injects the settings screen with SettingModule's
 * presenter.
 */
package com.midelia.zhwy.modules.setting.finger.dagger;

import com.midelia.zhwy.modules.setting.finger.SettingActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 设置
 */
@ActivityScope
@Component(modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity activity);
}
