/*
 * Presenter contract for changing the password from an old value to a new one, plus an exit
 * action.
 */
package com.midelia.zhwy.modules.login.finger.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 修改密码
 */
public interface IChangePasswordPresenter extends IBaseActivityPresenter {

    void changePassword(String oldPwd, String newPwd);

    void exit();
}
