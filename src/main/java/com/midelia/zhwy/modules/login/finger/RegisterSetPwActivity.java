/*
 * A password-setting screen for registration, built on BaseSetPasswordActivity, whose presenter
 * comes from a Dagger component built with a RegisterModule for this activity. intiDagger performs
 * the injection. onCreate then hands the saved state to that presenter right after super.onCreate,
 * so the presenter must be injected by that point. providePresenter returns the same instance.
 */
package com.midelia.zhwy.modules.login.finger;

import android.os.Bundle;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.login.finger.dagger.DaggerRegisterSetPwComponent;
import com.midelia.zhwy.modules.login.finger.dagger.RegisterModule;
import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;

import javax.inject.Inject;

public class RegisterSetPwActivity extends BaseSetPasswordActivity {
    @Inject
    ISetPasswordPresenter setPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPasswordPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected void intiDagger() {
        DaggerRegisterSetPwComponent.builder()
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return setPasswordPresenter;
    }


}
