/*
 * Activity-scoped Dagger component that fills the injected fields of ChangePhoneActivity from the
 * bindings in ChangePhoneModule.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.ChangePhoneActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 更改手机号
 */
@ActivityScope
@Component(modules = ChangePhoneModule.class)
public interface ChangePhoneComponent {
    void inject(ChangePhoneActivity activity);
}
