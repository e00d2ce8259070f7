/*
 * Declares the callbacks that a settings view receives: update status, cache size before and after
 * cleaning, whether an area is shown, and requests to open the update and cache dialogs.
 */
package com.midelia.zhwy.modules.setting.finger.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

public interface ISettingContract extends IBaseContract{
    void isUpToDate(boolean isUpToDate);
    void getCacheSize(String size);
    void cleanCacheSuc(String size);
    void isShowArea(boolean haveArea);
    void checkUpdateDialog();
    void cleanCacheDialog();
}
