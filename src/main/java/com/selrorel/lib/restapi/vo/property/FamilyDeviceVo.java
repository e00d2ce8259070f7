/*
 * Carries only a device serial number string; the tvbox FamilyDeviceVo of the same simple name
 * holds far more.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 家庭里的设备
 */
public class FamilyDeviceVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 设备序列号
     */
    protected String sn;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
