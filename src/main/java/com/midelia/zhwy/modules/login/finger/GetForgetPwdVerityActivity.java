/*
 * Screen that asks for a verification code in the forgotten-password flow. The form comes from
 * BaseGetVerityCodeActivity; this class injects an IHandleVerityPresenter through a
 * ForgetPwdModule and starts the screen on the phone field.
 */
package com.midelia.zhwy.modules.login.finger;

import android.os.Bundle;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.login.IHandleVerityPresenter;
import com.midelia.zhwy.modules.login.finger.dagger.DaggerGetForgetPwdVerityComponent;
import com.midelia.zhwy.modules.login.finger.dagger.ForgetPwdModule;

import javax.inject.Inject;

public class GetForgetPwdVerityActivity extends BaseGetVerityCodeActivity {

    @Inject
    IHandleVerityPresenter verityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's onCreate runs after the base onCreate, so the base class's view fields,
        // such as edit_phone, are read after it.
        verityPresenter.onCreate(savedInstanceState);
        edit_phone.requestFocus();
        // Input starts on the phone number, unlike GetLoginVerityActivity, which starts on the
        // code field. currentView records the field that has focus.
        currentView = edit_phone;
    }

    @Override
    protected void intiDagger() {
        DaggerGetForgetPwdVerityComponent.builder().forgetPwdModule(new ForgetPwdModule(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return verityPresenter;
    }
}
