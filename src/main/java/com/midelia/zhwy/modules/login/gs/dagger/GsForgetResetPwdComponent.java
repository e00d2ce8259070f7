/*
 * Dagger component, scoped to one activity, that injects the forgot-password new-password screen
 * using ForgetPwdModule from the finger login package.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.finger.dagger.ForgetPwdModule;
import com.midelia.zhwy.modules.login.gs.GsForgetPwResetPwActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 忘记密码：设置新密码
 */
@ActivityScope
@Component(modules = ForgetPwdModule.class)
public interface GsForgetResetPwdComponent {
    void inject(GsForgetPwResetPwActivity activity);
}
