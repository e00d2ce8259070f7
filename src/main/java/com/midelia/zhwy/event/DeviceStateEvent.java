/*
 * Event whose data is the state message string given on construction.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class DeviceStateEvent extends LoveEvent<String> {

    public DeviceStateEvent(String message) {
        setData(message);
    }
}
