/*
 * Seven read-only strings taken from a page request; nothing is checked here, so any field may be
 * null or empty.
 */
package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * H5 (sendControlCMD / homeFurnishingControl / homeSceneControl) 传来的控制数据, 字段同 sendCommandToBox 的参数
 */
public class DeviceCotrolData extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * Held as a single string rather than as a nested object.
     */
    protected String cmdJson;

    protected String custGlobalId;

    protected String projectId;

    protected String houseNum;

    protected String familyId;

    protected String action;

    protected String userId;

    public String getCmdJson() {
        return cmdJson;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getAction() {
        return action;
    }

    public String getUserId() {
        return userId;
    }
}
