/*
 * Event whose Integer data is the state int passed to its constructor.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class NetEvent extends LoveEvent<Integer> {
    /**
     * 当前网络状态
     */
    private int state;

    public NetEvent(int state) {
        setData(state);

    }
}
