/*
 * Names a device brand by a Long id, a name and a models string, each with a plain getter and
 * setter. CmdSetVo refers to a brand through brandId as a String, so matching the two needs a
 * conversion.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 设备品牌
 */
public class DeviceBrandVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    protected Long id;

    /**
     * 品牌名
     */
    protected String name;

    /**
     * 型号
     */
    protected String models;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModels() {
        return models;
    }

    public void setModels(String models) {
        this.models = models;
    }
}
