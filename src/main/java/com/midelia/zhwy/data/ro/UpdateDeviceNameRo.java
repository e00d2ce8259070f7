/*
 * Holds a rename as an id and a new name set through setters; the id field is called globalId
 * here, not deviceGlobalId as in RemoveUserDeviceRo.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request that renames a device (TvboxApi.updateDeviceName).
 */
public class UpdateDeviceNameRo {
    private String globalId;
    private String deviceName;

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
