/*
 * Turns the page's continue-play call into a MediaRecordContinuePlayEvent carrying the calling web
 * view, the unparsed data string and the callback, and posts it on the bus.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.MediaRecordContinuePlayEvent;

public class MediaRecordContinuePlayHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {

        MediaRecordContinuePlayEvent mediaRecordContinuePlayEvent = new MediaRecordContinuePlayEvent();
        mediaRecordContinuePlayEvent.setBridgeWebView(getBridgeWebView());
        mediaRecordContinuePlayEvent.setData(data);
        mediaRecordContinuePlayEvent.setFunction(function);

        // The method ends after posting, so the page hears back only if a receiver of the event
        // calls the callback.
        LoveBus.getLovelySeat().post(mediaRecordContinuePlayEvent);
    }

    @Override
    public String getHandlerName() {
        return "continuePlayFn";
    }
}
