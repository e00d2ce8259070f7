/*
 * Wraps the ECDevice SDK's setup and teardown for the app: initialisation, connection status,
 * notification options, ringtones and logout. init stores a caller-supplied SDKHelperListener,
 * initialises the SDK once, then registers the chat and connection listeners. The connection
 * listener later turns login outcomes into loginSuccess or loginFailed on that same stored
 * listener. logout clears the saved chat user and uninitialises the SDK, so a later init sets
 * everything up again. VoIPCallHelper uses the static manager accessors at the end.
 */
package com.midelia.videochat.util.chat;

import android.content.Intent;

import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECNotifyOptions;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.List;

public class SDKHelper {

    /**
     * Callbacks for the caller of init: the two init methods report SDK initialisation, and the
     * two login methods report connection results from mOnECDeviceConnectListener.
     */
    public interface SDKHelperListener {
        void initSdkSuccess();
        void initSdkFailed();
        void loginSuccess();
        void loginFailed();
    }

    private static volatile SDKHelper mInstance;

    private SDKHelper() {

    }

    /**
     * Double-checked locking; the volatile field makes a fully constructed instance visible to
     * threads that skip the synchronized block.
     */
    public static SDKHelper getInstance() {
        if (mInstance == null) {
            synchronized (SDKHelper.class) {
                if (mInstance == null) {
                    mInstance = new SDKHelper();
                }
            }
        }
        return mInstance;
    }



    /**
     * Replaced on every init call and read by the connection listener, so login results go to
     * whichever listener was passed most recently.
     */
    private SDKHelperListener mSDKHelperListener;

    /**
     * Registered with the SDK after initialisation; new messages and group notices are only
     * logged, and the other callbacks do nothing.
     */
    OnChatReceiveListener mOnChatReceiveListener = new OnChatReceiveListener() {
        @Override
        public void OnReceivedMessage(ECMessage ecMessage) {
            LogUtils.i("==收到新消息");
        }



        @Override
        public void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage ecGroupNoticeMessage) {
            LogUtils.e("==收到群组通知消息（有人加入、退出...）");
        }

        @Override
        public void onReceiveOfflineMessage(List<ECMessage> messgeBase) {
        }

        @Override
        public void onReceiveOfflineMessageCompletion() {
        }

        @Override
        public void onOfflineMessageCount(int arg0) {
        }
        @Override
        public int onGetOfflineMessage() {
            return 0;
        }
        @Override
        public void onReceiveDeskMessage(ECMessage arg0) {

        }

        @Override
        public void onReceiveMessageNotify(ECMessageNotify arg0) {

        }

        @Override
        public void onSoftVersion(String arg0, int arg1) {

        }

        @Override
        public void onServicePersonVersion(int arg0) {

        }
    };
    /**
     * Only CONNECT_FAILED and CONNECT_SUCCESS are acted on; any other state falls through without
     * notifying the listener.
     */
    ECDevice.OnECDeviceConnectListener mOnECDeviceConnectListener = new ECDevice.OnECDeviceConnectListener() {
        @Override
        public void onConnect() {

        }
        @Override
        public void onConnectState(ECDevice.ECConnectState state, ECError error) {
            // Both failure branches end in loginFailed; they differ only in the message logged and
            // shown.
            if (state == ECDevice.ECConnectState.CONNECT_FAILED) {
                // 175004: account logged in on another device
                if (error.errorCode == 175004) {
                    LogUtils.e("==帐号异地登陆");
                    ToastUtil.show("帐号异地登陆");
                    if(mSDKHelperListener != null){
                        mSDKHelperListener.loginFailed();
                    }

                } else {
                    LogUtils.e("==其他登录失败,错误码：" + error.errorCode);
                    ToastUtil.show("==其他登录失败,错误码：" + error.errorCode);
                    if(mSDKHelperListener != null){
                        mSDKHelperListener.loginFailed();
                    }

                }
                return;
            } else if (state == ECDevice.ECConnectState.CONNECT_SUCCESS) {
                LogUtils.e("==登陆成功");
                ToastUtil.show("登陆成功");
                if(mSDKHelperListener != null){
                    mSDKHelperListener.loginSuccess();
                }
                return;
            }
        }
        @Override
        public void onDisconnect(ECError ecError) {

        }
    };

    /**
     * The listener is stored before the initialisation check, so even when the SDK is already up,
     * later connection events reach this new listener. In that case initSdkSuccess fires at once
     * and the SDK listeners and options are not registered again.
     */
    public void init(final SDKHelperListener sdkHelperListener){
        mSDKHelperListener = sdkHelperListener;
            if(ECDevice.isInitialized()) {
                LogUtils.e("初始化SDK过了。。。");
                if(sdkHelperListener != null){
                    sdkHelperListener.initSdkSuccess();
                }
                return;
            }
            ECDevice.initial(ApplicationUtils.getApplication(), new ECDevice.InitListener() {
                @Override
                public void onInitialized() {
                    LogUtils.e("初始化SDK成功");
                    // initNotifyOptions must run first because it fills mOptions, which the next
                    // line passes to the SDK.
                    initNotifyOptions();
                    ECDevice.setNotifyOptions(mOptions);
                    callIntent();
                    ECDevice.setOnChatReceiveListener(mOnChatReceiveListener);
                    ECDevice.setOnDeviceConnectListener(mOnECDeviceConnectListener);
                    // setMusic needs the SDK to be initialised, because it asks ECDevice for the
                    // VoIP setup manager.
                    setMusic();
                    ECDevice.getECMeetingManager();
                    if(sdkHelperListener != null){
                        sdkHelperListener.initSdkSuccess();
                    }
                }
                @Override
                public void onError(Exception e) {
                    LogUtils.e("初始化SDK失败"+e.getMessage());
                    // A failed initialisation leaves the SDK uninitialised, so the next init call
                    // will try ECDevice.initial again.
                    if(sdkHelperListener != null){
                        sdkHelperListener.initSdkFailed();
                    }
                }
            });
    }

    private void callIntent(){
    }

    /**
     * Runs only when the "key_sound" preference is true. When it is false, this method changes
     * neither the ringtones nor the codec settings.
     */
    private void setMusic(){
        boolean mSound_incoming =SharedPreferencesUtils.getBoolean("key_sound");

        if(!mSound_incoming){
            return;
        }
        ECVoIPSetupManager mInterface = ECDevice.getECVoIPSetupManager();
        if(mInterface != null) {
            mInterface.setInComingRingUrl(true, "assets://" + "phonering.mp3");
            mInterface.setOutGoingRingUrl(true, "assets://" + "phonering.mp3");
            mInterface.setBusyRingTone(true, "assets://" + "playend.mp3");
			mInterface.setHangUpRingUrl(true, "assets://" + "playend.mp3");
            // The three OPUS codecs are disabled only on this path, that is, when the sound
            // preference is on.
            mInterface.setCodecEnabled(ECVoIPSetupManager.Codec.Codec_OPUS8, false);
            mInterface.setCodecEnabled(ECVoIPSetupManager.Codec.Codec_OPUS16, false);
            mInterface.setCodecEnabled(ECVoIPSetupManager.Codec.Codec_OPUS48, false);
        }
    }
    public boolean isInitialized() {
        return ECDevice.isInitialized();
    }



    /**
     * Created once and changed in place by initNotifyOptions. Each successful initialisation
     * re-applies the same settings.
     */
    private ECNotifyOptions mOptions = new ECNotifyOptions();
    private void initNotifyOptions() {
        mOptions.setNewMsgNotify(true);
        mOptions.setSilenceEnable(false);
        // Sets a quiet period from 23:00 to 08:00, but silence is disabled on the line above.
        mOptions.setSilenceTime(23,0,8,0);
        mOptions.enableShake(true);
        mOptions.enableSound(true);
    }
    /**
     * isExit selects IN_NOTIFY, otherwise NOT_NOTIFY. The cleanup inside onLogout runs only after
     * the SDK reports the logout.
     */
    public void logout(boolean isExit) {
        ECDevice.logout(isExit ? ECDevice.NotifyMode.IN_NOTIFY : ECDevice.NotifyMode.NOT_NOTIFY, new ECDevice.OnLogoutListener() {
            @Override
            public void onLogout() {
                LogUtils.e("SDKCoreHelper", "onLogout notify ");
                    // Clearing this key means VoIPCallHelper.initCall finds no saved user
                    // afterwards. unInitial makes isInitialized false, so the next init starts
                    // from scratch.
                    SharedPreferencesUtils.save("KEY_VIDEO_CHAT_USER",null);
                    ECDevice.unInitial();
                    Intent action = new Intent("com.yuntongxun.RongXin_logout");
                    ApplicationUtils.getApplication().sendBroadcast(action);
            }
        });
    }

    /**
     * These static accessors return whatever ECDevice returns. VoIPCallHelper checks their results
     * for null before using them.
     */
    public static ECVoIPCallManager getVoIPCallManager() {
        return ECDevice.getECVoIPCallManager();
    }
    public static ECVoIPSetupManager getVoIPSetManager() {
        return ECDevice.getECVoIPSetupManager();
    }
}
