/*
 * Declares the MVP contract for the password login step. The view only exposes the LoginEvent
 * subject used to report navigation, and the presenter handles back, next, SMS-login,
 * forgot-password and user-agreement clicks.
 */
package com.midelia.zhwy.modules.login.presenter;

import com.midelia.lib.base.mvp.AbstractMvpFragmentPresenter;
import com.midelia.lib.base.mvp.MvpFragmentInterface;
import com.midelia.zhwy.modules.login.event.LoginEvent;

import rx.subjects.BehaviorSubject;

public interface LoginPasswordWayFragmentContract {

    interface View extends MvpFragmentInterface {
        BehaviorSubject<LoginEvent> getBehaviorSubject();
    }

    abstract class AbstractPresenter extends AbstractMvpFragmentPresenter<View> {

        public AbstractPresenter(LoginPasswordWayFragmentContract.View view) {
            super(view);
        }

        public abstract void onBackClick();

        public abstract void onNextClick(String password);

        public abstract void onSmsWayClick(String phone);

        public abstract void onForgotPasswordClick(String phone);

        public abstract void onUserAgreementClick();

    }

}
