package com.midelia.zhwy.modules.common;

import com.midelia.base.utils.StatusBarUtils;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;

/**
 * Presenter screen that colours its own status bar (an immersive bar in the page's title colour).
 */
public abstract class CompatStatusBarActivity extends BaseActivity {

    /**
     * @param darkMode dark status bar icons and text, for a light colour
     * @param color    the status bar colour
     */
    protected void setImmersiveStatusBar(boolean darkMode, int color) {
        StatusBarUtils.setAppStatusBarColor(this, color);
        StatusBarUtils.setStatusBarDarkMode(this, darkMode);
    }
}
