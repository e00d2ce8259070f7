/*
 * Presenter contract with a single call, login, that receives the phone number and password
 * entered on the show-phone screen.
 */
package com.midelia.zhwy.modules.login.finger.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 展示手机号页面：输入密码验证后更换手机号
 */
public interface IShowPhonePresenter extends IBaseActivityPresenter {

    void login(String telePhone, String password);
}
