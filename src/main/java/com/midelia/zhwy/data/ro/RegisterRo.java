/*
 * Holds a registration request filled through setters; unlike LoginRo it has no clientId or
 * appCode field, and every field stays null until set.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request of a registration (BasicCommonApi.indepRegisterFingerFromUcBase).
 */
public class RegisterRo {
    private String mobile;
    /**
     * Named pw and code here, not password and verifyCode as in LoginRo, so any code that copies
     * values between the two classes by field name must map these two by hand.
     */
    private String pw;
    private String code;
    private String mobileId;
    private String mobileModel;
    private String appVersion;
    private String oemCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getOemCode() {
        return oemCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }
}
