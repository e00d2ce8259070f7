/*
 * Event whose String data is the message handed to the constructor.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class SendMsgH5 extends LoveEvent<String> {
    public SendMsgH5(String sendMsg) {
        setData(sendMsg);
    }
}
