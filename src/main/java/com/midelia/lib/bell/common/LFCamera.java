package com.midelia.lib.bell.common;

import com.tutk.IOTC.Camera;

import java.util.UUID;

/**
 * The door-bell view's TUTK camera: name, UID, viewing account, a per-instance UUID that its
 * messages carry as "requestDevice", and the audio mode to restore (0 none, 1 listen, 2 speak).
 */
public class LFCamera extends Camera {
    public int lastAudioMode;
    private final String mUUID = UUID.randomUUID().toString();
    private final String mName;
    private final String mUID;
    private final String mAcc;
    private final String mPwd;

    public LFCamera(String name, String uid, String acc, String pwd) {
        mName = name;
        mUID = uid;
        mAcc = acc;
        mPwd = pwd;
    }

    public String getUUID() {
        return mUUID;
    }

    public String getName() {
        return mName;
    }

    public String getUID() {
        return mUID;
    }
}
