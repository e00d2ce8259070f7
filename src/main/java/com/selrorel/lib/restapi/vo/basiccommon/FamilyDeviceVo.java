/*
 * Names one device and holds its control commands as a list of CmdSetVo. RoomLabelVo nests these
 * devices per room, giving the chain room, then devices, then commands.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

import java.util.List;

/**
 * 家庭里的设备
 */
public class FamilyDeviceVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 设备名
     */
    protected String deviceName;

    /**
     * 设备的控制命令
     */
    protected List<CmdSetVo> actionCmds;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Returns the live list, not a copy; the list is null until set.
     */
    public List<CmdSetVo> getActionCmds() {
        return actionCmds;
    }

    public void setActionCmds(List<CmdSetVo> actionCmds) {
        this.actionCmds = actionCmds;
    }
}
