/*
 * Holds one elevator warning push record as six nullable strings so it can be sent between Android
 * components inside a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is what the platform calls to rebuild an
 * instance, for example when an intent extra is read. The no-argument constructor and the setters
 * fill the record field by field.
 */
package com.midelia.componentbase.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ElevatorWarningPushVo implements Parcelable {

    private String deviceGlobalId;
    private String positionName;
    private String deviceSn;
    private String operType;
    private String pushTime;
    private String alarmId;

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getDeviceGlobalId() {
        return deviceGlobalId;
    }

    public void setDeviceGlobalId(String deviceGlobalId) {
        this.deviceGlobalId = deviceGlobalId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public ElevatorWarningPushVo() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field.
        // Because all six values are strings, swapping two lines here would not fail; it would
        // silently put one value into the other field on the receiving side.
        dest.writeString(this.deviceGlobalId);
        dest.writeString(this.positionName);
        dest.writeString(this.deviceSn);
        dest.writeString(this.operType);
        dest.writeString(this.pushTime);
        dest.writeString(this.alarmId);
    }

    protected ElevatorWarningPushVo(Parcel in) {
        // Reads in exactly the order writeToParcel wrote, from deviceGlobalId through alarmId;
        // null strings come back as null.
        this.deviceGlobalId = in.readString();
        this.positionName = in.readString();
        this.deviceSn = in.readString();
        this.operType = in.readString();
        this.pushTime = in.readString();
        this.alarmId = in.readString();
    }

    /**
     * Rebuilds records through the protected Parcel constructor; newArray only allocates a typed
     * array of null slots.
     */
    public static final Creator<ElevatorWarningPushVo> CREATOR = new Creator<ElevatorWarningPushVo>() {
        @Override
        public ElevatorWarningPushVo createFromParcel(Parcel source) {
            return new ElevatorWarningPushVo(source);
        }

        @Override
        public ElevatorWarningPushVo[] newArray(int size) {
            return new ElevatorWarningPushVo[size];
        }
    };
}
