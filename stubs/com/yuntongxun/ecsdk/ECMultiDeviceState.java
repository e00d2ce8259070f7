// Stand-in for the Yuntongxun ECSDK's ECMultiDeviceState, which no registry serves: the account
// going on or off line on another device.
package com.yuntongxun.ecsdk;

import java.io.Serializable;

public class ECMultiDeviceState implements Serializable {

    private final ECDeviceType mDeviceType;
    private final boolean mOnline;

    public ECMultiDeviceState(ECDeviceType deviceType, boolean online) {
        mDeviceType = deviceType;
        mOnline = online;
    }

    public ECDeviceType getDeviceType() {
        return mDeviceType;
    }

    public boolean isOnline() {
        return mOnline;
    }
}
