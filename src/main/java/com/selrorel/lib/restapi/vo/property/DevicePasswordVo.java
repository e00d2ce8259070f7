/*
 * Pairs an access-control device's serial number with its Bluetooth door password as two plain
 * String properties; the getters return the stored references as they are, and neither setter
 * checks for null or format.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 门禁设备的蓝牙开门密码
 */
public class DevicePasswordVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 设备序列号
     */
    protected String deviceSn;

    /**
     * 密码
     */
    protected String password;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
