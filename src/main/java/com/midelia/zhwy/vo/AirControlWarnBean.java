package com.midelia.zhwy.vo;

/**
 * Content of an AIR_CONTROL_WARN push: the air-conditioner controller's alarm and where it is.
 */
public class AirControlWarnBean {
    private String alarmType;
    private String deviceName;
    private String community;
    private String houseNum;

    public String getAlarmType() {
        return alarmType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getCommunity() {
        return community;
    }

    public String getHouseNum() {
        return houseNum;
    }

}
