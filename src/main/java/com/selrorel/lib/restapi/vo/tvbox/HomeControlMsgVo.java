/*
 * Carries one control operation code as a String in opType; the setter and getter pass it through
 * without checking it against the documented codes.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 设备的控制消息
 */
public class HomeControlMsgVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 操作: "1" 开, "0" 关, "7" 制冷, "8" 制热
     */
    protected String opType;

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }
}
