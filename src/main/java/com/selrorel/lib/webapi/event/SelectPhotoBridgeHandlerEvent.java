/*
 * Describes a photo selection: a function name, a count, an edit flag, a type, a width and a
 * height, plus the BridgeWebView it belongs to. All numeric and flag fields are boxed, so null
 * means the value was never set.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrorel.lib.core.event.LoveEvent;

public class SelectPhotoBridgeHandlerEvent extends LoveEvent<Object> {

    private String fuunctionName;

    private Integer count;

    private Boolean isEdit;

    private Integer type;

    private BridgeWebView bridgeWebView;

    private Integer width;

    private Integer height;

    /**
     * Leaves every field null; callers fill in what they need through the setters.
     */
    public SelectPhotoBridgeHandlerEvent(){ }

    /**
     * Sets only the function name, count and view; isEdit, type, width and height stay null until
     * their setters run. Unboxing a null getter into int or boolean throws a NullPointerException.
     */
    public SelectPhotoBridgeHandlerEvent(String fuunctionName,Integer count,BridgeWebView bridgeWebView){
        this.setFuunctionName(fuunctionName);
        this.setCount(count);
        this.setBridgeWebView(bridgeWebView);
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }

    public Boolean getEdit() {
        return isEdit;
    }

    public void setEdit(Boolean edit) {
        isEdit = edit;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getFuunctionName() {
        return fuunctionName;
    }

    public void setFuunctionName(String fuunctionName) {
        this.fuunctionName = fuunctionName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }
}
