/*
 * Keeps one status bar drawable id shared by all pages, and colours a window's status bar on
 * Lollipop and later.
 */
package com.midelia.zhwy.common.util;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏: 先记下页面自定的状态栏背景, 再给窗口的状态栏着色
 */
public class SystemBarHelper {

    /**
     * Static, so the value lasts for the process and the latest call wins for every page.
     */
    private static int sCustomStatusBar;

    /**
     * 记下接下来着色的页面所用的状态栏背景图
     */
    public static void setCustomStatusBar(int drawableRes) {
        sCustomStatusBar = drawableRes;
    }

    /**
     * 状态栏着色为 color (5.0 以上)
     */
    public static void tintStatusBar(Window window, int color) {
        // Below API 21 the method does nothing, as setStatusBarColor does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Translucent status has to be cleared and bar backgrounds drawn by the window, or the
            // colour set below does not show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
