/*
 * Dagger component, scoped to one activity, that injects the registration screen where a
 * verification code is requested, using RegisterModule.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.finger.dagger.RegisterModule;
import com.midelia.zhwy.modules.login.gs.GsRegisterActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 注册：获取验证码
 */
@ActivityScope
@Component(modules = RegisterModule.class)
public interface GsGetRegisterVeriyComponent {
    void inject(GsRegisterActivity activity);
}
