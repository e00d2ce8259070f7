/*
 * An event with the gateway uid, the sonDevice_type string and an int alarm value. Strings start
 * null and alarm 0, so an unset alarm cannot be told apart from a reported 0.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.eventbus;

/**
 * 报警器状态。
 */
public class AlarmCloseBus {
    private String gateway_uid;
    private String sonDevice_type;
    private int alarm;

    public String getGateway_uid() {
        return gateway_uid;
    }

    public void setGateway_uid(String gateway_uid) {
        this.gateway_uid = gateway_uid;
    }

    public String getSonDevice_type() {
        return sonDevice_type;
    }

    public void setSonDevice_type(String sonDevice_type) {
        this.sonDevice_type = sonDevice_type;
    }

    public int getAlarm() {
        return alarm;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }
}
