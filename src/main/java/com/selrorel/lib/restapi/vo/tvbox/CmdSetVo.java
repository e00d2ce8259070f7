/*
 * Describes one device control command: the target device by deviceGlobalId, its brand, the action
 * with its short code and readable text, and the complete command string. All seven fields are
 * Strings with plain getters and setters, and FamilyDeviceVo keeps a list of these as actionCmds.
 * Nothing here derives completeCmd from action or actionCmd, so whoever fills the object keeps
 * them consistent. The property package has an empty class of the same simple name, so imports
 * must name this package.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 设备的一条控制命令; 整个对象的 json 作为命令下发
 */
public class CmdSetVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    protected String id;

    /**
     * 设备统一ID
     */
    protected String deviceGlobalId;

    /**
     * 品牌
     */
    protected String brandId;

    /**
     * 动作
     */
    protected String action;

    /**
     * 动作命令, 如 P3、S1
     */
    protected String actionCmd;

    /**
     * 动作描述, 如 打开门锁
     */
    protected String actionDesc;

    /**
     * 完整命令
     */
    protected String completeCmd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceGlobalId() {
        return deviceGlobalId;
    }

    public void setDeviceGlobalId(String deviceGlobalId) {
        this.deviceGlobalId = deviceGlobalId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionCmd() {
        return actionCmd;
    }

    public void setActionCmd(String actionCmd) {
        this.actionCmd = actionCmd;
    }

    public String getActionDesc() {
        return actionDesc;
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public String getCompleteCmd() {
        return completeCmd;
    }

    public void setCompleteCmd(String completeCmd) {
        this.completeCmd = completeCmd;
    }
}
