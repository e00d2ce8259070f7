/*
 * Forwards a cease request from the page to the bus as a MediaRecordCeaseEvent that holds the web
 * view, the raw data and the callback.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.MediaRecordCeaseEvent;

public class MediaRecordCeaseHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {

        MediaRecordCeaseEvent mediaRecordCeaseEvent = new MediaRecordCeaseEvent();
        mediaRecordCeaseEvent.setBridgeWebView(getBridgeWebView());
        mediaRecordCeaseEvent.setData(data);
        mediaRecordCeaseEvent.setFunction(function);

        // No reply is sent here; the receiver of the event answers the page through the stored
        // callback.
        LoveBus.getLovelySeat().post(mediaRecordCeaseEvent);

    }

    @Override
    public String getHandlerName() {
        return "ceaseFn";
    }
}
