/*
 * Handles the "sendControlCMD" bridge call by posting the raw data together with the current
 * bridge web view through LoveBus, then replying "ok" without waiting for the event to be handled.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.SendDeviceCmdBridgeHandlerEvent;

/**
 * 发送设备控制命令
 */
public class SendDeviceCmdBridgeHandler extends BaseBridgeHandler {

    public static final String DEVICE_ID_FLAG = "deviceId";
    public static final String CMD_FLAG = "cmd";

    @Override
    public void handler(String data, CallBackFunction function) {
        // The data string is posted exactly as received and is not parsed here.
        LoveBus.getLovelySeat().post(new SendDeviceCmdBridgeHandlerEvent(data, getBridgeWebView()));

        function.onCallBack("ok");
    }

    @Override
    public String getHandlerName() {
        return "sendControlCMD";
    }
}
