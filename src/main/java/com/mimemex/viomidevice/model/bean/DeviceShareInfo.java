/*
 * Plain holder of public string fields: a model, a device id and name, and an id and a name for
 * each side of the share.
 */
package com.mimemex.viomidevice.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceShareInfo implements Parcelable {
    public String model; //设备类别
    public String providerMid; //提供者米id
    public String providerName;
    public String acceptorMid; //接收者米id
    public String acceptorName;
    public String did; //设备id
    public String deviceName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
