/*
 * Holds the camera request the page sends as JSON. It has getters but no setters and no
 * constructor arguments, so its six fields stay null unless something writes the fields directly.
 */
package com.selrorel.lib.webapi.vo;

/**
 * 页面 checkCamera 传入的 JSON：要查看的摄像头及其所属家庭和命令
 */
public class CheckCameraVo {
    private String sn;
    private String deviceName;
    private String deviceGlobalId;
    private String brandId;//品牌
    private String familyId;
    private String cmd;

    public String getSn() {
        return sn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceGlobalId() {
        return deviceGlobalId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getCmd() {
        return cmd;
    }

    @Override
    public String toString() {
        // String concatenation prints an unset field as the text null, so a missing serial number
        // shows as sn='null'.
        return "CheckCameraVo{sn='" + sn + "', deviceName='" + deviceName + "', deviceGlobalId='" + deviceGlobalId
                + "', brandId='" + brandId + "', familyId='" + familyId + "', cmd='" + cmd + "'}";
    }
}
