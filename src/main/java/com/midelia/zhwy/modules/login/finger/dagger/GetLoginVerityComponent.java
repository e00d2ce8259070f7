/*
 * Activity-scoped Dagger component that injects GetLoginVerityActivity from LoginModule, the same
 * module that LoginComponent uses.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.GetLoginVerityActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 登录验证码
 */
@ActivityScope
@Component(modules = LoginModule.class)
public interface GetLoginVerityComponent {
    void inject(GetLoginVerityActivity activity);
}
