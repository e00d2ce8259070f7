package com.midelia.zhwy.vo;

import java.io.Serializable;

/**
 * 发起家庭视频通话的对象（"vediovo" 传给视频通话页）：被叫成员的姓名、手机号、家庭与 globalId
 */
public class RemoteVediovo implements Serializable {
    private int remoteType;
    private String mobile;
    private String name;
    private String sendFamilyId;
    private String recipientsFamilyId;
    private String custGlobalId;
    private String senderId;

    public void setRemoteType(int remoteType) {
        this.remoteType = remoteType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSendFamilyId() {
        return sendFamilyId;
    }

    public void setSendFamilyId(String sendFamilyId) {
        this.sendFamilyId = sendFamilyId;
    }

    public String getRecipientsFamilyId() {
        return recipientsFamilyId;
    }

    public void setRecipientsFamilyId(String recipientsFamilyId) {
        this.recipientsFamilyId = recipientsFamilyId;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }
}
