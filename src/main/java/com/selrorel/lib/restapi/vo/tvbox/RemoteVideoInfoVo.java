/*
 * Records the outcome of one remote video session: videoRecordId names it and status holds a
 * String code. The same videoRecordId field appears in RemoteVideoResponseVo, which lets the two
 * be matched by that id.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 一次远程视频的记录
 */
public class RemoteVideoInfoVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 视频记录ID
     */
    protected String videoRecordId;

    /**
     * "1" 成功, "2" 失败
     */
    protected String status;

    public String getVideoRecordId() {
        return videoRecordId;
    }

    public void setVideoRecordId(String videoRecordId) {
        this.videoRecordId = videoRecordId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
