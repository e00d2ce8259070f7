// Stand-in for liblinphone 3.x's org.linphone.core.LinphoneChatRoom, which no registry serves: the
// messages exchanged with one peer, oldest first, and how many are unread.
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

public class LinphoneChatRoom {

    private final LinphoneAddress mPeer;
    private final List<LinphoneChatMessage> mHistory = new ArrayList<>();
    private int mUnread;

    LinphoneChatRoom(LinphoneAddress peer) {
        mPeer = peer;
    }

    public LinphoneAddress getPeerAddress() {
        return mPeer;
    }

    public LinphoneChatMessage createLinphoneChatMessage(String text) {
        return new LinphoneChatMessage(text, true);
    }

    public void sendChatMessage(LinphoneChatMessage message) {
        mHistory.add(message);
        message.runGivesState(LinphoneChatMessage.State.InProgress);
    }

    /** The last {@code limit} messages, oldest first. */
    public LinphoneChatMessage[] getHistory(int limit) {
        int from = Math.max(0, mHistory.size() - limit);
        List<LinphoneChatMessage> last = mHistory.subList(from, mHistory.size());
        return last.toArray(new LinphoneChatMessage[0]);
    }

    public void markAsRead() {
        mUnread = 0;
    }

    public int getUnreadMessagesCount() {
        return mUnread;
    }

    LinphoneChatMessage receive(String text) {
        LinphoneChatMessage message = new LinphoneChatMessage(text, false);
        mHistory.add(message);
        mUnread++;
        return message;
    }
}
