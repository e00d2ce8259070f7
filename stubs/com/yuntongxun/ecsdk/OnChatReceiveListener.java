// Stand-in for the Yuntongxun ECSDK's OnChatReceiveListener, which no registry serves (method names
// as the SDK spells them).
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.List;

public interface OnChatReceiveListener {

    void OnReceivedMessage(ECMessage message);

    void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage notice);

    void onReceiveOfflineMessage(List<ECMessage> messages);

    void onReceiveOfflineMessageCompletion();

    void onOfflineMessageCount(int count);

    int onGetOfflineMessage();

    void onReceiveDeskMessage(ECMessage message);

    void onReceiveMessageNotify(ECMessageNotify notify);

    void onSoftVersion(String version, int mode);

    void onServicePersonVersion(int version);
}
