/*
 * Relays the page's play-cease call to the bus as a MediaRecordPlayCeaseEvent with the web view,
 * the raw data and the callback, all set before posting.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.MediaRecordPlayCeaseEvent;

public class MediaRecordPlayCeaseHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {

        MediaRecordPlayCeaseEvent mediaRecordPlayCeaseEvent = new MediaRecordPlayCeaseEvent();
        mediaRecordPlayCeaseEvent.setBridgeWebView(getBridgeWebView());
        mediaRecordPlayCeaseEvent.setData(data);
        mediaRecordPlayCeaseEvent.setFunction(function);

        // The callback is not invoked here; answering the page is up to the event's receiver.
        LoveBus.getLovelySeat().post(mediaRecordPlayCeaseEvent);
    }

    @Override
    public String getHandlerName() {
        return "playCeaseFn";
    }
}
