/*
 * Wraps the single status string of a control command's result; status is a String, not a number,
 * so callers compare it by string equality rather than numerically.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 控制命令的执行结果
 */
public class BoxControlDeviceVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * "1" 成功, "300" 超时, "CMD_NULL" 无此命令
     */
    protected String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
