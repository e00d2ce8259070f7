/*
 * An event that asks to view a door's camera, built like the open-door event: the device id is the
 * event's data, and the name and UID are kept in their own fields.
 */
package com.midelia.lib.bell.event;

import com.selrorel.lib.core.event.LoveEvent;

/**
 * 查看门口：设备 id、名称、摄像头 UID. The data is the device id.
 */
public class OpenDoorDetailHandlerEvent extends LoveEvent<String> {
    private final String mNickName;
    private final String mUid;

    public OpenDoorDetailHandlerEvent(String devId, String nickName, String uid) {
        setData(devId);
        mNickName = nickName;
        mUid = uid;
    }

    /**
     * This is the stored event data, so it is null when the device id given was null.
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
