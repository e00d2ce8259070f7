/*
 * Declares the MVP contract for the phone-entry login fragment. The view can toggle the
 * change-phone and third-party login controls and exposes a LoginEvent subject. The presenter
 * reacts to next, change-phone and WeChat clicks.
 */
package com.midelia.zhwy.modules.login.presenter;

import com.midelia.lib.base.mvp.AbstractMvpFragmentPresenter;
import com.midelia.lib.base.mvp.MvpFragmentInterface;
import com.midelia.zhwy.modules.login.event.LoginEvent;

import rx.subjects.BehaviorSubject;

public interface LoginFragmentContract {

    interface View extends MvpFragmentInterface {
        void setChangePhoneVisible(boolean enter);

        void setThirdPartyLoginVisible(boolean thirdPartyLogin);

        /**
         * Presenters report navigation results by pushing LoginEvents into this subject rather
         * than calling view methods. A BehaviorSubject also replays its latest event to each new
         * subscriber.
         */
        BehaviorSubject<LoginEvent> getBehaviorSubject();

    }

    abstract class AbstractPresenter extends AbstractMvpFragmentPresenter<View> {

        public AbstractPresenter(LoginFragmentContract.View view) {
            super(view);
        }

        public abstract void onNextClick(String phone);

        public abstract void onChangePhoneClick(String phone);

        public abstract void onWeChatClick();

    }

}
