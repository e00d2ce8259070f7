/*
 * Handles "setOffLineCache" by packing the bridge web view, the raw data and the page's callback
 * into one event and posting it through LoveBus.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.SetOffLineCacheBridgeHandlerEvent;

/**
 * 设置离线缓存
 */
public class SetOffLineCacheBridgeHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        SetOffLineCacheBridgeHandlerEvent event = new SetOffLineCacheBridgeHandlerEvent();
        event.setBridgeWebView(getBridgeWebView());
        event.setData(data);
        event.setFunction(function);
        // Posting is the last step, so all three fields are filled before the event leaves;
        // nothing replies here, and the page's answer depends on the callback carried by the
        // event.
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "setOffLineCache";
    }
}
