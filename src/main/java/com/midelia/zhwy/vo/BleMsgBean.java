package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * What LiteBleHelper reports of a door station: its advert ("=type@name@data#" parsed into
 * reportType, deviceName and data), whether the phone is online, and the BLE state.
 */
public class BleMsgBean extends BaseValue {

    private static final long serialVersionUID = 1L;

    private String deviceName;
    private String rawData;
    private String reportType;
    private String[] data;
    private String bleOnline;
    private String bleState;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setData(String[] data) {
        this.data = data;
    }

    public void setBleOnline(String bleOnline) {
        this.bleOnline = bleOnline;
    }

    public String getBleState() {
        return bleState;
    }

    public void setBleState(String bleState) {
        this.bleState = bleState;
    }
}
