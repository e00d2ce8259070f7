/*
 * Implements Serializable, so a whole call can be passed between components as one object; all
 * eight fields are strings with getters only and no setters or constructor, so values arrive only
 * by deserialisation or reflection.
 */
package com.midelia.zhwy.vo;

import java.io.Serializable;

/**
 * Content of a door-station call push (DOORBELL_OPEN_REQUEST, DOORBELL_CALL_MANAGEMENT): the guard device, its camera and the called house.
 */
public class DoorMsgBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime computes one from the class shape.
     */
    private String guardDeviceId;
    private String guardBrandCode;
    private String camerasn;
    private String cameraBrandCode;
    private String cameraId;
    private String devicesn;
    private String projectId;
    private String houseNum;

    public String getGuardDeviceId() {
        return guardDeviceId;
    }

    public String getGuardBrandCode() {
        return guardBrandCode;
    }

    public String getCamerasn() {
        return camerasn;
    }

    public String getCameraBrandCode() {
        return cameraBrandCode;
    }

    public String getCameraId() {
        return cameraId;
    }

    public String getDevicesn() {
        return devicesn;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getHouseNum() {
        return houseNum;
    }

}
