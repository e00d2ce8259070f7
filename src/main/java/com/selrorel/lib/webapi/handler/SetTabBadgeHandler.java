/*
 * Handles "setTabBadge" by putting the bridge web view, the callback and the raw data into one
 * event posted through LoveBus; this method sends no reply.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.SetTabBadgeHandlerEvent;

/**
 * 更新TAB右上角 数字气泡
 */
public class SetTabBadgeHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        SetTabBadgeHandlerEvent event =  new SetTabBadgeHandlerEvent();
        event.setBridgeWebView(getBridgeWebView());
        event.setFunction(function);
        event.setData(data);
        // The page gets an answer only through the callback stored on the event.
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "setTabBadge";
    }
}
