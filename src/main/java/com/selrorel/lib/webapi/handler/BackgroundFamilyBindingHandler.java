/*
 * Handles "putDeviceIntoDb" by posting a BackgroundFamilyBindingEvent with the page's callback and
 * web view.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.BackgroundFamilyBindingEvent;
import com.midelia.lib.base.utils.LogUtils;

public class BackgroundFamilyBindingHandler extends BaseBridgeHandler {

    @Override
    public void handler( String data, CallBackFunction function) {
        LogUtils.d("putDeviceIntoDb", "handler: ");
        BackgroundFamilyBindingEvent event=new BackgroundFamilyBindingEvent();
        event.setFunction(function);
        event.setBridgeWebView(getBridgeWebView());
        // A fixed marker string replaces the page's payload as the event data, so the incoming
        // data never reaches the subscriber.
        event.setData("入库");
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "putDeviceIntoDb";
    }


}
