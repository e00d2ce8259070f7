/*
 * Holds one message request as six strings and one int, all set through setters; no field is
 * checked or derived from another, so the caller sets each one.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request that leaves a voice or text message for a family (BasicCommonApi.rptVoiceMessageFromCommonBase).
 */
public class RptVoiceMessageRo {
    private String busiType;
    private String senderId;
    private String receiveId;
    /**
     * messageFile and content are independent, with no rule here that exactly one of them is
     * filled.
     */
    private String messageFile;
    private String content;
    private String recFamilyId;
    /**
     * The only primitive field: left unset it reads 0, not null, so a missing length cannot be
     * told apart from a zero length.
     */
    private int msgLength;

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getMessageFile() {
        return messageFile;
    }

    public void setMessageFile(String messageFile) {
        this.messageFile = messageFile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecFamilyId() {
        return recFamilyId;
    }

    public void setRecFamilyId(String recFamilyId) {
        this.recFamilyId = recFamilyId;
    }

    public int getMsgLength() {
        return msgLength;
    }

    public void setMsgLength(int msgLength) {
        this.msgLength = msgLength;
    }
}
