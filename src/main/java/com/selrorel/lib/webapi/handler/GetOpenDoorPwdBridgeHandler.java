/*
 * Forwards the "getOpenDoorPwd" payload, web view and callback in a
 * GetOpenDoorPwdBridgeHandlerEvent.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.GetOpenDoorPwdBridgeHandlerEvent;

/**
 * 获取开门密码
 */
public class GetOpenDoorPwdBridgeHandler extends BaseBridgeHandler {


    @Override
    public void handler(String data, CallBackFunction function) {
        GetOpenDoorPwdBridgeHandlerEvent event = new GetOpenDoorPwdBridgeHandlerEvent();
        event.setBridgeWebView(getBridgeWebView());
        event.setData(data);
        event.setFunction(function);
        // This method never calls the callback, so any answer to the page comes from whoever
        // receives the event.
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "getOpenDoorPwd";
    }


}
