/*
 * Pairs a device id with a list of GetVideoRecordBean entries; both are null until set.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.eventbus;

import java.util.List;

/**
 * 摄像头上报的录像列表。
 */
public class HistoryBus {
    private String device_id;
    /**
     * Stored and returned as given, not copied; GetVideoRecordBean declares no fields, so each
     * entry carries nothing beyond its place in the list.
     */
    private List<GetVideoRecordBean> get_video_record;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public List<GetVideoRecordBean> getGet_video_record() {
        return get_video_record;
    }

    public void setGet_video_record(List<GetVideoRecordBean> get_video_record) {
        this.get_video_record = get_video_record;
    }

    /** One recording entry as the camera reports it. */
    public static class GetVideoRecordBean {
    }
}
