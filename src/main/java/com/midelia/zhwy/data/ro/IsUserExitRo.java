/*
 * Pairs the mobile number to look up with an OEM code, both null until set. Nothing here checks
 * the number's format; AppPhoneUtils.matchesPhoneNumber can do that first.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request asking whether a mobile number is registered (BasicCommonApi.isUserExistFromUcBase).
 */
public class IsUserExitRo {
    private String mobile;
    private String oemCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOemCode() {
        return oemCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }
}
