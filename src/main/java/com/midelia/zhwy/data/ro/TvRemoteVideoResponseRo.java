/*
 * Holds the reply to a TV-to-TV call as four strings set through setters; videoRecordId and
 * custGlobalId share their names with fields of RemoteVideoResponseRo.
 */
package com.midelia.zhwy.data.ro;

/**
 * Answer to a TV-to-TV video call request (TvboxApi.rptTvVideoResponse).
 */
public class TvRemoteVideoResponseRo {
    /**
     * agreeStatus is a String, not a boolean, so any value set is passed on as is; nothing here
     * limits its values.
     */
    private String agreeStatus;
    private String videoRecordId;
    private String busiType;
    private String custGlobalId;

    public String getAgreeStatus() {
        return agreeStatus;
    }

    public void setAgreeStatus(String agreeStatus) {
        this.agreeStatus = agreeStatus;
    }

    public String getVideoRecordId() {
        return videoRecordId;
    }

    public void setVideoRecordId(String videoRecordId) {
        this.videoRecordId = videoRecordId;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }
}
