/*
 * Family switch event: the page's String payload rides in LoveEvent, and the only added state is
 * the jsbridge callback, which holds null until setFunction is called.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.event.LoveEvent;

/**
 * 页面 setCurrentFamily：切换当前家庭，data 为页面传入的家庭
 */
public class SetCurrentFamilyEvent extends LoveEvent<String> {

    private CallBackFunction function;

    public CallBackFunction getFunction() {
        return function;
    }

    public void setFunction(CallBackFunction function) {
        this.function = function;
    }
}
