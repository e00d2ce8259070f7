// Stand-in for liblinphone 3.x's org.linphone.core.LinphoneCallParams, which no registry serves: the
// media settings of one side of a call.
package org.linphone.core;

public class LinphoneCallParams {

    private boolean mLowBandwidth;

    public boolean isLowBandwidthEnabled() {
        return mLowBandwidth;
    }

    public void enableLowBandwidth(boolean enable) {
        mLowBandwidth = enable;
    }
}
