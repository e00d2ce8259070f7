/*
 * Dagger component, scoped to one activity, that injects GsVerityActivity2, the forgot-password
 * code screen, with bindings from LoginModule.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.finger.dagger.LoginModule;
import com.midelia.zhwy.modules.login.gs.GsVerityActivity2;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 忘记密码：输入验证码
 */
@ActivityScope
@Component(modules = LoginModule.class)
public interface GsGetVerityComponent2 {
    void inject(GsVerityActivity2 activity);
}
