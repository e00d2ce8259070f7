package com.selrorel.lib.webapi.event;

import com.selrorel.lib.core.event.LoveEvent;

/**
 * 页面 sendBleMsg：经蓝牙发送 data 中的消息
 */
public class SendBleMsgEvent extends LoveEvent<String> {
}
