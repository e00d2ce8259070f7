/*
 * Toast event: LoveEvent carries the String text, and the only extra field is the jsbridge
 * callback, which stays null until setFunction is called.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.event.LoveEvent;

/**
 * 页面 toast：提示 data 中的文字
 */
public class ToastBridgeHandlerEvent extends LoveEvent<String> {

    private CallBackFunction function;

    public CallBackFunction getFunction() {
        return function;
    }

    public void setFunction(CallBackFunction function) {
        this.function = function;
    }
}
