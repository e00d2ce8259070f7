/*
 * Carries the two numbers of a mobile change, nMobile and oMobile, as separate strings set through
 * the setters; the class neither compares them nor checks their format.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request that changes the bound mobile number (BasicCommonApi.modifyMobileFromUcBase).
 */
public class ModifyMobileRo {
    private String nMobile;
    private String oMobile;

    public String getnMobile() {
        return nMobile;
    }

    public void setnMobile(String nMobile) {
        this.nMobile = nMobile;
    }

    public String getoMobile() {
        return oMobile;
    }

    public void setoMobile(String oMobile) {
        this.oMobile = oMobile;
    }
}
