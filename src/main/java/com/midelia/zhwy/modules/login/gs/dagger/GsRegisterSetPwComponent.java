/*
 * Dagger component, scoped to one activity, that injects the registration screen where the
 * password is set, using RegisterModule.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.finger.dagger.RegisterModule;
import com.midelia.zhwy.modules.login.gs.GsRegisterSetPwActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 注册：设置密码
 */
@ActivityScope
@Component(modules = RegisterModule.class)
public interface GsRegisterSetPwComponent {
    void inject(GsRegisterSetPwActivity activity);
}
