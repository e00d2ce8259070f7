// Stand-in for liblinphone 3.x's org.linphone.core.ErrorInfo, which no registry serves: a call's
// failure reason and the phrase the far end gave.
package org.linphone.core;

public class ErrorInfo {

    private final Reason mReason;
    private final String mPhrase;

    ErrorInfo(Reason reason, String phrase) {
        mReason = reason;
        mPhrase = phrase;
    }

    public Reason getReason() {
        return mReason;
    }

    public String getPhrase() {
        return mPhrase;
    }
}
