package com.midelia.lib.bell.event;

import com.selrorel.lib.core.event.LoveEvent;

/**
 * A door-bell call is being looked at. Its data is the guard device id; the name and camera uid
 * are what the posting screens have at hand.
 */
public class OpenDoorDetailHandlerEvent extends LoveEvent<String> {

    public OpenDoorDetailHandlerEvent(String devId, String nickName, String devUid) {
        setData(devId);
    }
}
