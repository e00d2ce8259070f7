/*
 * Declares a Dagger component, scoped to an activity and built from RegisterModule, that injects a
 * RegisterActivity.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.RegisterActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class)
public interface GetRegisterVeriyComponent {
    /**
     * 添加注册
     * @param registerActivity
     */
    void inject(RegisterActivity registerActivity);
}
