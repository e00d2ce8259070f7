package com.midelia.zhwy.service.ui.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * View side of the BLE door screens (lock screen, one-key open): a message and the result tips.
 */
public interface ILockScreenContract extends IBaseContract {
    void hideDialog();

    void showDialog(String msg);

    void openSuccessTip();

    void openFailureTip();
}
