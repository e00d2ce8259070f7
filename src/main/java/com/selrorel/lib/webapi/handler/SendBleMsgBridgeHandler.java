/*
 * Bridges the JavaScript call "sendBleMsg" to native code: the raw data string is wrapped in an
 * event and posted through LoveBus, and the page is answered "ok" at once, without waiting for any
 * handling of the event.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.SendBleMsgEvent;

/**
 * 发送蓝牙设备命令
 */
public class SendBleMsgBridgeHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        SendBleMsgEvent event = new SendBleMsgEvent();
        event.setData(data);
        LoveBus.getLovelySeat().post(event);
        function.onCallBack("ok");
    }

    @Override
    public String getHandlerName() {
        return "sendBleMsg";
    }
}
