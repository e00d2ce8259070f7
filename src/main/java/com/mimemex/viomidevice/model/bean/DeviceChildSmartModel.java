package com.mimemex.viomidevice.model.bean;

import com.lanvirel.common.abstractdevice.AbstractDevice;

/** A device row of the list (type {@link #DEVICE_CHILD_SMART_TYPE}). */
public class DeviceChildSmartModel extends WebBaseModel {
    public AbstractDevice device;
    public int drawableId;
    public String state;

    public DeviceChildSmartModel() {
        type = DEVICE_CHILD_SMART_TYPE;
    }
}
