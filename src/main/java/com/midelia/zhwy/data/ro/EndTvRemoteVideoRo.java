/*
 * Same shape as EndRemoteVideoRo but mutable: a record id and a business type, each set through
 * its setter after construction and null until then.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request that ends a TV-to-TV video call (TvboxApi.updateEndTvVideo).
 */
public class EndTvRemoteVideoRo {
    private String videoRecordId;
    private String busiType;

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
}
