/*
 * Mutable description of an outgoing call, built through setters; remoteType and custGlobalId can
 * be set but have no getters, and the other five fields can be both set and read.
 */
package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 主叫方发起家庭视频通话的对象（extra "vediovo"）
 */
public class RemoteVediovo extends BaseValue {
    /**
     * An int, unlike every other field here, so the call type is carried as a numeric code.
     */
    private int remoteType;
    private String mobile;
    /**
     * Sender's and recipient's families are kept as separate ids, so a call between two families
     * carries both.
     */
    private String sendFamilyId;
    private String recipientsFamilyId;
    private String custGlobalId;
    private String senderId;
    private String name;

    public void setRemoteType(int remoteType) {
        this.remoteType = remoteType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
