package com.lanvirel.common.share;

import com.lanvirel.common.device.Device;

/** A share offered to this account: the message id the answer names, the device and its status. */
public class SharedRequest {
    private final String mMessageId;
    private final Device mSharedDevice;
    private ShareStatus mShareStatus;

    public SharedRequest(String messageId, Device sharedDevice, ShareStatus shareStatus) {
        mMessageId = messageId;
        mSharedDevice = sharedDevice;
        mShareStatus = shareStatus;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public Device getSharedDevice() {
        return mSharedDevice;
    }

    public ShareStatus getShareStatus() {
        return mShareStatus;
    }

    public void setShareStatus(ShareStatus shareStatus) {
        mShareStatus = shareStatus;
    }
}
