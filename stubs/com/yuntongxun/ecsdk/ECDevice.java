// Stand-in for the Yuntongxun ECSDK's ECDevice, which no registry serves. There is no cloud: it
// keeps the SDK's state (initialised, connection, listeners, notify options, the VoIP managers,
// which exist only while initialised) and answers on the main thread as the SDK does. initial()
// initialises; login() checks the parameters and connects (CONNECTING, then CONNECT_SUCCESS);
// logout() and unInitial() undo them. A run gives the rest: runGivesConnectState(state, code) (e.g.
// CONNECT_FAILED 175004 when the account logs in elsewhere), runGivesIncomingCall(caller, type),
// runGivesMessage(message) and runGivesMultiDeviceState(states). Calls in, messages and device
// states are broadcast in the app's package with ECNotifyReceiver's actions, so the app's receiver
// gets them when its manifest entry lists those actions.
package com.yuntongxun.ecsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.yuntongxun.ecsdk.booter.ECNotifyReceiver;

public class ECDevice {

    /** Extras of a call-in intent. */
    public static final String CALLID = "ECDevice.callId";
    public static final String CALLER = "ECDevice.caller";
    public static final String CALLTYPE = "ECDevice.callType";

    public enum ECConnectState {
        CONNECTING, CONNECT_SUCCESS, CONNECT_FAILED
    }

    public enum NotifyMode {
        IN_NOTIFY, NOT_NOTIFY
    }

    public interface InitListener {
        void onInitialized();

        void onError(Exception exception);
    }

    public interface OnECDeviceConnectListener {
        void onConnect();

        void onConnectState(ECConnectState state, ECError error);

        void onDisconnect(ECError error);
    }

    public interface OnLogoutListener {
        void onLogout();
    }

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static volatile Context sContext;
    private static volatile boolean sInitialized;
    private static volatile ECConnectState sConnectState;
    private static volatile String sUserId;
    private static volatile OnECDeviceConnectListener sConnectListener;
    private static volatile OnChatReceiveListener sChatListener;
    private static volatile ECNotifyOptions sNotifyOptions;
    private static ECVoIPCallManager sCallManager;
    private static ECVoIPSetupManager sSetupManager;
    private static ECMeetingManager sMeetingManager;

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static void initial(Context context, final InitListener listener) {
        if (context == null) {
            post(() -> listener.onError(new IllegalArgumentException("context is null")));
            return;
        }
        synchronized (ECDevice.class) {
            sContext = context.getApplicationContext();
            sCallManager = new ECVoIPCallManager();
            sSetupManager = new ECVoIPSetupManager();
            sMeetingManager = new ECMeetingManager();
            sInitialized = true;
        }
        post(listener::onInitialized);
    }

    public static synchronized void unInitial() {
        sInitialized = false;
        sConnectState = null;
        sUserId = null;
        sConnectListener = null;
        sChatListener = null;
        sCallManager = null;
        sSetupManager = null;
        sMeetingManager = null;
    }

    public static void setNotifyOptions(ECNotifyOptions options) {
        sNotifyOptions = options;
    }

    public static ECNotifyOptions getNotifyOptions() {
        return sNotifyOptions;
    }

    public static void setOnChatReceiveListener(OnChatReceiveListener listener) {
        sChatListener = listener;
    }

    public static void setOnDeviceConnectListener(OnECDeviceConnectListener listener) {
        sConnectListener = listener;
    }

    public static synchronized ECVoIPCallManager getECVoIPCallManager() {
        return sCallManager;
    }

    public static synchronized ECVoIPSetupManager getECVoIPSetupManager() {
        return sSetupManager;
    }

    public static synchronized ECMeetingManager getECMeetingManager() {
        return sMeetingManager;
    }

    /** Logs in with valid parameters once initialised; the result reaches the connect listener. */
    public static boolean login(ECInitParams params) {
        if (!sInitialized || params == null || !params.validate()) {
            return false;
        }
        sUserId = params.mUserid;
        runGivesConnectState(ECConnectState.CONNECTING, 0);
        runGivesConnectState(ECConnectState.CONNECT_SUCCESS, 200);
        return true;
    }

    public static void logout(NotifyMode mode, final OnLogoutListener listener) {
        sConnectState = null;
        sUserId = null;
        if (listener != null) {
            post(listener::onLogout);
        }
    }

    public static String getUserId() {
        return sUserId;
    }

    static boolean isConnected() {
        return sConnectState == ECConnectState.CONNECT_SUCCESS;
    }

    /** Run side: the connection to the cloud changes (error code 200 is success). */
    public static void runGivesConnectState(final ECConnectState state, int errorCode) {
        sConnectState = state;
        final ECError error = new ECError(errorCode, state.name());
        post(() -> {
            OnECDeviceConnectListener listener = sConnectListener;
            if (listener != null) {
                listener.onConnectState(state, error);
            }
        });
    }

    /** Run side: someone calls this account; returns the call's id. */
    public static String runGivesIncomingCall(String caller, ECVoIPCallManager.CallType type) {
        ECVoIPCallManager manager = getECVoIPCallManager();
        if (manager == null || !isConnected()) {
            return null;
        }
        ECVoIPCallManager.VoIPCall call = manager.addIncomingCall(caller, type);
        broadcast(new Intent(ECNotifyReceiver.ACTION_CALL_ARRIVED)
                .putExtra(CALLID, call.callId)
                .putExtra(CALLER, caller)
                .putExtra(CALLTYPE, type));
        return call.callId;
    }

    /** Run side: an IM message arrives. */
    public static void runGivesMessage(final ECMessage message) {
        post(() -> {
            OnChatReceiveListener listener = sChatListener;
            if (listener != null) {
                listener.OnReceivedMessage(message);
            }
        });
        broadcast(new Intent(ECNotifyReceiver.ACTION_MESSAGE).putExtra(ECNotifyReceiver.EXTRA_DATA, message));
    }

    /** Run side: the account goes on or off line on other devices. */
    public static void runGivesMultiDeviceState(ECMultiDeviceState... states) {
        broadcast(new Intent(ECNotifyReceiver.ACTION_MULTI_DEVICE_STATE).putExtra(ECNotifyReceiver.EXTRA_DATA, states));
    }

    private static void broadcast(Intent intent) {
        Context context = sContext;
        if (context != null) {
            context.sendBroadcast(intent.setPackage(context.getPackageName()));
        }
    }

    private static void post(Runnable runnable) {
        sMainHandler.post(runnable);
    }
}
