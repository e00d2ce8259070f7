/*
 * Dagger component, scoped to one activity, that injects the forgot-password phone-number screen
 * from GsForgotPsdModule.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.gs.GsForgotPsdActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 忘记密码：输入手机号
 */
@ActivityScope
@Component(modules = GsForgotPsdModule.class)
public interface GsForgotPsdComponent {
    void inject(GsForgotPsdActivity activity);
}
