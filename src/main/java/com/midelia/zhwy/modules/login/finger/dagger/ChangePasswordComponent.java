/*
 * Activity-scoped Dagger component that fills the injected fields of ChangePasswordActivity from
 * the bindings in ChangePasswordModule.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.ChangePasswordActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 修改密码
 */
@ActivityScope
@Component(modules = ChangePasswordModule.class)
public interface ChangePasswordComponent {
    void inject(ChangePasswordActivity activity);
}
