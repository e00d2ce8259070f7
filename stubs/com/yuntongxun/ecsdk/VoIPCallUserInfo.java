// Stand-in for the Yuntongxun ECSDK's VoIPCallUserInfo, which no registry serves: the caller's name
// and number shown to the far end.
package com.yuntongxun.ecsdk;

public class VoIPCallUserInfo {

    private final String mNickName;
    private final String mPhoneNumber;

    public VoIPCallUserInfo(String nickName, String phoneNumber) {
        mNickName = nickName;
        mPhoneNumber = phoneNumber;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }
}
