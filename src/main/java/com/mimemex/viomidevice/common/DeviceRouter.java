/*
 * Base for the app-wide router. The protected static instance is not assigned in this class, so
 * getInstance returns null until a subclass has set it, and init stores the context and source
 * string read back by the getters. Base behavior opens the device list activity and, on logoutMi,
 * resets the stored OAuth result and deletes the SDK's person. The remaining hooks are empty or
 * return defaults, and openBuyUrl has no body here, so each subclass supplies it.
 */
package com.mimemex.viomidevice.common;

import android.content.Context;
import android.content.Intent;

import com.lanvirel.api.MiotManager;
import com.lanvirel.common.exception.MiotException;
import com.mimemex.viomidevice.activity.DeviceListActivity;
import com.mimemex.viomidevice.util.DeviceGlobalParams;

public abstract class DeviceRouter {
    public static final String SOURCE_MIMEMEX = "mimemex";
    public static final String SOURCE_YINHUWAN = "yinhuwan";

    private String mSource;
    private Context mContext;
    protected static DeviceRouter instance;

    public static DeviceRouter getInstance() {
        return instance;
    }

    protected void init(Context context, String source) {
        mSource = source;
        mContext = context;
    }

    /**
     * The context passed here, not the one stored by init, starts the activity. No
     * FLAG_ACTIVITY_NEW_TASK is set, so this must be an Activity context.
     */
    public void open(Context context) {
        Intent intent =  new Intent(context, DeviceListActivity.class);
        context.startActivity(intent);
    }

    public Context getApplicationContext() {
        return mContext;
    }

    public String getApplicationSource() {
        return mSource;
    }

    public abstract void openBuyUrl(String url, String title);

    public void setReactDebug(boolean isDebug) {
    }

    public boolean isReactDebug() {
        return false;
    }

    public void logoutMi() {
        // The stored OAuth result JSON is reset to the default value before the SDK person is
        // deleted. A MiotException from the delete is only printed, so the reset stands either
        // way.
        DeviceGlobalParams.getInstance().setXiaomiOAuthResultsJson(DeviceGlobalParams.Value_XiaomiOAuthResults);
        try {
            MiotManager.getPeopleManager().deletePeople();
        } catch (MiotException e) {
            e.printStackTrace();
        }
    }

    public void onProfileSignIn(String resultJson) {
    }

    public void setXiaomiLoginTime(long time) {
    }

    public void miLogin(String resultJson) {
    }

    public void miLogout() {
    }

    public void close() {

    }
}
