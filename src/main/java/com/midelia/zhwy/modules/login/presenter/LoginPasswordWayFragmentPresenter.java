/*
 * Turns password-step clicks into LoginEvents on the view's BehaviorSubject. The back, next,
 * SMS-way and forgot-password handlers all emit "type_back", and the user-agreement click emits
 * nothing.
 */
package com.midelia.zhwy.modules.login.presenter;

import com.midelia.zhwy.modules.login.event.LoginEvent;

public class LoginPasswordWayFragmentPresenter extends LoginPasswordWayFragmentContract.AbstractPresenter {

    public LoginPasswordWayFragmentPresenter(LoginPasswordWayFragmentContract.View view) {
        super(view);
    }

    @Override
    public void onBackClick() {
        mView.getBehaviorSubject().onNext(new LoginEvent("type_back", ""));
    }

    @Override
    public void onNextClick(String password) {
        mView.getBehaviorSubject().onNext(new LoginEvent("type_back", ""));
    }

    @Override
    public void onSmsWayClick(String phone) {
        // Only this handler forwards the phone number with its event; the others send an empty
        // string.
        mView.getBehaviorSubject().onNext(new LoginEvent("type_back", phone));
    }

    @Override
    public void onForgotPasswordClick(String phone) {
        mView.getBehaviorSubject().onNext(new LoginEvent("type_back", ""));
    }

    @Override
    public void onUserAgreementClick() {

    }
}
