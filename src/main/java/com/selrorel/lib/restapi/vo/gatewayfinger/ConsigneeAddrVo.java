/*
 * Serializable bean with three protected string properties, each reached through a plain getter
 * and setter.
 */
package com.selrorel.lib.restapi.vo.gatewayfinger;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 收货地址
 */
public class ConsigneeAddrVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * Protected, so subclasses and same-package code can read these fields directly.
     */
    protected String id;

    /**
     * 收货人电话
     */
    protected String mobile;

    /**
     * "2" 为默认地址
     */
    protected String defaultAddr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Stored as text, so callers compare strings rather than a number or boolean to find the
     * default address.
     */
    public String getDefaultAddr() {
        return defaultAddr;
    }

    /**
     * Stores the value unchecked; any string, including null, is accepted.
     */
    public void setDefaultAddr(String defaultAddr) {
        this.defaultAddr = defaultAddr;
    }
}
