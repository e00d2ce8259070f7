/*
 * Wraps one BroadcastReceiver for screen on, screen off and user-present broadcasts and forwards
 * each to the current listener. setScreenReceiverListener registers it on the stored context the
 * first time, stopScreenReceiverListener unregisters it, and mRegistered lets either be called
 * repeatedly.
 */
package com.midelia.zhwy.modules.keepappalive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听屏幕亮、灭和解锁，回调给设置的监听者
 */
public class ScreenReceiverUtil {

    public interface SreenStateListener {
        void onSreenOn();

        void onSreenOff();

        void onUserPresent();
    }

    private final Context mContext;
    private SreenStateListener mListener;
    private boolean mRegistered;

    private final BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts arriving while no listener is set are dropped.
            if (mListener == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mListener.onSreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mListener.onSreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mListener.onUserPresent();
            }
        }
    };

    public ScreenReceiverUtil(Context context) {
        mContext = context;
    }

    /** 设置监听者并开始接收屏幕广播 */
    public void setScreenReceiverListener(SreenStateListener listener) {
        mListener = listener;
        // A second call only swaps the listener; registering the same receiver again is skipped.
        if (mRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen on and off broadcasts reach only receivers registered in code like this, not ones
        // declared in the manifest.
        mContext.registerReceiver(mScreenReceiver, filter);
        mRegistered = true;
    }

    /** 停止接收屏幕广播并清除监听者 */
    public void stopScreenReceiverListener() {
        if (!mRegistered) {
            return;
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which the flag check above avoids.
        mContext.unregisterReceiver(mScreenReceiver);
        mRegistered = false;
        mListener = null;
    }
}
