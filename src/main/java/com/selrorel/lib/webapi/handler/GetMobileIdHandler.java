/*
 * Handles "getMobileId" by posting a GetMobileIdEvent that carries only the page's callback.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.GetMobileIdEvent;

/**
 * 获取手机ID
 */
public class GetMobileIdHandler extends BaseBridgeHandler {


    @Override
    public void handler(String data, CallBackFunction function) {
        GetMobileIdEvent event = new GetMobileIdEvent();
        event.setFunction(function);
        // Neither payload nor web view is attached, and no reply is sent here, so the subscriber
        // must answer.
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "getMobileId";
    }
}
