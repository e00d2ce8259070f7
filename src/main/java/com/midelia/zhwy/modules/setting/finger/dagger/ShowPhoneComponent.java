/*
 * Dagger component, scoped to one activity, that injects the phone-number screen using
 * ShowPhoneModule from the finger login package.
 */
package com.midelia.zhwy.modules.setting.finger.dagger;

import com.midelia.zhwy.modules.setting.finger.ShowPhoneActivity;
import com.midelia.zhwy.modules.login.finger.dagger.ShowPhoneModule;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 展示手机号
 */
@ActivityScope
@Component(modules = ShowPhoneModule.class)
public interface ShowPhoneComponent {
    void inject(ShowPhoneActivity activity);
}
