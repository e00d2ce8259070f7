/*
 * Event whose String data is the message given on construction.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class VoiceControlReceiveEvent extends LoveEvent<String>{
    public VoiceControlReceiveEvent(String message){
        setData(message);
    }
}
