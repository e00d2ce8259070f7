/*
 * Drives one-to-one VoIP calls on top of the ECDevice call and setup managers and relays
 * call-state changes to a single app listener. Before most operations, initCall fetches the
 * managers again, registers mOnVoIPListener and sends the saved user's name and id to the SDK.
 * mOnVoIPListener turns SDK call events into OnCallEventNotifyListener callbacks, and it cleans up
 * through releasedCall when a call is released or fails. The singleton also keeps the current call
 * id and number; deleteVoiceCallRecord clears them and inMeeting reports whether an id is set.
 */
package com.midelia.videochat.util.chat;

import android.text.TextUtils;

import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.videochat.domain.User;
import com.yuntongxun.ecsdk.CameraCapability;
import com.yuntongxun.ecsdk.CameraInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.VoIPCallUserInfo;
import com.yuntongxun.ecsdk.VoipMediaChangedInfo;

public class VoIPCallHelper {

    /**
     * Implemented by the screen that shows a call; onCallEvents dispatches SDK states to these
     * methods, and releasedCall reports errors through onReleasedError.
     */
    public interface OnCallEventNotifyListener {

        void onCallProceeding(String callId);

        void onCallAlerting(String callId);

        void onCallAnswered(String callId);

        void onCallReleased(String callId);

        void onMakeCallback(ECError error, String number, String callid);

        void onMakeCallFailed(String callId, int Reason);

        void onVideoRatioChanged(VideoRatio ratio);

        void onReleasedError(Exception e);
    }

    private static volatile VoIPCallHelper mInstance;

    private VoIPCallHelper() {

    }

    /**
     * Double-checked locking with a volatile field, the same as SDKHelper.getInstance.
     */
    public static VoIPCallHelper getInstance() {
        if (mInstance == null) {
            synchronized (VoIPCallHelper.class) {
                if (mInstance == null) {
                    mInstance = new VoIPCallHelper();
                }
            }
        }
        return mInstance;
    }


    /**
     * Only one listener is kept; setting a new one replaces the old, and call events go to
     * whichever is current.
     */
    private OnCallEventNotifyListener mOnCallEventNotifyListener;
    /**
     * Both manager fields are overwritten on each initCall. Methods that skip initCall, such as
     * getMute and getHandFree, see whatever the last call stored, which is null before any
     * initCall.
     */
    private ECVoIPCallManager mCallInterface;
    private ECVoIPSetupManager mCallSetInterface;
    /**
     * Holds the most recent VoIPCall passed to onCallEvents; it is updated only when a notify
     * listener is set.
     */
    private ECVoIPCallManager.VoIPCall mCallEntry;
    private String mCallId;
    private String mCallNumber;

    public String getCallNumber() {
        return mCallNumber;
    }

    public void setCallNumber(String callNumber) {
        mCallNumber = callNumber;
    }

    public String getCallId() {
        return mCallId;
    }

    public void setCallId(String callId) {
        mCallId = callId;
    }

    /**
     * Set by setCallId and reset to "" by deleteVoiceCallRecord, so this is false after any
     * release handled by releasedCall.
     */
    public boolean inMeeting() {
        return !TextUtils.isEmpty(mCallId);
    }

    public void setOnCallEventNotifyListener(OnCallEventNotifyListener onCallEventNotifyListener) {
        mOnCallEventNotifyListener = onCallEventNotifyListener;
        // initCall runs here so that the SDK call listener is registered as soon as a screen
        // starts listening.
        initCall();
    }

    public void releaseCall(String callId) {
        initCall();
        if (mCallInterface == null) {
            LogUtils.e("release call error : ECVoIPCallManager null");
            return;
        }

        mCallInterface.releaseCall(callId);
    }

    /**
     * isConnect picks between releasing the call and rejecting it. With an empty or null callId,
     * no SDK call is made, but the record is still cleared, microphone mute is turned off and the
     * loudspeaker is disabled. Any exception on the way, including one thrown from those cleanup
     * steps, is logged and passed to onReleasedError.
     */
    public void releasedCall(boolean isConnect, String callId) {
        LogUtils.e("callId==" + callId);
        try {
            if (!TextUtils.isEmpty(callId)) {
                if (isConnect) {
                    ECDevice.getECVoIPCallManager().releaseCall(callId);
                } else {
                    // 175603: call refused
                    ECDevice.getECVoIPCallManager().rejectCall(callId, 175603);
                }
            }
            deleteVoiceCallRecord();
            ECDevice.getECVoIPSetupManager().setMute(false);
            // getInstance returns this same singleton, so this behaves like calling
            // enableLoudSpeaker directly, which also runs initCall.
            getInstance().enableLoudSpeaker(false);
        } catch (Exception e) {
            LogUtils.e(e);
            if (mOnCallEventNotifyListener != null) {
                mOnCallEventNotifyListener.onReleasedError(e);
            }
        }
    }

    public void acceptCall(String callId) {
        initCall();
        if (mCallInterface == null) {
            LogUtils.e("accept call error : ECVoIPCallManager null");
            return;
        }
        mCallInterface.acceptCall(callId);
    }

    /**
     * Uses empty strings rather than null, which TextUtils.isEmpty in inMeeting treats as no call.
     */
    public void deleteVoiceCallRecord() {
        mCallId = "";
        mCallNumber = "";
    }

    public void rejectCall(String callId) {
        initCall();
        if (mCallInterface == null) {
            LogUtils.e("reject call error : ECVoIPCallManager null");
            return;
        }
        // Uses the same rejection code as releasedCall.
        mCallInterface.rejectCall(callId, 175603);
    }

    /**
     * Toggles the microphone: it reads the current mute status and sets the opposite value.
     */
    public void setMute() {
        initCall();
        if (mCallSetInterface == null) {
            LogUtils.e("set mute error : CallSetInterface null");
            return;
        }
        mCallSetInterface.setMute(!mCallSetInterface.getMuteStatus());
    }

    /**
     * cameraIndex must be a valid index into the array the SDK returns, or the array access
     * throws. The capability index stays 0, so the chosen camera's first capability and its maxFPS
     * are used; for example, cameraIndex 1 with two cameras selects the second camera at caps[0].
     * If the SDK returns null, nothing is selected.
     */
    public void selectCamera(int cameraIndex, ECVoIPSetupManager.Rotate rotate) {
        int capabilityIndex = 0;
        CameraInfo[] cameraInfos = null;

        cameraInfos = ECDevice.getECVoIPSetupManager().getCameraInfos();
        LogUtils.e("摄像头 cameraInfos==" + cameraInfos);
        if (cameraInfos != null) {
            LogUtils.e("摄像头 cameraInfos.length==" + cameraInfos.length);
            CameraInfo selectedCamera = cameraInfos[cameraIndex];
            LogUtils.e("摄像头 name==" + selectedCamera.name);
            LogUtils.e("摄像头 index==" + selectedCamera.index);
            LogUtils.e("摄像头所支持的分辨率-----");
            LogUtils.e("摄像头 info.caps.length==" + selectedCamera.caps.length);
            // This loop and the next one only log the available cameras and the chosen camera's
            // capabilities; the selection below does not depend on them.
            for (CameraInfo c : cameraInfos) {
                LogUtils.e("摄像头 c name==" + c.name);
                LogUtils.e("摄像头 c index==" + c.index);
                LogUtils.e("摄像头c所支持的分辨率-----");
                LogUtils.e("摄像头 c info.caps.length==" + c.caps.length);
            }
            for (CameraCapability cameraCapability : selectedCamera.caps) {
                LogUtils.e("摄像头 cameraCapability.cameraIndex==" + cameraCapability.cameraIndex);
                LogUtils.e("摄像头 cameraCapability.maxFPS==" + cameraCapability.maxFPS);
                LogUtils.e("摄像头 cameraCapability.width==" + cameraCapability.width);
                LogUtils.e("摄像头 cameraCapability.height==" + cameraCapability.height);
                LogUtils.e("摄像头 cameraCapability.index==" + cameraCapability.index);
            }
            LogUtils.e("capabilityIndex==" + capabilityIndex);
            LogUtils.e("info.caps[capabilityIndex].maxFPS==" + selectedCamera.caps[capabilityIndex].maxFPS);
            ECDevice.getECVoIPSetupManager().selectCamera(cameraIndex, capabilityIndex, selectedCamera.caps[capabilityIndex].maxFPS, rotate, true);
        }
    }

    /**
     * Does not call initCall, so it returns false until some method that does has stored the setup
     * manager.
     */
    public boolean getMute() {
        if (mCallSetInterface == null) {
            LogUtils.e("get mute error : CallSetInterface null");
            return false;
        }
        return mCallSetInterface.getMuteStatus();
    }

    public void enableLoudSpeaker(boolean isEnabled) {
        initCall();
        if (mCallInterface == null) {
            LogUtils.e("set hand free error : CallSetInterface null");
            return;
        }
        // Logs the loudspeaker status before the change, then the value that enableLoudSpeaker
        // returns.
        LogUtils.e("mCallSetInterface.getLoudSpeakerStatus()==" + getHandFree());
        LogUtils.e("result==" + mCallSetInterface.enableLoudSpeaker(isEnabled));
    }

    public boolean getHandFree() {
        if (mCallSetInterface == null) {
            LogUtils.e("get hand free error : CallSetInterface null");
            return false;
        }
        return mCallSetInterface.getLoudSpeakerStatus();
    }

    /**
     * Resets both the microphone mute and the loudspeaker to off in one step, using the refreshed
     * setup manager.
     */
    public void releaseMuteAndHandFree() {
        initCall();
        if (mCallSetInterface == null) {
            LogUtils.e("set mute error : CallSetInterface null");
            return;
        }
        mCallSetInterface.setMute(false);
        mCallSetInterface.enableLoudSpeaker(false);
    }

    /**
     * If the setup manager is unavailable, this and controlRemoteVideoEnable silently do nothing.
     */
    public void setNeedCapture(boolean capture) {
        initCall();
        if (mCallSetInterface != null) {
            mCallSetInterface.setNeedCapture(capture);
        }
    }

    public void controlRemoteVideoEnable(boolean capture) {
        initCall();
        if (mCallSetInterface != null) {
            mCallSetInterface.controlRemoteVideoEnable(capture);
        }
    }

    public String makeCall(ECVoIPCallManager.CallType type, String number) {
        // The number is stored before the manager check, so it is kept even when the call cannot
        // be placed and null is returned. Otherwise this returns the call id that the SDK's
        // makeCall gives back.
        setCallNumber(number);
        initCall();
        if (mCallInterface == null) {
            LogUtils.e("make call error : ECVoIPCallManager null");
            return null;
        }

        return mCallInterface.makeCall(type, number);
    }

    /**
     * Fetches both managers again on every call, because SDKHelper.logout can uninitialise the
     * SDK. The user info is set only when a User was saved under KEY_VIDEO_CHAT_USER, a key that
     * logout clears.
     */
    private void initCall() {
        mCallInterface = SDKHelper.getVoIPCallManager();
        mCallSetInterface = SDKHelper.getVoIPSetManager();
        if (mCallInterface != null) {
            mCallInterface.setOnVoIPCallListener(mOnVoIPListener);
        }
        if (mCallSetInterface != null) {
            User user = SharedPreferencesUtils.getObject("KEY_VIDEO_CHAT_USER", User.class);
            if (user != null) {
                VoIPCallUserInfo info = new VoIPCallUserInfo(user.getUserName(), user.getUserId());
                LogUtils.e("name==" + user.getUserName());
                LogUtils.e("id==" + user.getUserId());
                ECDevice.getECVoIPSetupManager().setVoIPCallUserInfo(info);
            }
        }
    }

    /**
     * The single SDK call listener, registered by initCall. Each state is logged, mapped to one
     * notify method, and in the released and failed states first cleaned up through releasedCall.
     */
    ECVoIPCallManager.OnVoIPListener mOnVoIPListener = new ECVoIPCallManager.OnVoIPListener() {
        @Override
        public void onDtmfReceived(String callid, char dtmf) {

        }

        @Override
        public void onCallEvents(ECVoIPCallManager.VoIPCall voipCall) {
            if (voipCall == null) {
                LogUtils.e("handle call event error , voipCall null");
                return;
            }
            // Reading the field into a local keeps one listener for the whole dispatch. If no
            // listener is set, the event is dropped before mCallEntry is updated.
            OnCallEventNotifyListener notifyListener = mOnCallEventNotifyListener;
            if (notifyListener == null) {
                LogUtils.e("notify error , notifyListener null");
                return;
            }
            mCallEntry = voipCall;
            ECVoIPCallManager.ECCallState callState = voipCall.callState;
            String eid = mCallEntry.callId;
            if (callState == ECVoIPCallManager.ECCallState.ECCALL_ALERTING) {
                LogUtils.e("呼叫到达对方，正在振铃，callid：" + voipCall.callId);
                notifyListener.onCallAlerting(eid);
            } else if (callState == ECVoIPCallManager.ECCallState.ECCALL_ANSWERED) {
                LogUtils.e("对方接听本次呼叫,callid：" + voipCall.callId);
                notifyListener.onCallAnswered(eid);
            } else if (callState == ECVoIPCallManager.ECCallState.ECCALL_RELEASED) {
                LogUtils.e("通话释放[完成一次呼叫]");
                releasedCall(true, voipCall.callId);
                notifyListener.onCallReleased(eid);
            } else if (callState == ECVoIPCallManager.ECCallState.ECCALL_FAILED) {
                // The SDK reason is mapped to a string resource for the log and the toast, while
                // the listener receives the raw reason code. For example, reason 175408 shows the
                // timeout message.
                LogUtils.e("called:" + voipCall.callId + ",reason:" + CallFailReason.getCallFailReason(voipCall.reason));
                ToastUtil.show(CallFailReason.getCallFailReason(voipCall.reason));
                releasedCall(true, voipCall.callId);
                notifyListener.onMakeCallFailed(eid, mCallEntry.reason);
            } else if (callState == ECVoIPCallManager.ECCallState.ECCALL_PROCEEDING) {
                LogUtils.e("正在连接服务器处理呼叫请求，callid：" + voipCall.callId);
                ToastUtil.show("正在呼叫");
                notifyListener.onCallProceeding(eid);
            } else {
                LogUtils.e("handle call event error , callState " + callState);
            }
        }

        @Override
        public void onSwitchCallMediaTypeRequest(String s, ECVoIPCallManager.CallType callType) {

        }

        @Override
        public void onSwitchCallMediaTypeResponse(String s, ECVoIPCallManager.CallType callType) {

        }

        @Override
        public void onVideoRatioChanged(VideoRatio videoRatio) {

        }

        @Override
        public void onMediaDestinationChanged(VoipMediaChangedInfo voipMediaChangedInfo) {

        }
    };
}
