/*
 * Five string fields, each with a setter and no getter, so a record is filled in field by field
 * and read back only as a whole.
 */
package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 一条蓝牙开门记录：门禁设备编号、开门时间(毫秒)、操作用户 id 与类型、开门结果。
 */
public class BleOpenDoorRecordVo extends BaseValue {

    private static final long serialVersionUID = 1L;

    private String guardDeviceNum;
    private String openTime;
    private String operUserId;
    private String operUserType;
    private String opResult;

    public void setGuardDeviceNum(String guardDeviceNum) {
        this.guardDeviceNum = guardDeviceNum;
    }

    public void setOpenTime(String openTime) {
        // The time is held as text, not a number, so callers turn the millisecond value into a
        // string before setting it.
        this.openTime = openTime;
    }

    public void setOperUserId(String operUserId) {
        this.operUserId = operUserId;
    }

    public void setOperUserType(String operUserType) {
        this.operUserType = operUserType;
    }

    public void setOpResult(String opResult) {
        this.opResult = opResult;
    }
}
