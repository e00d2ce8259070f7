/*
 * Groups a room's devices as a list of FamilyDeviceVo, each holding its own CmdSetVo commands. The
 * list is stored and returned by reference and is null until set.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

import java.util.List;

/**
 * 房间及其设备
 */
public class RoomLabelVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 房间里的设备
     */
    protected List<FamilyDeviceVo> devices;

    public List<FamilyDeviceVo> getDevices() {
        return devices;
    }

    public void setDevices(List<FamilyDeviceVo> devices) {
        this.devices = devices;
    }
}
