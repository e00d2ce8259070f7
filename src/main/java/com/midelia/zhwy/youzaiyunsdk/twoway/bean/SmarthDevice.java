package com.midelia.zhwy.youzaiyunsdk.twoway.bean;

import java.io.Serializable;

/**
 * A YZY device on the link: its uid, the MD5 of its password, its name, device type and state
 * (0 offline, 1 online, 2 subscribed).
 */
public class SmarthDevice implements Serializable {
    private String product_uid;
    private String product_pass;
    private String name;
    private int deviceType;
    private int state;

    public SmarthDevice(String product_uid, String product_pass, String name, int deviceType, int state) {
        this.product_uid = product_uid;
        this.product_pass = product_pass;
        this.name = name;
        this.deviceType = deviceType;
        this.state = state;
    }

    public String getProduct_uid() {
        return product_uid;
    }

    public String getProduct_pass() {
        return product_pass;
    }

    public String getName() {
        return name;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
