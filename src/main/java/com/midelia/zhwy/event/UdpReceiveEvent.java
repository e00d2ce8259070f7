/*
 * Event whose data is the received message string from its constructor.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class UdpReceiveEvent extends LoveEvent<String>{
    public UdpReceiveEvent(String message){
        setData(message);
    }
}
