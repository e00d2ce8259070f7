/*
 * Holds a video call request as eight strings set through setters: a mobile and a family id for
 * each side, plus deviceGlobalId, boxGlobalId and custGlobalId, the three ids
 * RemoteVideoResponseRo also carries.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request of a video call from the phone to a family TV (TvboxApi.sendRemoteVideo).
 */
public class SendRemoteVideoRo {
    private String remoteType;
    /**
     * snedMobile and sendFamilyId describe the sending side, recipientsMobile and
     * recipientsFamilyId the receiving side; nothing here ties each mobile to its family id.
     */
    private String snedMobile;
    private String recipientsMobile;
    private String sendFamilyId;
    private String recipientsFamilyId;
    /**
     * The three ids below are independent strings; the class does not check that they belong to
     * the same device or family.
     */
    private String deviceGlobalId;
    private String boxGlobalId;
    private String custGlobalId;

    public String getRemoteType() {
        return remoteType;
    }

    public void setRemoteType(String remoteType) {
        this.remoteType = remoteType;
    }

    public String getSnedMobile() {
        return snedMobile;
    }

    public void setSnedMobile(String snedMobile) {
        this.snedMobile = snedMobile;
    }

    public String getRecipientsMobile() {
        return recipientsMobile;
    }

    public void setRecipientsMobile(String recipientsMobile) {
        this.recipientsMobile = recipientsMobile;
    }

    public String getSendFamilyId() {
        return sendFamilyId;
    }

    public void setSendFamilyId(String sendFamilyId) {
        this.sendFamilyId = sendFamilyId;
    }

    public String getRecipientsFamilyId() {
        return recipientsFamilyId;
    }

    public void setRecipientsFamilyId(String recipientsFamilyId) {
        this.recipientsFamilyId = recipientsFamilyId;
    }

    public String getDeviceGlobalId() {
        return deviceGlobalId;
    }

    public void setDeviceGlobalId(String deviceGlobalId) {
        this.deviceGlobalId = deviceGlobalId;
    }

    public String getBoxGlobalId() {
        return boxGlobalId;
    }

    public void setBoxGlobalId(String boxGlobalId) {
        this.boxGlobalId = boxGlobalId;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }
}
