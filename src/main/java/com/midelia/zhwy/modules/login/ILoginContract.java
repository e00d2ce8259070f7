/*
 * Declares the actions a login view must support: opening the main or check screen, and showing or
 * styling the user agreement.
 */
package com.midelia.zhwy.modules.login;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

public interface ILoginContract extends IBaseContract {

    /**
     * 可以做这些事情
     */
    void startMainActivity();
    void startCheckActivity();
    void setUserAgreementTextStyle();
    void goUserAgreement();
}
