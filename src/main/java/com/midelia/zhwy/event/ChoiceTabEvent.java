/*
 * Event carrying the constructor's message string as its data.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class ChoiceTabEvent extends LoveEvent<String> {

    public ChoiceTabEvent(String msg) {
       setData(msg);
    }
}
