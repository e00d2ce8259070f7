/*
 * Wraps one LinphoneCore in a lazily built singleton: createAndStart makes it once, the static
 * getters hand it out, and destroy ends every call, frees the core and clears the singleton.
 * Instance methods act on the core's current call, and the class also listens for state changes of
 * sent messages, which it only logs. Static access is synchronized on the class; instance methods
 * are not.
 */
package org.linphone;

import android.content.Context;

import com.midelia.lib.base.utils.LogUtils;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneChatMessage;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneCoreFactory;
import org.linphone.core.LinphoneCoreListenerBase;

/**
 * Owns the SIP core while LinphoneService runs: places, accepts and ends calls, routes audio and
 * hears the delivery state of sent messages.
 */
public class LinphoneManager implements LinphoneChatMessage.LinphoneChatMessageListener {
    private static final String TAG = "LinphoneManager";
    private static LinphoneManager instance;
    private final LinphoneCore mLc;

    private LinphoneManager(Context context) throws LinphoneCoreException {
        mLc = LinphoneCoreFactory.instance().createLinphoneCore(new LinphoneCoreListenerBase(), context);
    }

    /**
     * Repeated calls return the existing manager and ignore the new context; if construction
     * throws, instance stays null.
     */
    static synchronized LinphoneManager createAndStart(Context context) throws LinphoneCoreException {
        if (instance == null) {
            instance = new LinphoneManager(context);
        }
        return instance;
    }

    /**
     * Calls are ended before the core is destroyed, and then instance is cleared, so getInstance
     * throws and the null-returning getter yields null.
     */
    static synchronized void destroy() {
        if (instance != null) {
            instance.mLc.terminateAllCalls();
            instance.mLc.destroy();
            instance = null;
        }
    }

    public static synchronized boolean isInstanciated() {
        return instance != null;
    }

    public static synchronized LinphoneManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("LinphoneManager not instanciated yet");
        }
        return instance;
    }

    /**
     * Throws IllegalStateException before createAndStart or after destroy; use the next getter
     * where the core may be absent.
     */
    public static synchronized LinphoneCore getLc() {
        return getInstance().mLc;
    }

    public static synchronized LinphoneCore getLcIfManagerNotDestroyedOrNull() {
        return instance == null ? null : instance.mLc;
    }

    /** Answers a call that is ringing; false when none is. */
    public boolean acceptCallIfIncomingPending() throws LinphoneCoreException {
        if (mLc.isInComingInvitePending()) {
            mLc.acceptCall(mLc.getCurrentCall());
            return true;
        }
        return false;
    }

    /**
     * displayName is only logged; the core is invited with the to address alone.
     */
    public void newOutgoingCall(String to, String displayName) throws LinphoneCoreException {
        LogUtils.d(TAG, "call " + displayName + " at " + to);
        mLc.invite(to);
    }

    public void terminateCall() {
        // Null when no call exists, so ending a call when there is none does nothing.
        LinphoneCall call = mLc.getCurrentCall();
        if (call != null) {
            mLc.terminateCall(call);
        }
    }

    public void routeAudioToSpeaker() {
        mLc.enableSpeaker(true);
    }

    /** Video is always offered on the door calls; nothing to renegotiate. */
    public boolean addVideo() {
        return mLc.getCurrentCall() != null;
    }

    @Override
    public void onLinphoneChatMessageStateChanged(LinphoneChatMessage msg, LinphoneChatMessage.State state) {
        LogUtils.d(TAG, "message " + msg.getText() + ": " + state);
    }
}
