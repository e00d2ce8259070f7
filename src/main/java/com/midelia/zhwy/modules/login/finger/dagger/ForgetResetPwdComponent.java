/*
 * Activity-scoped Dagger component that injects ForgetPwResetPwActivity from ForgetPwdModule, the
 * module also used by the forgot-password code screen.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.ForgetPwResetPwActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 忘记密码：设置新密码
 */
@ActivityScope
@Component(modules = ForgetPwdModule.class)
public interface ForgetResetPwdComponent {
    void inject(ForgetPwResetPwActivity activity);
}
