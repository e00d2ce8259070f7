/*
 * Handles "toast" by posting the raw data and the page's callback in one event through LoveBus,
 * then replying "ok" directly.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.ToastBridgeHandlerEvent;

/**
 * 进行Toast提示
 */
public class ToastBridgeHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        ToastBridgeHandlerEvent event = new ToastBridgeHandlerEvent();
        event.setData(data);
        event.setFunction(function);

        LoveBus.getLovelySeat().post(event);

        // The callback is both stored on the event and called here, so a receiver that also calls
        // it would answer the page a second time.
        function.onCallBack("ok");
    }

    @Override
    public String getHandlerName() {
        return "toast";
    }
}
