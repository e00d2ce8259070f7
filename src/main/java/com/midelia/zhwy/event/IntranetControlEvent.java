/*
 * Event whose Integer data is the nettype int, autoboxed in the constructor.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class IntranetControlEvent extends LoveEvent<Integer> {
    public IntranetControlEvent(int nettype) {
        setData(nettype);
    }


}
