/*
 * An event that asks for a door to open; the device id is stored as the event's data and read back
 * through getDevId, while the nickname and UID have their own fields.
 */
package com.midelia.lib.bell.event;

import com.selrorel.lib.core.event.LoveEvent;

/**
 * 开门：门禁设备 id、摄像头名称、摄像头 UID. The data is the device id.
 */
public class OpenDoorActionHandlerEvent extends LoveEvent<String> {
    private final String mNickName;
    private final String mUid;

    public OpenDoorActionHandlerEvent(String devId, String nickName, String uid) {
        setData(devId);
        mNickName = nickName;
        mUid = uid;
    }

    /**
     * This is the event's data, so it is null whenever the constructor got a null device id.
     */
    public String getDevId() {
        return getData();
    }

    public String getNickName() {
        return mNickName;
    }

    public String getUid() {
        return mUid;
    }
}
