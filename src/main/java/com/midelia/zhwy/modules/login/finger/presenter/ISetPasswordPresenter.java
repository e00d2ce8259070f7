/*
 * Presenter contract that sets a password for a phone number and sends the verification code along
 * with it.
 */
package com.midelia.zhwy.modules.login.finger.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 设置密码（注册、忘记密码）
 */
public interface ISetPasswordPresenter extends IBaseActivityPresenter {

    void setPassword(String mobile, String password, String verifyCode);
}
