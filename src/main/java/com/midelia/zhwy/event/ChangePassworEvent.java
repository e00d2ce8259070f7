/*
 * Event whose Boolean data is the flag passed to the constructor.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class ChangePassworEvent extends LoveEvent<Boolean> {

    public ChangePassworEvent(boolean isChange) {
        setData(isChange);
    }
}
