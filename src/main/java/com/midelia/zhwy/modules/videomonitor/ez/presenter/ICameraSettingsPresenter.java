/*
 * Adds two requests to IBaseActivityPresenter, both keyed by a device global id: rename the
 * device, and remove it from familyId.
 */
package com.midelia.zhwy.modules.videomonitor.ez.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 摄像头设置：修改名称、从家庭删除。
 */
public interface ICameraSettingsPresenter extends IBaseActivityPresenter {
    void changeDevName(String globalId, String deviceName);

    void deleDev(String deviceGlobalId, String familyId);
}
