/*
 * Forwards the "getIBeaconInfo" payload, web view and callback in a GetIbeaconInfoEvent.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.GetIbeaconInfoEvent;

/**
 * 获取ibeacon信息
 */
public class GetIbeaconInfoBridgeHandler extends BaseBridgeHandler {


    @Override
    public void handler(String data, CallBackFunction function) {
        GetIbeaconInfoEvent event=new GetIbeaconInfoEvent();
        event.setBridgeWebView(getBridgeWebView());
        event.setData(data);
        event.setFunction(function);
        // This method never replies, so the page receives an answer only if the event's subscriber
        // invokes the callback.
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "getIBeaconInfo";
    }


}
