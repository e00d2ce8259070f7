/*
 * Six read-only strings with getters only and no setters or constructor; next to the
 * air-controller warning it adds deviceGlobalId and familyId, so a lock alarm can be tied to one
 * device and family.
 */
package com.midelia.zhwy.vo;

/**
 * Content of a FINGERPRINT_LOCK_WARN push: the smart lock's alarm and where it is.
 */
public class FamilylockEarlyWarningBean {
    private String alarmType;
    private String deviceName;
    private String deviceGlobalId;
    private String familyId;
    private String community;
    private String houseNum;

    public String getAlarmType() {
        return alarmType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceGlobalId() {
        return deviceGlobalId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getCommunity() {
        return community;
    }

    public String getHouseNum() {
        return houseNum;
    }

}
