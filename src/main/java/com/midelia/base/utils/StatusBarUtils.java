/*
 * Sets the status bar's colour and icon shade and whether page content extends under it. Every
 * change goes through setSystemUiFlag, which sets or clears one set of system UI bits on the decor
 * view and keeps all the others. The colour calls need Lollipop and the dark-icon call
 * Marshmallow; on older versions they do nothing. Calls can follow one another on the same
 * activity, and the last call decides each bit.
 */
package com.midelia.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：颜色、透明(内容延伸到状态栏下)、浅色底深色图标
 */
public class StatusBarUtils {

    /**
     * 状态栏使用指定颜色，内容不延伸到状态栏下
     */
    public static void setAppStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A window still marked translucent ignores setStatusBarColor, so that flag is cleared
        // first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds
        // itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Clearing LAYOUT_FULLSCREEN puts the content back below the bar; LAYOUT_STABLE is left as
        // it was.
        setSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, false);
    }

    /**
     * 透明状态栏，页面内容从屏幕顶端开始
     */
    public static void setAppTranslucentStatusBar(Activity activity) {
        appOverlayStatusBar(activity, true, false);
    }

    /**
     * H5 页面所在的界面：透明状态栏，darkMode 为 true 时状态栏图标为深色
     */
    public static void setWebTranslucentStatusBar(Activity activity, boolean darkMode) {
        appOverlayStatusBar(activity, true, darkMode);
    }

    /**
     * overlay 为 true 时状态栏透明且内容延伸到其下方；darkMode 为 true 时状态栏图标为深色
     */
    public static void appOverlayStatusBar(Activity activity, boolean overlay, boolean darkMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // With overlay false the window flags and colour are left as they were; only the layout
        // bits are cleared.
        if (overlay) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Both layout bits are set or cleared together: content starts at the top of the screen
        // and the insets stay stable while the bar shows or hides.
        setSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, overlay);
        // The icon shade is applied on both paths, so calling with overlay false still sets or
        // clears dark icons.
        setStatusBarDarkMode(activity, darkMode);
    }

    /**
     * darkMode 为 true 时状态栏图标和文字为深色(用于浅色背景)
     */
    public static void setStatusBarDarkMode(Activity activity, boolean darkMode) {
        // LIGHT_STATUS_BAR exists from API 23; below that the icons keep the system shade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, darkMode);
        }
    }

    /**
     * 隐藏状态栏(如横屏全屏播放时)
     */
    public static void hideStatusBarView(Activity activity) {
        // Only sets FULLSCREEN; the status bar returns when a later call clears this bit.
        setSystemUiFlag(activity, View.SYSTEM_UI_FLAG_FULLSCREEN, true);
    }

    private static void setSystemUiFlag(Activity activity, int flag, boolean on) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Sets or clears only the bits of flag, e.g. clearing LAYOUT_FULLSCREEN from
        // LAYOUT_FULLSCREEN|LAYOUT_STABLE leaves LAYOUT_STABLE.
        decorView.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
