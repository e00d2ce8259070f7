/*
 * Forwards the page's start call as a MediaRecordStartEvent that holds the web view, the raw data
 * and the callback, and posts it on the bus without replying.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.MediaRecordStartEvent;

public class MediaRecordStartHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {

        MediaRecordStartEvent mediaRecordStartEvent = new MediaRecordStartEvent();
        mediaRecordStartEvent.setBridgeWebView(getBridgeWebView());
        mediaRecordStartEvent.setData(data);
        mediaRecordStartEvent.setFunction(function);

        // Any answer to the page has to go through the callback carried by this event.
        LoveBus.getLovelySeat().post(mediaRecordStartEvent);

    }

    @Override
    public String getHandlerName() {
        return "startFn";
    }
}
