/*
 * Describes a residential project by code, full name and two phone numbers, all Strings with
 * getter and setter pairs that copy the reference in and out. tel and serviceTel are kept apart,
 * so a caller wanting the service number should read serviceTel and not assume it equals tel.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 小区(项目)
 */
public class ProjectVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 项目编码
     */
    protected String code;

    /**
     * 全称
     */
    protected String fullName;

    /**
     * 物业电话
     */
    protected String tel;

    /**
     * 物业服务电话
     */
    protected String serviceTel;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }
}
