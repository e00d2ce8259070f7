/*
 * Event carrying the constructor's message string as its data.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class WxLoginEvent extends LoveEvent<String>{
    public WxLoginEvent(String msg){
        setData(msg);
    }
}
