// Stand-in for liblinphone 3.x's org.linphone.core.LinphoneChatMessage, which no registry serves: a
// text message in a chat room, with its delivery state.
package org.linphone.core;

public class LinphoneChatMessage {

    public enum State {
        Idle, InProgress, Delivered, NotDelivered
    }

    public interface LinphoneChatMessageListener {
        void onLinphoneChatMessageStateChanged(LinphoneChatMessage msg, State state);
    }

    private final String mText;
    private final boolean mOutgoing;
    private State mState = State.Idle;
    private LinphoneChatMessageListener mListener;

    LinphoneChatMessage(String text, boolean outgoing) {
        mText = text;
        mOutgoing = outgoing;
    }

    public String getText() {
        return mText;
    }

    public boolean isOutgoing() {
        return mOutgoing;
    }

    public State getStatus() {
        return mState;
    }

    public void setListener(LinphoneChatMessageListener listener) {
        mListener = listener;
    }

    /** Run side: the message's delivery state changes (e.g. the door station got it). */
    public void runGivesState(State state) {
        mState = state;
        if (mListener != null) {
            mListener.onLinphoneChatMessageStateChanged(this, state);
        }
    }
}
