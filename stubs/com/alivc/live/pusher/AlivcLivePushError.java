// Stand-in for the Aliyun live pusher SDK's AlivcLivePushError, which no registry serves: an error
// code and its message.
package com.alivc.live.pusher;

public class AlivcLivePushError {

    private final int mCode;
    private final String mMsg;

    public AlivcLivePushError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }
}
