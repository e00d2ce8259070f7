/*
 * Registration screen built on the shared verification-code screen. Dependency setup in intiDagger
 * supplies the presenter, which providePresenter returns to the base class. onCreate then starts
 * the presenter and puts input focus on the phone field.
 */
package com.midelia.zhwy.modules.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.login.finger.BaseGetVerityCodeActivity;
import com.midelia.zhwy.modules.login.finger.dagger.DaggerGetRegisterVeriyComponent;
import com.midelia.zhwy.modules.login.finger.dagger.RegisterModule;

import javax.inject.Inject;

/**
 * Description: 注册
 */

public class RegisterActivity extends BaseGetVerityCodeActivity {
    @Inject
    IHandleVerityPresenter registerPresenter;

    /**
     * The plain intent has no NEW_TASK flag, so the context passed in should be an activity.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // registerPresenter must already have been injected by intiDagger at this point, or this
        // call fails.
        registerPresenter.onCreate(savedInstanceState);

        edit_phone.requestFocus();
        currentView = edit_phone;
        setUserAgreementTextStyle();
    }

    /**
     * Builds the component with a RegisterModule bound to this activity and injects
     * registerPresenter into it.
     */
    @Override
    protected void intiDagger() {
        DaggerGetRegisterVeriyComponent.builder()
                .registerModule(new RegisterModule(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return registerPresenter;
    }
}
