/*
 * A mutable state event for a sub-device behind a gateway. It holds the sub-device's uid and type
 * strings, the gateway uid, an int isOpen, double humidity and temperature, and an int light
 * value. Nothing here ties a field to sonDevice_type, and any field not set keeps its default of
 * null, 0 or 0.0.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.eventbus;

/**
 * 灯或插座开关状态，以及温湿度传感器的读数。
 */
public class LampBus {
    private String sonDevice_uid;
    private String sonDevice_type;
    private String gateway_uid;
    /**
     * An int rather than a boolean, so any int can be stored and read back.
     */
    private int isOpen;
    /**
     * Humidity and temperature are doubles, so fractional readings such as 23.5 are kept as they
     * are.
     */
    private double humidity;
    private double temperature;
    private int light;

    public String getSonDevice_uid() {
        return sonDevice_uid;
    }

    public void setSonDevice_uid(String sonDevice_uid) {
        this.sonDevice_uid = sonDevice_uid;
    }

    public String getSonDevice_type() {
        return sonDevice_type;
    }

    public void setSonDevice_type(String sonDevice_type) {
        this.sonDevice_type = sonDevice_type;
    }

    public String getGateway_uid() {
        return gateway_uid;
    }

    public void setGateway_uid(String gateway_uid) {
        this.gateway_uid = gateway_uid;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public double getHumidity() {
        return humidity;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }
}
