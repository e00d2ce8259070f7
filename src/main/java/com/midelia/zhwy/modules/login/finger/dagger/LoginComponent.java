/*
 * Activity-scoped Dagger component that injects LoginActivity from the bindings in LoginModule.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.LoginActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 登录
 */
@ActivityScope
@Component(modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
