/*
 * Event that holds only a jsbridge callback; it has no view, and the callback stays null until
 * setFunction runs.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.event.LoveEvent;

public class LogoutEvent extends LoveEvent<String>{
    private CallBackFunction function;

    public void setFunction(CallBackFunction function) {
        this.function = function;
    }

    public CallBackFunction getFunction() {
        return function;
    }
}
