// Stand-in for liblinphone 3.x's org.linphone.core.LinphoneCoreListenerBase, which no registry
// serves: a listener that ignores every callback until overridden.
package org.linphone.core;

public class LinphoneCoreListenerBase implements LinphoneCoreListener {

    @Override
    public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
    }

    @Override
    public void messageReceived(LinphoneCore lc, LinphoneChatRoom room, LinphoneChatMessage message) {
    }
}
