/*
 * Names one access-control gate the user may open: guardDeviceId identifies it and guardName
 * labels it, both plain Strings passed through unchanged by their getters and setters with no null
 * checks.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 有开门权限的门禁
 */
public class PrivilegeDeviceVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 门禁ID
     */
    protected String guardDeviceId;

    /**
     * 门禁名
     */
    protected String guardName;

    public String getGuardDeviceId() {
        return guardDeviceId;
    }

    public void setGuardDeviceId(String guardDeviceId) {
        this.guardDeviceId = guardDeviceId;
    }

    public String getGuardName() {
        return guardName;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }
}
