/*
 * Groups the presenter and view contracts of the gs change-password screen; the view adds nothing
 * to the base view, while the presenter adds changePassword and exit.
 */
package com.midelia.zhwy.modules.login.gs.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * gs修改密码
 */
public interface GsChangePsdContract {

    interface BasePresenter extends IBaseActivityPresenter {
        void changePassword(String oldPasswd, String newPasswd);

        void exit();
    }

    interface BaseView extends IBaseContract {
    }
}
