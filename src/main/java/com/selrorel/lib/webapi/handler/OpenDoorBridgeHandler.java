/*
 * Posts an empty OpenDoorBridgeHandlerEvent, with no data or web view, and answers the page "ok"
 * at once.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.OpenDoorBridgeHandlerEvent;

/**
 * H5调用 开锁
 */
public class OpenDoorBridgeHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        OpenDoorBridgeHandlerEvent event = new OpenDoorBridgeHandlerEvent();
        LoveBus.getLovelySeat().post(event);
        // The fixed reply is sent after posting, whatever the event leads to.
        function.onCallBack("ok");
    }

    @Override
    public String getHandlerName() {
        return "openDoor";
    }
}
