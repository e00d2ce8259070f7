/*
 * Relays the page's recording call to the bus as a MediaRecordRecordingEvent filled with the
 * calling web view, the unparsed data and the callback.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.MediaRecordRecordingEvent;

public class MediaRecordRecordingHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {

        MediaRecordRecordingEvent mediaRecordRecordingEvent = new MediaRecordRecordingEvent();
        mediaRecordRecordingEvent.setBridgeWebView(getBridgeWebView());
        mediaRecordRecordingEvent.setData(data);
        mediaRecordRecordingEvent.setFunction(function);

        // All three fields are set before posting so the receiver gets a complete event; the reply
        // is left to it.
        LoveBus.getLovelySeat().post(mediaRecordRecordingEvent);
    }

    @Override
    public String getHandlerName() {
        return "recordingFn";
    }
}
