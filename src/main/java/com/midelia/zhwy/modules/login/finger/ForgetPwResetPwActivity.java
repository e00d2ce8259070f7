/*
 * Reset-password screen for the forgotten-password flow. The shared password form lives in
 * BaseSetPasswordActivity; this class only builds its Dagger component and supplies the injected
 * ISetPasswordPresenter.
 */
package com.midelia.zhwy.modules.login.finger;

import android.os.Bundle;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.login.finger.dagger.DaggerForgetResetPwdComponent;
import com.midelia.zhwy.modules.login.finger.dagger.ForgetPwdModule;
import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;

import javax.inject.Inject;

public class ForgetPwResetPwActivity extends BaseSetPasswordActivity {

    @Inject
    ISetPasswordPresenter setPasswordPresenter;


    @Override
    protected void intiDagger() {
        // Hook from the base class. It builds the component with a ForgetPwdModule bound to this
        // activity and injects setPasswordPresenter.
        DaggerForgetResetPwdComponent.builder().forgetPwdModule(new ForgetPwdModule(this)).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is forwarded to the presenter only after the base class's onCreate has
        // returned.
        setPasswordPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return setPasswordPresenter;
    }
}
