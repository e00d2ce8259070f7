package com.midelia.zhwy.modules.login.finger.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 设置页面 Presenter
 */
public interface ISettingPresenter extends IBaseActivityPresenter {

    /** 退出登录 */
    void exit();

    /** 更新版本 */
    void ppdateVersionClick();

    /** 清除缓存 */
    void cleanCache();
}
