/*
 * Nine read-only strings with getters only and no setters or constructor; status is text, so a
 * call request is recognised by comparing it with the string "1", not a number.
 */
package com.midelia.zhwy.vo;

/**
 * Content of a REMOTE_VIDEO push: a family member's video call request (status "1") or its end.
 */
public class RemoteVideoBean {
    private String status;
    private String name;
    private String videoRecordId;
    private String sn;
    private String brandCode;
    private String cmd;
    private String liveAddr;
    private String senderId;
    private String tvFamilyId;

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getVideoRecordId() {
        return videoRecordId;
    }

    public String getSn() {
        return sn;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getCmd() {
        return cmd;
    }

    public String getLiveAddr() {
        return liveAddr;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getTvFamilyId() {
        return tvFamilyId;
    }

}
