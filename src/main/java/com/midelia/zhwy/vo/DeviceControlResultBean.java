/*
 * Read-only result of a device control push; all four fields are strings, so opType is compared as
 * text such as "1" rather than as a number.
 */
package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 推送 DEVICE_CONTROL_RESULT 的内容: 哪个房间的哪个设备执行了什么操作 (opType 0 关, 1 开, 6 离线 ...), opValue 为值
 */
public class DeviceControlResultBean extends BaseValue {

    private static final long serialVersionUID = -1L;

    protected String opType;

    protected String opValue;

    protected String roomLabel;

    protected String deviceGlobalId;

    public String getOpType() {
        return opType;
    }

    public String getOpValue() {
        return opValue;
    }

    public String getRoomLabel() {
        return roomLabel;
    }

    public String getDeviceGlobalId() {
        return deviceGlobalId;
    }
}
