package com.selrorel.lib.webapi.event;

import com.selrorel.lib.core.event.LoveEvent;

/**
 * 页面 openDoor：开门，不携带数据
 */
public class OpenDoorBridgeHandlerEvent extends LoveEvent<Object> {
}
