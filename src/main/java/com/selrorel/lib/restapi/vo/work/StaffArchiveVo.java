/*
 * Value type extending BaseValue that adds one staff identifier string, stored and returned
 * unchanged by its setter and getter, null until set.
 */
package com.selrorel.lib.restapi.vo.work;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 员工档案
 */
public class StaffArchiveVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 员工ID
     */
    protected String staffId;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }
}
