/*
 * Pairs an action name with its complete command string. FamilyDeviceVo keeps a list of these for
 * each device, and nothing here checks that the two strings agree.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 设备的一条控制命令
 */
public class CmdSetVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 动作
     */
    protected String action;

    /**
     * 完整命令
     */
    protected String completeCmd;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCompleteCmd() {
        return completeCmd;
    }

    public void setCompleteCmd(String completeCmd) {
        this.completeCmd = completeCmd;
    }
}
