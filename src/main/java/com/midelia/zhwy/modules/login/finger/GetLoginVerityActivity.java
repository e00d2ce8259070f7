/*
 * Verification-code screen for the login flow, built on BaseGetVerityCodeActivity. The presenter
 * is injected as the concrete GetLoginVerityPresenterImpl through a component built from a
 * LoginModule bound to this activity, and the same presenter serves as the base class's lifecycle
 * presenter.
 */
package com.midelia.zhwy.modules.login.finger;

import android.os.Bundle;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.login.finger.contract.IGetVerityCodeContract;
import com.midelia.zhwy.modules.login.finger.dagger.DaggerGetLoginVerityComponent;
import com.midelia.zhwy.modules.login.finger.dagger.LoginModule;
import com.midelia.zhwy.modules.login.finger.presenter.GetLoginVerityPresenterImpl;

import javax.inject.Inject;

public class GetLoginVerityActivity extends BaseGetVerityCodeActivity implements IGetVerityCodeContract {

    @Inject
    GetLoginVerityPresenterImpl loginVerityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Like the forgotten-password screen, it forwards the saved state to the presenter after
        // the base onCreate.
        loginVerityPresenter.onCreate(savedInstanceState);
        edit_verifyCode.requestFocus();
        // Focus starts on the code field, not the phone field, and currentView is set to match.
        currentView = edit_verifyCode;
    }

    @Override
    protected void intiDagger() {
        DaggerGetLoginVerityComponent.builder().loginModule(new LoginModule(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return loginVerityPresenter;
    }
}
