/*
 * Holds a resident's name and mobile number as two Strings with plain getters and setters;
 * LoginUserVo carries the same two fields alongside its identifiers.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 住户
 */
public class ResidentVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 姓名
     */
    protected String name;

    /**
     * 手机号
     */
    protected String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
