package com.midelia.lib.bell.common;

import com.tutk.IOTC.Camera;

/**
 * A TUTK camera with the name shown for it, its UID and the viewing account; LastAudioMode keeps
 * the audio state (0 none, 1 listening, 2 speaking) to restore when the view comes back.
 */
public class MyCamera extends Camera {
    public int LastAudioMode;
    private final String mName;
    private final String mUID;
    private final String mAcc;
    private final String mPwd;

    public MyCamera(String name, String uid, String acc, String pwd) {
        mName = name;
        mUID = uid;
        mAcc = acc;
        mPwd = pwd;
    }

    public String getName() {
        return mName;
    }

    public String getUID() {
        return mUID;
    }

    public String getAccount() {
        return mAcc;
    }

    public String getPassword() {
        return mPwd;
    }
}
