/*
 * Holds a push client id update as five strings set through setters; mobile, clientId, appCode and
 * oemCode have the same names as fields of LoginRo.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request that stores the push client id of a user (BasicCommonApi.updateFingerClientIdFromUcBase).
 */
public class UpdateClientIdRo {
    private String mobile;
    private String clientId;
    /**
     * channel is the one field here with no counterpart in LoginRo; it is a free string with no
     * value set checked.
     */
    private String channel;
    private String appCode;
    private String oemCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getOemCode() {
        return oemCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }
}
