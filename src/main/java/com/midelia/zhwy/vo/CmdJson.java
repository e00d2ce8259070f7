/*
 * Two read-only strings, the full command and a temperature; with no default, temperature stays
 * null unless set.
 */
package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * H5 下发的控制命令 cmdJson: 完整命令, 空调时带温度
 */
public class CmdJson extends BaseValue {

    private static final long serialVersionUID = -1L;

    protected String completeCmd;

    protected String temperature;

    public String getCompleteCmd() {
        return completeCmd;
    }

    public String getTemperature() {
        return temperature;
    }
}
