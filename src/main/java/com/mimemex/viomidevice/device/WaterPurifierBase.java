package com.mimemex.viomidevice.device;

import android.os.Parcel;

import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.lanvirel.common.device.Device;

/** A cloud appliance of this module (purifier, fridge, hood, kettle...) as the device list holds it. */
public class WaterPurifierBase extends AbstractDevice {

    public WaterPurifierBase(Device device) {
        super(device);
    }

    protected WaterPurifierBase(Parcel in) {
        super(in);
    }

    public static final Creator<WaterPurifierBase> CREATOR = new Creator<WaterPurifierBase>() {
        @Override
        public WaterPurifierBase createFromParcel(Parcel in) {
            return new WaterPurifierBase(in);
        }

        @Override
        public WaterPurifierBase[] newArray(int size) {
            return new WaterPurifierBase[size];
        }
    };
}
