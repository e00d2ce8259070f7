/*
 * MVP contract for the login screen: an empty view interface and a presenter base with the two
 * click hooks the activity forwards to.
 */
package com.midelia.videochat.chat;

import com.midelia.lib.base.mvp.AbstractMvpActivityPresenter;
import com.midelia.lib.base.mvp.MvpActivityInterface;

public interface LoginActivityContract {
    interface View extends MvpActivityInterface {
    }

    abstract class Presenter extends AbstractMvpActivityPresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        abstract void onLoginClick(String loginId);
        abstract void onCallClick();
    }

}
