/*
 * Shows one app-wide toast at a time from any thread, using the application context. show and
 * showLong choose a short or long duration and pass the text to toast. toast hides the previous
 * toast, then either shows the new one on the main thread or posts it to a lazily built
 * main-looper Handler, which calls toast again there. The last shown toast is kept in mToast so
 * that the next call, or cancel, can hide it.
 */
package com.midelia.lib.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

/**
 * Description: Toast工具类
 */
public class ToastUtil {
    /**
     * 0 and 1 are the values of Toast.LENGTH_SHORT and Toast.LENGTH_LONG, so they are passed
     * straight to Toast.makeText.
     */
    private static final int TOAST_DURATION_SHORT = 0;
    private static final int TOAST_DURATION_LONG = 1;

    private static Toast mToast;
    private static volatile Handler handler;


    private ToastUtil() {
    }

    private static Handler getHandler() {
        if (handler == null) {
            synchronized (ToastUtil.class) {
                if (handler == null) {
                    // Double-checked locking on the volatile field builds a single Handler bound
                    // to the main looper, whichever thread asks first.
                    handler = new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // Only a Pair of a String and an Integer is handled, and toast is then
                            // rerun on the main thread; any other message is ignored.
                            if (msg.obj instanceof Pair
                                    && ((Pair) msg.obj).first instanceof String
                                    && ((Pair) msg.obj).second instanceof Integer) {
                                Pair<String, Integer> params = (Pair<String, Integer>) msg.obj;
                                ToastUtil.toast(params.first, params.second);
                            }
                        }
                    };
                }
            }
        }
        return handler;
    }

    public static void show(@NonNull String text) {
        toast(text, TOAST_DURATION_SHORT);
    }

    public static void show(@StringRes int resId) {
        toast(getText(resId), TOAST_DURATION_SHORT);
    }

    public static void showLong(@NonNull String text) {
        toast(text, TOAST_DURATION_LONG);
    }

    public static void showLong(@StringRes int resId) {
        toast(getText(resId), TOAST_DURATION_LONG);
    }


    private synchronized static void toast(CharSequence text, int duration) {
        cancel();
        // Null or empty text becomes an empty string, so a blank toast is still shown.
        text = TextUtils.isEmpty(text) ? "" : text;
        if (isMainThread()) {
            mToast = makeText(text, duration);
            mToast.show();
        } else {
            Message msg = new Message();
            msg.obj = Pair.create(text, duration);
            getHandler().sendMessage(msg);
        }
    }

    public static void cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    private static CharSequence getText(@StringRes int resId) {
        return ApplicationUtils.getApplication().getString(resId);
    }

    private static Toast makeText(CharSequence text, int duration) {
        return Toast.makeText(ApplicationUtils.getApplication(), text, duration);
    }


    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread()
                == Thread.currentThread();
    }



}
