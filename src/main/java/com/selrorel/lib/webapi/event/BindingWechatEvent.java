/*
 * Event with a String payload type that also carries the page's bridge callback for a reply.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.event.LoveEvent;

/**
 * 页面 bindingWechat：绑定微信，由订阅者经 function 回复页面
 */
public class BindingWechatEvent extends LoveEvent<String> {

    /**
     * Null until setFunction is called; the getter hands it back without any check.
     */
    private CallBackFunction function;

    public CallBackFunction getFunction() {
        return function;
    }

    public void setFunction(CallBackFunction function) {
        this.function = function;
    }
}
