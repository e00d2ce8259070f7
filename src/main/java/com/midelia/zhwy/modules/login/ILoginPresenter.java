/*
 * Presenter contract the login screen calls with the entered user name and password, or through
 * wxLogin.
 */
package com.midelia.zhwy.modules.login;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 登录 Presenter：手机号+密码登录，微信登录。
 */
public interface ILoginPresenter extends IBaseActivityPresenter {

    void login(String usrName, String pw);

    void wxLogin();
}
