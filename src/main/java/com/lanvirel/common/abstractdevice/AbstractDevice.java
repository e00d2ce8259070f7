/*
 * Wraps a Device so it can travel between screens as a Parcelable and be compared as a key.
 * writeToParcel and the Parcel constructor write and read the same ten fields in the same order.
 * The enum fields travel by name and are restored with valueOf, and the owner travels as two
 * strings. Getters delegate to the wrapped Device, and equality uses only device id and connection
 * type.
 */
package com.lanvirel.common.abstractdevice;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvirel.common.device.ConnectionType;
import com.lanvirel.common.device.Device;
import com.lanvirel.common.people.People;

/**
 * The app's handle on one device, passed between screens as a Parcelable. Two handles are equal
 * when they name the same device id over the same connection.
 */
public class AbstractDevice implements Parcelable {
    /**
     * The same Device object is returned by getDevice, so a setName on it shows through every
     * getter here.
     */
    private final Device mDevice;

    public AbstractDevice(Device device) {
        mDevice = device;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on one
     * side without the other misreads every later field.
     */
    protected AbstractDevice(Parcel in) {
        Device.Ownership ownership = Device.Ownership.valueOf(in.readString());
        String ownerId = in.readString();
        String ownerName = in.readString();
        String deviceId = in.readString();
        String model = in.readString();
        String name = in.readString();
        String address = in.readString();
        boolean online = in.readByte() != 0;
        String token = in.readString();
        ConnectionType type = ConnectionType.valueOf(in.readString());
        // A null owner id rebuilds no owner; a present one becomes a People without an access
        // token, so isOauth() is false for it.
        mDevice = new Device(deviceId, model, name, address, online, ownership,
                ownerId == null ? null : new People(ownerId, ownerName), token, type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Devices marked MINE or NOONES by Device.fromCloud have no owner, so two null strings are
        // written here.
        People owner = mDevice.getOwnerInfo();
        dest.writeString(mDevice.getOwnership().name());
        dest.writeString(owner == null ? null : owner.getUserId());
        dest.writeString(owner == null ? null : owner.getUserName());
        dest.writeString(mDevice.getDeviceId());
        dest.writeString(mDevice.getDeviceModel());
        dest.writeString(mDevice.getName());
        dest.writeString(mDevice.getAddress());
        // The boolean goes as one byte, 1 or 0; the reader takes any non-zero byte as online.
        dest.writeByte((byte) (mDevice.isOnline() ? 1 : 0));
        dest.writeString(mDevice.getToken());
        dest.writeString(mDevice.getConnectionType().name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AbstractDevice> CREATOR = new Creator<AbstractDevice>() {
        @Override
        public AbstractDevice createFromParcel(Parcel in) {
            return new AbstractDevice(in);
        }

        @Override
        public AbstractDevice[] newArray(int size) {
            return new AbstractDevice[size];
        }
    };

    public Device getDevice() {
        return mDevice;
    }

    public String getName() {
        return mDevice.getName();
    }

    public String getDeviceId() {
        return mDevice.getDeviceId();
    }

    public String getDeviceModel() {
        return mDevice.getDeviceModel();
    }

    public String getAddress() {
        return mDevice.getAddress();
    }

    public ConnectionType getConnectionType() {
        return mDevice.getConnectionType();
    }

    public Device.Ownership getOwnership() {
        return mDevice.getOwnership();
    }

    public People getOwnerInfo() {
        return mDevice.getOwnerInfo();
    }

    public boolean isOnline() {
        return mDevice.isOnline();
    }

    /**
     * A device seen both through the cloud and on the local Wi-Fi gives two unequal handles: same
     * id, MIOT_WAN versus MIOT_WIFI.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AbstractDevice)) {
            return false;
        }
        AbstractDevice other = (AbstractDevice) o;
        return getDeviceId().equals(other.getDeviceId()) && getConnectionType() == other.getConnectionType();
    }

    /**
     * Hashing the id alone stays consistent with equals, since equal handles share their id; the
     * two handles of one device only share a hash bucket.
     */
    @Override
    public int hashCode() {
        return getDeviceId().hashCode();
    }

    @Override
    public String toString() {
        // E.g. name "Lamp", model "m1", id "42" gives "Lamp (m1, 42)".
        return getName() + " (" + getDeviceModel() + ", " + getDeviceId() + ")";
    }
}
