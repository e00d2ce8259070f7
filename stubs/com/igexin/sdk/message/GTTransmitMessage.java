// Stand-in for the Getui push SDK's GTTransmitMessage (com.igexin.sdk.message), which no registry
// serves: one pass-through push message, as PushManager.deliverPayload hands it to the app's intent
// service.
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private final String mMessageId;
    private final byte[] mPayload;

    public GTTransmitMessage(String messageId, byte[] payload) {
        mMessageId = messageId;
        mPayload = payload;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public byte[] getPayload() {
        return mPayload;
    }
}
