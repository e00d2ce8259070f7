package com.midelia.zhwy.modules.login;

/**
 * 登录验证码页面的 Presenter. Its screens extend BaseGetVerityCodeActivity, which drives its
 * presenter as an IHandleVerityPresenter.
 */
public interface IGetLoginVerityPresenter extends IHandleVerityPresenter {
}
