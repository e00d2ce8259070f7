/*
 * Three read-only strings with no setters or constructor, so they stay null unless filled by
 * reflection-based parsing.
 */
package com.midelia.zhwy.vo;

/**
 * 萤石摄像头的播放参数，随 REMOTE_VIDEO 推送的 content 一起下发
 */
public class EzOpenVideoBean {
    private String accessToken;
    private String validateCode;
    private String sn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public String getSn() {
        return sn;
    }
}
