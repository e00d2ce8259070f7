/*
 * Event carrying the name string passed in as its data.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class VideoLiveEvent extends LoveEvent<String> {
    public VideoLiveEvent(String name){
        setData(name);
    }
}
