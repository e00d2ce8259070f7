/*
 * Dagger module that keeps the view passed to its constructor and exposes it, together with a new
 * ForgetPwdProvider and a ForgetPwdPresenterImpl under two presenter interfaces. This lets the
 * code-request screen and the reset screen share one module type.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.data.IForgetPwdProvider;
import com.midelia.zhwy.data.impl.ForgetPwdProvider;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.login.IHandleVerityPresenter;
import com.midelia.zhwy.modules.login.finger.presenter.ForgetPwdPresenterImpl;
import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 忘记密码：获取验证码页面和设置新密码页面共用。
 */
@Module
public class ForgetPwdModule {
    /**
     * Supplied by the caller when the component is built, and returned unchanged by
     * provideBaseContract.
     */
    private IBaseContract contract;

    public ForgetPwdModule(IBaseContract contract) {
        this.contract = contract;
    }

    @ActivityScope
    @Provides
    IHandleVerityPresenter provideIHandlerVerityPresenter() {
        // Calls the other provider methods directly instead of going through Dagger, so each
        // presenter gets its own new ForgetPwdProvider rather than the scoped binding.
        return new ForgetPwdPresenterImpl(provideBaseContract(), provideForgetPwdProvider());
    }

    @ActivityScope
    @Provides
    ISetPasswordPresenter provideISetPasswordPresenter() {
        // Built the same way as the verification presenter but as a separate object, so a
        // component that uses both bindings holds two presenters.
        return new ForgetPwdPresenterImpl(provideBaseContract(), provideForgetPwdProvider());
    }

    @ActivityScope
    @Provides
    IBaseContract provideBaseContract() {
        return contract;
    }

    @ActivityScope
    @Provides
    IForgetPwdProvider provideForgetPwdProvider() {
        return new ForgetPwdProvider();
    }
}
