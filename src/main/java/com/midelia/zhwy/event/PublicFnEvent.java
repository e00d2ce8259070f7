/*
 * Event carrying the constructor's message string as its data.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class PublicFnEvent extends LoveEvent<String> {
    public PublicFnEvent(String message){
        setData(message);
    }
}
