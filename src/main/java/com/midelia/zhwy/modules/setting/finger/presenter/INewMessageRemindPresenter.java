/*
 * Presenter side of the new-message settings: it loads the stored switch states and toggles one of
 * them by type.
 */
package com.midelia.zhwy.modules.setting.finger.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 新消息提醒
 */
public interface INewMessageRemindPresenter extends IBaseActivityPresenter {

    /** 切换一个开关，返回切换后的状态 */
    boolean changeCheckStatus(int type);

    void initStatusData();
}
