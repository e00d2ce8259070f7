/*
 * Dagger component, scoped to one activity, that injects the change-password screen with what
 * GsChangePasswordModule provides.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.gs.GsChangePasswordActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 修改密码
 */
@ActivityScope
@Component(modules = GsChangePasswordModule.class)
public interface GsChangePasswordComponent {
    void inject(GsChangePasswordActivity activity);
}
