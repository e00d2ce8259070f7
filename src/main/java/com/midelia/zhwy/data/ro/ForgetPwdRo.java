/*
 * Holds a password reset: the mobile number, the new password and the SMS code. Unlike
 * ChangePwdRo, it needs no old password.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request that sets a new password with an SMS code (BasicCommonApi.forgetPwdFromUcBase).
 */
public class ForgetPwdRo {
    private String mobile;
    private String newPwd;
    private String code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
