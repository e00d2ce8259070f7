package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 回给 H5 的控制结果: code 为 suc / fail / 300 / CMD_NULL, desc 为提示
 */
public class DeviceCotrolResponseData extends BaseValue {

    private static final long serialVersionUID = -1L;

    protected String code;

    protected String desc;

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
