package com.midelia.lib.bell.event;

import com.selrorel.lib.core.event.LoveEvent;

/**
 * "发消息给服务开门": a door screen asks for the guard device to be opened. Its data is the guard
 * device id; the camera's name and uid only say which intercom asked.
 */
public class OpenDoorActionHandlerEvent extends LoveEvent<String> {

    public OpenDoorActionHandlerEvent(String guardDeviceId, String cameraName, String cameraUid) {
        setData(guardDeviceId);
    }
}
