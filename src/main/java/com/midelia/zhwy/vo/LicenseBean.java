package com.midelia.zhwy.vo;

/**
 * Content of a CAR_LOCK_NOTICE push: the car plate waiting at the parking gate.
 */
public class LicenseBean {
    private String license;

    public String getLicense() {
        return license;
    }

}
