/*
 * Event carrying a device control result message as its String data.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class DeviceControlResultEvent extends LoveEvent<String> {
    public DeviceControlResultEvent(String resultMessage) {
        setData(resultMessage);
    }
}
