/*
 * Dagger component, scoped to one activity, that injects the gs settings screen from
 * GsSettingModule.
 */
package com.midelia.zhwy.modules.setting.gs.dagger;

import com.midelia.zhwy.modules.setting.gs.GsSettingActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * gs设置
 */
@ActivityScope
@Component(modules = GsSettingModule.class)
public interface GsSettingComponent {
    void inject(GsSettingActivity activity);
}
