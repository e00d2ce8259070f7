/*
 * Fixed once built: the three values are set only in the constructor and have getters but no
 * setters.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request that ends a phone-to-TV video call (TvboxApi.updateEndRemoteVideo).
 */
public class EndRemoteVideoRo {
    private String videoRecordId;
    private String custGlobalId;
    private String remoteType;

    /**
     * All three values are stored as given, null included.
     */
    public EndRemoteVideoRo(String videoRecordId, String custGlobalId, String remoteType) {
        this.videoRecordId = videoRecordId;
        this.custGlobalId = custGlobalId;
        this.remoteType = remoteType;
    }

    public String getVideoRecordId() {
        return videoRecordId;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public String getRemoteType() {
        return remoteType;
    }
}
