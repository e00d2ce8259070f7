/*
 * Holds the phone's reply to a video call as six strings set through setters; responseType and
 * status are free strings, and no allowed set of values is checked here.
 */
package com.midelia.zhwy.data.ro;

/**
 * Answer of the phone to a video call request (TvboxApi.rptRemoteVideoResponse).
 */
public class RemoteVideoResponseRo {
    private String responseType;
    private String status;
    /**
     * deviceGlobalId, boxGlobalId and custGlobalId match the three id fields of SendRemoteVideoRo
     * by name and type, so the same id values can be carried from a request to its reply
     * unchanged.
     */
    private String deviceGlobalId;
    private String boxGlobalId;
    private String custGlobalId;
    /**
     * videoRecordId is also a field of TvRemoteVideoResponseRo.
     */
    private String videoRecordId;

    public String getResponseType() {
        return responseType;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getVideoRecordId() {
        return videoRecordId;
    }

    public void setVideoRecordId(String videoRecordId) {
        this.videoRecordId = videoRecordId;
    }
}
