/*
 * Carries a password change: the account's mobile number together with its old and new password.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request of a password change (BasicCommonApi.changePwdFromUcBase).
 */
public class ChangePwdRo {
    /**
     * Identifies the account whose password changes.
     */
    private String mobile;
    private String oldpassword;
    private String newpassword;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOldpassword() {
        return oldpassword;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }

    public String getNewpassword() {
        return newpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }
}
