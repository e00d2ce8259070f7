/*
 * Handles "updateOffLineStorage" by posting one event holding the bridge web view, the raw data
 * and the page's callback through LoveBus; this method sends no reply itself, leaving the answer
 * to the callback carried by the event.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.UpdateOffLineStorageEvent;

/**
 * 更新缓存
 */
public class UpdateOffLineStorageHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        UpdateOffLineStorageEvent event = new UpdateOffLineStorageEvent();
        event.setBridgeWebView(getBridgeWebView());
        event.setData(data);
        event.setFunction(function);
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "updateOffLineStorage";
    }
}
