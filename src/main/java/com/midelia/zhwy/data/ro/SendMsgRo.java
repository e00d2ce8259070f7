/*
 * Holds one SMS request as four strings set through setters, with nothing checked or combined
 * here.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request of an SMS: the number, the SMS action (e.g. SD_REGISTER_MSG) and its JSON parameters
 * (BasicCommonApi.sendFromSmsBase, TvboxApi.sendRemoteVideoMsg).
 */
public class SendMsgRo {
    private String phoneNum;
    private String action;
    /**
     * Kept as a String, so the parameters must already be serialized to JSON text by the caller;
     * an unset value stays null.
     */
    private String paramString;
    private String oemCode;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public String getOemCode() {
        return oemCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }
}
