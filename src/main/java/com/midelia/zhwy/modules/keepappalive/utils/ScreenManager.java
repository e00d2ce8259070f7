/*
 * Starts a one-pixel activity and later finishes it, using a singleton that tracks the live
 * instance through a weak reference. The activity records itself with the singleton in onCreate,
 * so finishActivity only has an effect after that has run. Calls made before then, or after the
 * activity has been garbage-collected, do nothing.
 */
package com.midelia.zhwy.modules.keepappalive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.midelia.lib.base.utils.ApplicationUtils;

import java.lang.ref.WeakReference;

/**
 * 灭屏时打开一个 1 像素的界面，亮屏时关闭它
 */
public class ScreenManager {
    private static ScreenManager sInstance;

    /**
     * Weak so that this long-lived singleton does not keep a finished activity in memory.
     */
    private WeakReference<Activity> mActivity;

    public static synchronized ScreenManager getScreenManagerInstance() {
        if (sInstance == null) {
            sInstance = new ScreenManager();
        }
        return sInstance;
    }

    public void startActivity() {
        Context context = ApplicationUtils.getApplication();
        // NEW_TASK is required because the start comes from the application context, not from an
        // activity.
        context.startActivity(new Intent(context, SinglePixelActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void finishActivity() {
        Activity activity = mActivity == null ? null : mActivity.get();
        if (activity != null) {
            activity.finish();
        }
    }

    /** 1 像素界面 */
    public static class SinglePixelActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            // Top-left gravity with x and y of 0 and a 1 by 1 size shrinks the window to a single
            // pixel in the corner.
            window.setGravity(Gravity.START | Gravity.TOP);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            params.width = 1;
            params.height = 1;
            window.setAttributes(params);
            // Each new instance overwrites the reference, so only the most recently created
            // activity gets finished.
            getScreenManagerInstance().mActivity = new WeakReference<>(this);
        }
    }
}
