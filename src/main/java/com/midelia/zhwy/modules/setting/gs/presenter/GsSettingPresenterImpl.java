/*
 * Implements the gs settings presenter on top of the view passed to its constructor. On create it
 * pushes the update flag and the cache size to the view. The update and cache methods only open
 * view dialogs or show a toast. exit clears stored preferences, removes the saved user and open
 * id, turns off push, then starts login in a fresh task with the saved mobile and password, and
 * finishes the settings activity.
 */
package com.midelia.zhwy.modules.setting.gs.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.midelia.base.update.UpgradeChecker;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.login.finger.LoginActivity;
import com.midelia.zhwy.modules.login.gs.GsLoginActivity;
import com.midelia.zhwy.modules.setting.gs.contract.GsSettingContract;
import com.midelia.zhwy.util.DataCleanManager;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.SpUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能描述：gs设置 Presenter 具体实现类
 */

public class GsSettingPresenterImpl extends BasePresenterImpl implements GsSettingContract.BasePresenter {

    private GsSettingContract.BaseView mContract;

    public GsSettingPresenterImpl(GsSettingContract.BaseView contract) {
        this.mContract = contract;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are computed synchronously and sent to the view as soon as the presenter is
        // created.
        mContract.isUpToDate(isUpToDate());
        mContract.getCacheSize(getCacheSize());
    }

    /** 退出 */
    public void logout() {
        SpUtils.clern(mContract.getActivityContext());
    }

    /**
     * 回到登陆界面
     */
    public void resetToLogin() {
        Context context = mContract.getActivityContext();
        // The user info is read before USER_INFO is removed below, so the login prefill still has
        // the mobile and password.
        LoginUserExtVo info = PreferencesProvider.getUserInfo();

        PreferencesProvider.remove("USER_INFO");
        PreferencesProvider.remove("OPEN_ID");

        PushManager.getInstance().turnOffPush(context);
        Intent intent;
        // 按渠道版本选择登录界面
        if ("gswl".equals("mingshi")) {
            intent = new Intent(context, GsLoginActivity.class);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }

        if (info.getCustLoginVo() != null) {
            String mobile = info.getCustLoginVo().getMobile();
            // A mobile that is not 11 characters long, or that fails the pattern, is replaced by
            // an empty string. The login screen then gets no prefilled user name, but the password
            // is still passed.
            if (mobile.length() != 11) {
                LogUtils.i("moblieregex", "手机号码不是11位数！");
                mobile = "";
            } else {
                Pattern p = null;
                Matcher m = null;
                boolean b = false;
                // For example, 13800000000 passes: a leading 1, then 38 from the [358][0-9] group,
                // then eight digits.
                p = Pattern
                        .compile("^1([358][0-9]|4[579]|66|7[0135678]|9[89])[0-9]{8}$"); // 验证手机号
                m = p.matcher(mobile);
                b = m.matches();
                if (!b) {
                    mobile = "";
                }
            }
            intent.putExtra("UserName", mobile);
            intent.putExtra("Pwd", info.getPasswd());
        }

        // NEW_TASK combined with CLEAR_TASK discards the existing activity stack, so Back cannot
        // return to settings after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        mContract.finishActivity();
    }

    @Override
    public void exit() {
        logout();
        resetToLogin();
    }

    @Override
    public void ppdateVersionClick() {
        // While the upgrade checker reports a download in progress, the user gets only a toast,
        // and no further update dialog opens.
        if (UpgradeChecker.getInstance().isDownLoading()) {
            mContract.showToast("正在下载");
            return;
        }
        mContract.checkUpdateDialog();
    }

    @Override
    public void cleanCache() {
        // Only asks the view for the confirmation dialog; this method clears nothing itself.
        mContract.cleanCacheDialog();
    }

    @Override
    public boolean isUpToDate() {
        return !UpgradeChecker.getInstance().isUpToDate();
    }

    @Override
    public String getCacheSize() {
        try {
            // Measures the activity's cache directory and passes the number on as a string with no
            // unit formatting added here.
            return String.valueOf(DataCleanManager.getCacheSize(mContract.getActivityContext().getCacheDir()));
        } catch (Exception e) {
            // Any failure, including a null activity context, is logged and reported as "0", so
            // onCreate still has a value to show.
            LogUtils.e(e);
            return "0";
        }
    }

}
