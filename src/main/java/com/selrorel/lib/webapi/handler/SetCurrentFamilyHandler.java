/*
 * Handles the "setCurrentFamily" bridge call by posting the raw data and the page's callback
 * together in one event through LoveBus.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.SetCurrentFamilyEvent;

/**
 * 设置当前家庭
 */
public class SetCurrentFamilyHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        SetCurrentFamilyEvent event = new SetCurrentFamilyEvent();
        event.setData(data);
        event.setFunction(function);
        // No reply is sent here; the callback travels on the event, so the page hears back only if
        // something that receives the event calls it.
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "setCurrentFamily";
    }
}
