/*
 * Answers a TV video request with the record id, a business type and the video address, all
 * Strings with plain accessors. Its videoRecordId matches the field of the same name in
 * RemoteVideoInfoVo, so a later result can be tied back to this response by comparing the two.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 电视视频请求的应答
 */
public class RemoteVideoResponseVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 视频记录ID
     */
    protected String videoRecordId;

    /**
     * 业务类型
     */
    protected String busiType;

    /**
     * 视频地址
     */
    protected String address;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
