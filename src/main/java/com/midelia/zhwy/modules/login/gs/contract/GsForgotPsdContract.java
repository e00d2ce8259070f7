/*
 * Pairs the presenter and view contracts of the gs forgot-password screen. The presenter requests
 * a code and then moves on with the phone number and code. The view switches a button on or off
 * and starts the next screen.
 */
package com.midelia.zhwy.modules.login.gs.contract;

import android.content.Intent;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * gs忘记密码
 */
public interface GsForgotPsdContract {

    interface BasePresenter extends IBaseActivityPresenter {
        /** 获取验证码 */
        void getVerityCode(String phone);

        /** 下一步 */
        void next(String phone, String verityCode);
    }

    interface BaseView extends IBaseContract {
        void changeBtnStatus(boolean canClick);

        void startNextActivity(Intent intent);
    }
}
