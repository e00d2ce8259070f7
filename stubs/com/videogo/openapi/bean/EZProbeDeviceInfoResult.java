// Stand-in for the EZVIZ open SDK's openapi.bean.EZProbeDeviceInfoResult, which no registry serves:
// a device that is online and can be added.
package com.videogo.openapi.bean;

public class EZProbeDeviceInfoResult {

    private final String mDeviceSerial;

    public EZProbeDeviceInfoResult(String deviceSerial) {
        mDeviceSerial = deviceSerial;
    }

    public String getDeviceSerial() {
        return mDeviceSerial;
    }
}
