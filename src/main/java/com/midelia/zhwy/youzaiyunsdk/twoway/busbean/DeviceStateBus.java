/*
 * A mutable event holding a device uid and an int status. Unset, the uid is null and the status 0,
 * which matches the offline value in the class comment.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.busbean;

/**
 * 设备上下线：设备 uid 与状态（1 在线，0 离线）。
 */
public class DeviceStateBus {
    private String device_uid;
    private int statu;

    public String getDevice_uid() {
        return device_uid;
    }

    public void setDevice_uid(String device_uid) {
        this.device_uid = device_uid;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }
}
