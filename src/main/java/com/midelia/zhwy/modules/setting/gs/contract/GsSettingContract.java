/*
 * Defines the two sides of the gs settings screen. The presenter handles logout, update clicks,
 * cache clearing, the up-to-date flag and the cache size. The view shows the matching dialogs and
 * receives the results as callbacks.
 */
package com.midelia.zhwy.modules.setting.gs.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * gs设置
 */

public interface GsSettingContract {
    /**
     * Only isUpToDate and getCacheSize return values; the other three methods report back through
     * the view.
     */
    interface BasePresenter extends IBaseActivityPresenter {
        /** 退出登录 */
        void exit();

        /** 更新版本 */
        void ppdateVersionClick();

        /** 清除缓存 */
        void cleanCache();

        /** 检查是否是最新版本 **/
        boolean isUpToDate();

        /** 获取缓存 **/
        String getCacheSize();
    }


    interface BaseView extends IBaseContract {
        /** 更新对话框 */
        void checkUpdateDialog();

        /**
         * 清除缓存dialog
         */
        void cleanCacheDialog();

        /** 检查是否是最新版本 **/
        void isUpToDate(boolean isUpdate);

        /** 获取缓存回调 **/
        void getCacheSize(String size);

        /** 清除缓存回调 **/
        void cleanCacheSuc(String size);
    }

}
