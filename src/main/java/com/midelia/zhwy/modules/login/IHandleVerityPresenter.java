/*
 * Presenter contract for verification-code screens: request a code for a phone number, go on to
 * the next step with that number and the code, or call wxLogin.
 */
package com.midelia.zhwy.modules.login;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 获取验证码页面的 Presenter（注册、忘记密码）。
 */
public interface IHandleVerityPresenter extends IBaseActivityPresenter {

    /** 发送验证码 */
    void callGetVerity(String telephone);

    /** 下一步 */
    void next(String telephone, String verity);

    void wxLogin();
}
