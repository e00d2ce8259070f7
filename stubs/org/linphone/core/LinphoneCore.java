// Stand-in for liblinphone 3.x's org.linphone.core.LinphoneCore, which no registry serves. No SIP
// is spoken: it keeps the calls, chat rooms, microphone and speaker state, and tells its listeners
// each change on the calling thread (the real core does so from iterate(), on the app's main
// thread). Calls it places or ends change state as the core would (invite: OutgoingInit,
// OutgoingProgress; terminate: CallEnd, CallReleased). What the far end does is what a run gives:
// runGivesCallState(call, state, message), runGivesCallError(call, reason, message),
// runGivesIncomingCall(fromUri) and runGivesMessage(fromUri, text); setNetworkReachable(false)
// takes the network away.
package org.linphone.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinphoneCore {

    private final List<LinphoneCoreListener> mListeners = new ArrayList<>();
    private final List<LinphoneCall> mCalls = new ArrayList<>();
    private final Map<String, LinphoneChatRoom> mChatRooms = new HashMap<>();
    private boolean mNetworkReachable = true;
    private boolean mMicMuted;
    private boolean mSpeakerEnabled;

    LinphoneCore() {
    }

    public void addListener(LinphoneCoreListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(LinphoneCoreListener listener) {
        mListeners.remove(listener);
    }

    public boolean isNetworkReachable() {
        return mNetworkReachable;
    }

    public void setNetworkReachable(boolean reachable) {
        mNetworkReachable = reachable;
    }

    public LinphoneAddress interpretUrl(String uri) throws LinphoneCoreException {
        LinphoneAddress address = LinphoneAddress.parse(uri);
        if (address == null) {
            throw new LinphoneCoreException("not a SIP address: " + uri);
        }
        return address;
    }

    public LinphoneChatRoom getChatRoom(LinphoneAddress peer) {
        String key = peer.asStringUriOnly();
        LinphoneChatRoom room = mChatRooms.get(key);
        if (room == null) {
            room = new LinphoneChatRoom(peer);
            mChatRooms.put(key, room);
        }
        return room;
    }

    /** Calls a SIP address; the far end's answer comes from the run. */
    public LinphoneCall invite(String uri) throws LinphoneCoreException {
        if (!mNetworkReachable) {
            throw new LinphoneCoreException("network unreachable");
        }
        LinphoneCall call = new LinphoneCall(interpretUrl(uri), false);
        mCalls.add(call);
        changeState(call, LinphoneCall.State.OutgoingInit, "Starting outgoing call");
        changeState(call, LinphoneCall.State.OutgoingProgress, "Outgoing call in progress");
        return call;
    }

    public boolean isInComingInvitePending() {
        LinphoneCall call = getCurrentCall();
        return call != null && call.getState() == LinphoneCall.State.IncomingReceived;
    }

    public void acceptCall(LinphoneCall call) throws LinphoneCoreException {
        if (call == null || call.getState() != LinphoneCall.State.IncomingReceived) {
            throw new LinphoneCoreException("no incoming call to accept");
        }
        changeState(call, LinphoneCall.State.Connected, "Connected");
        changeState(call, LinphoneCall.State.StreamsRunning, "Streams running");
    }

    /** The newest call that has not ended, or null. */
    public LinphoneCall getCurrentCall() {
        return mCalls.isEmpty() ? null : mCalls.get(mCalls.size() - 1);
    }

    public List<LinphoneCall> getCalls() {
        return new ArrayList<>(mCalls);
    }

    public void terminateCall(LinphoneCall call) {
        if (mCalls.contains(call)) {
            changeState(call, LinphoneCall.State.CallEnd, "Call ended");
            release(call);
        }
    }

    public void terminateAllCalls() {
        for (LinphoneCall call : new ArrayList<>(mCalls)) {
            terminateCall(call);
        }
    }

    /** Frees the core: it keeps no listener, call or chat room after. */
    public void destroy() {
        mListeners.clear();
        mCalls.clear();
        mChatRooms.clear();
    }

    public boolean isInConference() {
        return false;
    }

    public void terminateConference() {
    }

    public void muteMic(boolean mute) {
        mMicMuted = mute;
    }

    public boolean isMicMuted() {
        return mMicMuted;
    }

    public void enableSpeaker(boolean enable) {
        mSpeakerEnabled = enable;
    }

    public boolean isSpeakerEnabled() {
        return mSpeakerEnabled;
    }

    /** Run side: the call moves to a state the far end brought about (ringing, streams running...). */
    public void runGivesCallState(LinphoneCall call, LinphoneCall.State state, String message) {
        changeState(call, state, message);
        if (state == LinphoneCall.State.CallEnd) {
            release(call);
        }
    }

    /** Run side: the call fails for a reason (declined, not found, busy...); it is then released. */
    public void runGivesCallError(LinphoneCall call, Reason reason, String message) {
        call.setErrorInfo(new ErrorInfo(reason, message));
        changeState(call, LinphoneCall.State.Error, message);
        release(call);
    }

    /** Run side: someone calls the app. */
    public LinphoneCall runGivesIncomingCall(String fromUri) throws LinphoneCoreException {
        LinphoneCall call = new LinphoneCall(interpretUrl(fromUri), true);
        mCalls.add(call);
        changeState(call, LinphoneCall.State.IncomingReceived, "Incoming call");
        return call;
    }

    /** Run side: a peer sends a text message. */
    public LinphoneChatMessage runGivesMessage(String fromUri, String text) throws LinphoneCoreException {
        LinphoneChatRoom room = getChatRoom(interpretUrl(fromUri));
        LinphoneChatMessage message = room.receive(text);
        for (LinphoneCoreListener listener : new ArrayList<>(mListeners)) {
            listener.messageReceived(this, room, message);
        }
        return message;
    }

    private void release(LinphoneCall call) {
        mCalls.remove(call);
        changeState(call, LinphoneCall.State.CallReleased, "Call released");
    }

    private void changeState(LinphoneCall call, LinphoneCall.State state, String message) {
        call.setState(state);
        for (LinphoneCoreListener listener : new ArrayList<>(mListeners)) {
            listener.callState(this, call, state, message);
        }
    }
}
