package com.midelia.zhwy.vo;

/**
 * Content of a smart-watch alarm push (ECARE_*): the watch's name and phone number.
 */
public class WatchMsgBean {
    private String deviceName;
    private String devicePhone;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDevicePhone() {
        return devicePhone;
    }

}
