/*
 * Activity-scoped Dagger component that injects GetForgetPwdVerityActivity from ForgetPwdModule,
 * the module shared with the password-reset screen.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.GetForgetPwdVerityActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 忘记密码：获取验证码
 */
@ActivityScope
@Component(modules = ForgetPwdModule.class)
public interface GetForgetPwdVerityComponent {
    void inject(GetForgetPwdVerityActivity activity);
}
