// Stand-in for liblinphone 3.x's org.linphone.core.LinphoneCoreListener, which no registry serves:
// the core's callbacks the app listens to.
package org.linphone.core;

public interface LinphoneCoreListener {

    void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message);

    void messageReceived(LinphoneCore lc, LinphoneChatRoom room, LinphoneChatMessage message);
}
