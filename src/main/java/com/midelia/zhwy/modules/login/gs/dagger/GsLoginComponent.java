/*
 * Dagger component, scoped to one activity, that injects the login screen with bindings from
 * LoginModule.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.finger.dagger.LoginModule;
import com.midelia.zhwy.modules.login.gs.GsLoginActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 登录
 */
@ActivityScope
@Component(modules = LoginModule.class)
public interface GsLoginComponent {
    void inject(GsLoginActivity activity);
}
