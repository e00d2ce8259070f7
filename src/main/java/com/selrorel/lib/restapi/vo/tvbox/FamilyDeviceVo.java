/*
 * Describes one family smart-home device: identity (deviceGlobalId, deviceName, sn), kind (type,
 * subType), state flags, signal level, a free-form attribute map and the commands it accepts. The
 * flags runStatus, activateStatus and ctrlPriv are Strings carrying codes, not booleans.
 * deviceAttr and actionCmds are stored and handed out by reference, so a caller changing the
 * returned map or list changes this object too.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

import java.util.List;
import java.util.Map;

/**
 * 家庭里的设备
 */
public class FamilyDeviceVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 设备统一ID
     */
    protected String deviceGlobalId;

    /**
     * 设备名
     */
    protected String deviceName;

    /**
     * 序列号
     */
    protected String sn;

    /**
     * 类型, 如 AIR_CONDITION
     */
    protected String type;

    /**
     * 子类型
     */
    protected String subType;

    /**
     * "1" 离线
     */
    protected String runStatus;

    /**
     * "0" 未激活
     */
    protected String activateStatus;

    /**
     * "1" 有控制权限
     */
    protected String ctrlPriv;

    /**
     * 信号强度等级
     */
    protected Integer signalIntensityLevel;

    /**
     * 设备属性, 如 temperature
     */
    protected Map<String, String> deviceAttr;

    /**
     * 设备的控制命令
     */
    protected List<CmdSetVo> actionCmds;

    public String getDeviceGlobalId() {
        return deviceGlobalId;
    }

    public void setDeviceGlobalId(String deviceGlobalId) {
        this.deviceGlobalId = deviceGlobalId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(String runStatus) {
        this.runStatus = runStatus;
    }

    public String getActivateStatus() {
        return activateStatus;
    }

    public void setActivateStatus(String activateStatus) {
        this.activateStatus = activateStatus;
    }

    /**
     * Returns the raw code; the field notes document only "1", so null or any other value carries
     * no stated meaning here.
     */
    public String getCtrlPriv() {
        return ctrlPriv;
    }

    public void setCtrlPriv(String ctrlPriv) {
        this.ctrlPriv = ctrlPriv;
    }

    /**
     * Integer, so it is null when no level was set, and unboxing it to int without a check throws
     * NullPointerException.
     */
    public Integer getSignalIntensityLevel() {
        return signalIntensityLevel;
    }

    public void setSignalIntensityLevel(Integer signalIntensityLevel) {
        this.signalIntensityLevel = signalIntensityLevel;
    }

    public Map<String, String> getDeviceAttr() {
        return deviceAttr;
    }

    public void setDeviceAttr(Map<String, String> deviceAttr) {
        this.deviceAttr = deviceAttr;
    }

    /**
     * Returns the stored list itself, or null if none was set; each entry is a tvbox CmdSetVo, not
     * the empty property one.
     */
    public List<CmdSetVo> getActionCmds() {
        return actionCmds;
    }

    public void setActionCmds(List<CmdSetVo> actionCmds) {
        this.actionCmds = actionCmds;
    }
}
