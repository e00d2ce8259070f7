/*
 * Two static UI helpers: one hides the soft keyboard for a view or the focused one, and the other
 * builds the upgrade-check URL from the API service's common base URL and hands it to
 * UpgradeChecker.
 */
package com.midelia.zhwy.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.midelia.base.update.UpgradeChecker;
import com.midelia.componentbase.ServiceFactory;

/**
 * 界面小工具：收起键盘、检查更新
 */
public class Androids {

    /** 应用发布版本（BasicCommonApi.getAppReleaseFromCommonBase 的地址），参数为包名 */
    static final String UPDATE_PATH = "api/base/common/getAppRelease";

    public static void hideSoftInput(Activity activity, View view) {
        // A null view falls back to the current focus; with neither there is no window token, so
        // nothing is done.
        if (view == null) {
            view = activity.getCurrentFocus();
        }
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 检查更新；有新版本时弹出更新对话框。alwaysShow 为 false 时一天只提示一次。
     */
    public static void checkForDialog(FragmentActivity activity, boolean alwaysShow) {
        // The path is appended with no separator, so this relies on the base URL ending in a
        // slash.
        String url = ServiceFactory.getInstance().getApiService().getBaseCommonUrl() + UPDATE_PATH
                + "?packageName=" + activity.getPackageName();
        UpgradeChecker.getInstance().checkForDialog(activity, url, alwaysShow);
    }
}
