/*
 * Drives the settings screen. onCreate pushes three states to the view at once: whether the area
 * option shows, whether an update is available, and the cache size. Each later action is a single
 * view call, except exit, which clears stored data through SpUtils and then returns to login
 * through the base presenter.
 */
package com.midelia.zhwy.modules.setting.finger.presenter;

import android.os.Bundle;

import com.midelia.base.update.UpgradeChecker;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.login.finger.presenter.ISettingPresenter;
import com.midelia.zhwy.modules.setting.finger.contract.ISettingContract;
import com.midelia.zhwy.util.DataCleanManager;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.SpUtils;

/**
 * 设置 Presenter 具体实现类
 */
public class SettingPresenterImpl extends BasePresenterImpl implements ISettingPresenter {

    private final ISettingContract mContract;

    public SettingPresenterImpl(ISettingContract contract) {
        this.mContract = contract;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 有房产时才能切换小区
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        // A null or empty house list hides the option, and the stored user info must not be null
        // here.
        mContract.isShowArea(userInfo.getUserHouseList() != null && !userInfo.getUserHouseList().isEmpty());
        // The value is negated, so the view gets true when the checker reports the app is not up
        // to date.
        mContract.isUpToDate(!UpgradeChecker.getInstance().isUpToDate());
        mContract.getCacheSize(getCacheSize());
    }

    @Override
    public void exit() {
        SpUtils.clern(mContract.getActivityContext());
        resetToLogin(mContract);
    }

    @Override
    public void ppdateVersionClick() {
        // While a download is running, a toast replaces the update dialog.
        if (UpgradeChecker.getInstance().isDownLoading()) {
            mContract.showToast("正在下载");
            return;
        }
        mContract.checkUpdateDialog();
    }

    @Override
    public void cleanCache() {
        mContract.cleanCacheDialog();
    }

    private String getCacheSize() {
        try {
            return DataCleanManager.getCacheSize(mContract.getActivityContext().getCacheDir());
        } catch (Exception e) {
            LogUtils.e(e);
            // Any failure while reading the cache size shows "0K" instead of breaking onCreate.
            return "0K";
        }
    }
}
