/*
 * Wraps the list of BleOpenDoorRecordVo entries in a single value object; the list stays null
 * until setVoList is called.
 */
package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.core.BaseValue;

import java.util.List;

/**
 * 尚未上传的蓝牙开门记录。
 */
public class BleOpenDoorRecorListdVo extends BaseValue {

    private static final long serialVersionUID = 1L;

    private List<BleOpenDoorRecordVo> voList;

    public List<BleOpenDoorRecordVo> getVoList() {
        return voList;
    }

    public void setVoList(List<BleOpenDoorRecordVo> voList) {
        this.voList = voList;
    }
}
