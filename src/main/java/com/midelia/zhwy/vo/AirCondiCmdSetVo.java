/*
 * Extends the box command with a temperature string that can be set but not read back here.
 */
package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.tvbox.CmdSetVo;

/**
 * 红外空调的控制命令: 在 CmdSetVo 之外带上目标温度
 */
public class AirCondiCmdSetVo extends CmdSetVo {

    private static final long serialVersionUID = -1L;

    protected String temperature;

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
