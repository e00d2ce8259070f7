package com.midelia.zhwy.vo;

/**
 * Content of a TV_REMOTE_TV_VIDEO push: a TV's video call to this phone (status "1") or its end.
 */
public class TvRemoteVideoBean {
    private String status;
    private String name;
    private String videoRecordId;
    private String busiType;
    private String custGlobalId;
    private String familyId;
    private String address;

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getVideoRecordId() {
        return videoRecordId;
    }

    public String getBusiType() {
        return busiType;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getAddress() {
        return address;
    }

}
