package com.lanvirel.common.devicelog;

/** The query of CloudApi.getUserDeviceData (sent through Gson): device, key and time range. */
public class DeviceLogQueryParams {
    public String did;
    public String key;
    public long time_start;
    public long time_end;
}
