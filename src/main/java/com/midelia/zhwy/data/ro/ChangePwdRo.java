package com.midelia.zhwy.data.ro;

/**
 * Request of a password change (BasicCommonApi.changePwdFromUcBase).
 */
public class ChangePwdRo {
    private String mobile;
    private String oldpassword;
    private String newpassword;

    public String getMobile() {
        return mobile;
    }

    public String getOldpassword() {
        return oldpassword;
    }

    public String getNewpassword() {
        return newpassword;
    }
}
