// Stand-in for liblinphone 3.x's org.linphone.core.LinphoneCall, which no registry serves: one call
// with its state, the far end's media settings and, after a failure, why it failed.
package org.linphone.core;

public class LinphoneCall {

    public enum State {
        Idle, IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, Connected,
        StreamsRunning, Pausing, Paused, Resuming, PausedByRemote, Error, CallEnd, CallReleased
    }

    private final LinphoneAddress mRemoteAddress;
    private final boolean mIncoming;
    private final LinphoneCallParams mRemoteParams = new LinphoneCallParams();
    private State mState = State.Idle;
    private ErrorInfo mErrorInfo = new ErrorInfo(Reason.None, null);

    LinphoneCall(LinphoneAddress remoteAddress, boolean incoming) {
        mRemoteAddress = remoteAddress;
        mIncoming = incoming;
    }

    public LinphoneAddress getRemoteAddress() {
        return mRemoteAddress;
    }

    public boolean isIncoming() {
        return mIncoming;
    }

    public State getState() {
        return mState;
    }

    void setState(State state) {
        mState = state;
    }

    public ErrorInfo getErrorInfo() {
        return mErrorInfo;
    }

    void setErrorInfo(ErrorInfo errorInfo) {
        mErrorInfo = errorInfo;
    }

    /** The far end's settings; a run may set them (e.g. enableLowBandwidth) before streams run. */
    public LinphoneCallParams getRemoteParams() {
        return mRemoteParams;
    }
}
