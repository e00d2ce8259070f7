package com.midelia.videochat.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机通话账号（设备号）及可呼叫的管理处号码
 */
public class Account {
    private String deviceNo;
    private List<String> mobiles = new ArrayList<>();

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public List<String> getMobiles() {
        return mobiles;
    }
}
