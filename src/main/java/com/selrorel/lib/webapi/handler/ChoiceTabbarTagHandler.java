/*
 * Forwards the "choiceTabbarTag" payload and callback in a ChoiceTabbarTagEvent, without the web
 * view.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.ChoiceTabbarTagEvent;

/**
 * 切换标签
 */
public class ChoiceTabbarTagHandler extends BaseBridgeHandler {
    @Override
    public void handler(String s, CallBackFunction callBackFunction) {
        ChoiceTabbarTagEvent event=new ChoiceTabbarTagEvent();
        event.setData(s);
        event.setFunction(callBackFunction);
        // This method sends no reply, so the page gets an answer only if a subscriber invokes the
        // callback.
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "choiceTabbarTag";
    }
}
