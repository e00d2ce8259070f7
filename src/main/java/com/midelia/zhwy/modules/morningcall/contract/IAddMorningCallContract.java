package com.midelia.zhwy.modules.morningcall.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * View side of the add / edit screen of a morning call.
 */
public interface IAddMorningCallContract extends IBaseContract {
    String getCurrentTime();

    void saveSuc();
}
