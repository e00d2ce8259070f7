package com.midelia.zhwy.service.ui.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.vo.BleMsgBean;

/**
 * Presenter of the BLE door screens: opens the door found (or given) over BLE.
 */
public interface ILockScreenPresenter extends IBaseActivityPresenter {
    void openDoor();

    void setDoorGuardDevive(BleMsgBean doorGuardDevice);

    void exit();
}
