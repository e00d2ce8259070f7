/*
 * Wraps a list of DevicesBean entries. The list is stored and returned as given, not copied, and
 * is null until setDevices is called, so callers iterating it must check for null first.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.connectdevice.bean;

import java.util.List;

/**
 * The account's device list as the link reports it.
 */
public class DeviceListBean {
    private List<DevicesBean> devices;

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }

    /**
     * One entry: a device id string and a numeric device type, which are null and 0 until set.
     */
    public static class DevicesBean {
        private String device_id;
        private int device_type;

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public int getDevice_type() {
            return device_type;
        }

        public void setDevice_type(int device_type) {
            this.device_type = device_type;
        }
    }
}
