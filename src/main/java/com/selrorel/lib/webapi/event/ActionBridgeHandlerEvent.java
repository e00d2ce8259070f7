/*
 * Carries an action request as a LoveEvent with an Object payload type. It holds a url, type,
 * title, an optional color and a specialType, together with the BridgeWebView the request belongs
 * to.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrorel.lib.core.event.LoveEvent;

public class ActionBridgeHandlerEvent extends LoveEvent<Object> {

    private String url;
    private String type;
    private String title;
    private String specialType;
    private String color;

    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    private BridgeWebView bridgeWebView;

    /**
     * This five-argument form assigns the fields directly and leaves color null. Both overloads
     * take only Strings before the view, so the argument count picks the form: with five arguments
     * the fourth string becomes specialType, and with six the fourth is color and the fifth
     * specialType.
     */
    public ActionBridgeHandlerEvent(String url, String type, String title ,String specialtype ,BridgeWebView bridgeWebView) {
        this.url = url;
        this.type = type;
        this.title = title;
        this.specialType = specialtype;
        this.bridgeWebView = bridgeWebView;
    }

    /**
     * This six-argument form sets every field, color included, through the setters.
     */
    public ActionBridgeHandlerEvent(String url, String type, String title,String color ,String specialtype, BridgeWebView bridgeWebView) {
        setUrl(url);
        setType(type);
        setTitle(title);
        setColor(color);
        setSpecialType(specialtype);
        setBridgeWebView(bridgeWebView);

    }

    public String getColor() {
        return color;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
