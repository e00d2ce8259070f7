/*
 * Plain holder of a login request, filled through its setters and passed on as one object; no
 * method reads across fields or checks them, so each field stays null until its setter runs.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request of a login with mobile and password or SMS code (BasicCommonApi.unifyAuthFromUcBase).
 */
public class LoginRo {
    private String mobile;
    /**
     * password and verifyCode are independent fields with no check between them, so which of the
     * two a given login fills is left to the caller.
     */
    private String password;
    private String verifyCode;
    /**
     * mobileId and mobileModel are the same pair MobileInfoBean holds, kept here as this class's
     * own two strings rather than as a reference to that bean.
     */
    private String mobileId;
    private String mobileModel;
    private String appVersion;
    private String clientId;
    private String appCode;
    private String oemCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getOemCode() {
        return oemCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }
}
