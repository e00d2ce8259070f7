// Stand-in for the Yuntongxun ECSDK's booter.ECNotifyReceiver, which no registry serves: the
// broadcast receiver through which the SDK hands the app calls in, messages and the account's
// state on other devices. It turns the stand-in ECDevice's broadcasts (the ACTION_* below) into
// the callbacks the app overrides.
package com.yuntongxun.ecsdk.booter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMultiDeviceState;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

public abstract class ECNotifyReceiver extends BroadcastReceiver {

    public static final String ACTION_CALL_ARRIVED = "com.yuntongxun.ecsdk.ACTION_CALL_ARRIVED";
    public static final String ACTION_MESSAGE = "com.yuntongxun.ecsdk.ACTION_MESSAGE";
    public static final String ACTION_MULTI_DEVICE_STATE = "com.yuntongxun.ecsdk.ACTION_MULTI_DEVICE_STATE";
    public static final String EXTRA_DATA = "com.yuntongxun.ecsdk.EXTRA_DATA";

    private Context mContext;

    @Override
    public final void onReceive(Context context, Intent intent) {
        mContext = context;
        String action = intent.getAction();
        if (ACTION_CALL_ARRIVED.equals(action)) {
            onCallArrived(context, intent);
        } else if (ACTION_MESSAGE.equals(action)) {
            onReceivedMessage(context, (ECMessage) intent.getSerializableExtra(EXTRA_DATA));
        } else if (ACTION_MULTI_DEVICE_STATE.equals(action)) {
            Object[] states = (Object[]) intent.getSerializableExtra(EXTRA_DATA);
            ECMultiDeviceState[] typed = new ECMultiDeviceState[states.length];
            System.arraycopy(states, 0, typed, 0, states.length);
            onReceiveMultiDeviceState(context, typed);
        }
    }

    public Context getContext() {
        return mContext;
    }

    public void onCallArrived(Context context, Intent intent) {
    }

    public void onReceivedMessage(Context context, ECMessage message) {
    }

    public void onReceiveMultiDeviceState(Context context, ECMultiDeviceState... states) {
    }

    public void onReceiveGroupNoticeMessage(Context context, ECGroupNoticeMessage notice) {
    }

    public void onReceiveMessageNotify(Context context, ECMessageNotify notify) {
    }

    public void onNotificationClicked(Context context, int notifyType, String sessionId) {
    }

    public void onSoftVersion(Context context, String version, String url, boolean force) {
    }
}
