/*
 * Dagger component, scoped to one activity, that injects the login verification-code screen with
 * bindings from LoginModule.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.finger.dagger.LoginModule;
import com.midelia.zhwy.modules.login.gs.GsVerityActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 登录验证码
 */
@ActivityScope
@Component(modules = LoginModule.class)
public interface GsGetVerityComponent {
    void inject(GsVerityActivity activity);
}
