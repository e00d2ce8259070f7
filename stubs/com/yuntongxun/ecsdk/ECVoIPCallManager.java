// Stand-in for the Yuntongxun ECSDK's ECVoIPCallManager, which no registry serves. No call leaves
// the device: it keeps the calls, checks each request against them (a call needs a login; only a
// live call can be answered, refused or ended) and tells the listener each event on the main
// thread, as the SDK does. Its own steps give their events (making a call: PROCEEDING; answering:
// ANSWERED; refusing or ending: RELEASED). What the far end does is what a run gives:
// runGivesCallEvent(callId, state, reason), runGivesVideoRatio(width, height), and for calls in,
// ECDevice.runGivesIncomingCall(caller).
package com.yuntongxun.ecsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ECVoIPCallManager {

    public enum CallType {
        VOICE, VIDEO
    }

    public enum ECCallState {
        ECCALL_PROCEEDING, ECCALL_ALERTING, ECCALL_ANSWERED, ECCALL_FAILED, ECCALL_RELEASED
    }

    /** A call event: which call, its new state and, for a failure, the SDK reason code. */
    public static class VoIPCall {
        public String callId;
        public String caller;
        public CallType callType;
        public ECCallState callState;
        public int reason;

        VoIPCall(String callId, String caller, CallType callType, ECCallState callState, int reason) {
            this.callId = callId;
            this.caller = caller;
            this.callType = callType;
            this.callState = callState;
            this.reason = reason;
        }
    }

    public interface OnVoIPListener {
        void onDtmfReceived(String callId, char dtmf);

        void onCallEvents(VoIPCall call);

        void onSwitchCallMediaTypeRequest(String callId, CallType type);

        void onSwitchCallMediaTypeResponse(String callId, CallType type);

        void onVideoRatioChanged(VideoRatio ratio);

        void onMediaDestinationChanged(VoipMediaChangedInfo info);
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, VoIPCall> mCalls = new LinkedHashMap<>();
    private int mNextCallId = 1;
    private volatile OnVoIPListener mListener;

    ECVoIPCallManager() {
    }

    public void setOnVoIPCallListener(OnVoIPListener listener) {
        mListener = listener;
    }

    /** Returns the new call's id, or null when not logged in or there is no number. */
    public synchronized String makeCall(CallType type, String number) {
        if (!ECDevice.isConnected() || TextUtils.isEmpty(number)) {
            return null;
        }
        VoIPCall call = new VoIPCall(nextCallId(), number, type, ECCallState.ECCALL_PROCEEDING, 0);
        mCalls.put(call.callId, call);
        notifyEvent(call);
        return call.callId;
    }

    public synchronized int acceptCall(String callId) {
        VoIPCall call = mCalls.get(callId);
        if (call == null || call.callState == ECCallState.ECCALL_ANSWERED) {
            return -1;
        }
        call.callState = ECCallState.ECCALL_ANSWERED;
        notifyEvent(call);
        return 0;
    }

    public synchronized int rejectCall(String callId, int reason) {
        return end(callId, reason);
    }

    public synchronized int releaseCall(String callId) {
        return end(callId, 0);
    }

    /** Run side: the far end moves the call on (ALERTING, ANSWERED, FAILED with a reason, RELEASED). */
    public synchronized void runGivesCallEvent(String callId, ECCallState state, int reason) {
        VoIPCall call = mCalls.get(callId);
        if (call == null) {
            return;
        }
        call.callState = state;
        call.reason = reason;
        if (state == ECCallState.ECCALL_FAILED || state == ECCallState.ECCALL_RELEASED) {
            mCalls.remove(callId);
        }
        notifyEvent(call);
    }

    /** Run side: the far end's video arrives at a size. */
    public void runGivesVideoRatio(final int width, final int height) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnVoIPListener listener = mListener;
                if (listener != null) {
                    listener.onVideoRatioChanged(new VideoRatio(width, height));
                }
            }
        });
    }

    synchronized VoIPCall addIncomingCall(String caller, CallType type) {
        VoIPCall call = new VoIPCall(nextCallId(), caller, type, ECCallState.ECCALL_ALERTING, 0);
        mCalls.put(call.callId, call);
        return call;
    }

    private int end(String callId, int reason) {
        VoIPCall call = mCalls.remove(callId);
        if (call == null) {
            return -1;
        }
        call.callState = ECCallState.ECCALL_RELEASED;
        call.reason = reason;
        notifyEvent(call);
        return 0;
    }

    private String nextCallId() {
        return "call-" + (mNextCallId++);
    }

    private void notifyEvent(VoIPCall call) {
        final VoIPCall event = new VoIPCall(call.callId, call.caller, call.callType, call.callState, call.reason);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnVoIPListener listener = mListener;
                if (listener != null) {
                    listener.onCallEvents(event);
                }
            }
        });
    }
}
