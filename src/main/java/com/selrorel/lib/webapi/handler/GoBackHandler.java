/*
 * Handles "goBack" by posting a GoBackHandlerEvent that carries only the web view, then replying
 * "ok". The payload is ignored.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.GoBackHandlerEvent;

/**
 * 返回
 */
public class GoBackHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        GoBackHandlerEvent event=new GoBackHandlerEvent(getBridgeWebView());
        LoveBus.getLovelySeat().post(event);
        // The fixed reply carries no outcome from the event's subscribers.
        function.onCallBack("ok");
    }

    @Override
    public String getHandlerName() {
        return "goBack";
    }


}
