/*
 * Declares the calls, on top of IBaseContract, that a presenter makes on a verification-code
 * screen: set its title, mobile, button text and code, read the mobile and code back, and start
 * the next activity with an Intent.
 */
package com.midelia.zhwy.modules.login.finger.contract;

import android.content.Intent;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * 获取验证码发送者
 */
public interface IGetVerityCodeContract extends IBaseContract {
    void setTitle(CharSequence title);

    void setMobile(String mobile);

    void setButtonText(String text);

    void setUserAgreementTextStyle();

    String getGetVeriyCode();

    String getMobile();

    void timeCountStart();

    void goUserAgreement();

    void startNextActivity(Intent intent);


    void setVerity(String verity);


}
