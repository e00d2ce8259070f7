package com.mimemex.viomidevice.api;

import com.lanvirel.common.abstractdevice.AbstractDevice;

/** A row button of the device list: type 0 binds a cloud device, type 1 connects a local one. */
public interface DeviceActionCallBack {
    void action(AbstractDevice device, int type);
}
