/*
 * Event carrying a tab id string as its data.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class SetTabBadgeEvent extends LoveEvent<String> {
    public SetTabBadgeEvent(String tabId){
        setData(tabId);
    }
}
