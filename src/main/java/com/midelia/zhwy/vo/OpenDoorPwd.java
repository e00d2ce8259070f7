/*
 * The full constructor sets all three strings and there are no setters, so a built object does not
 * change; the no-argument constructor leaves every field null.
 */
package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 一键开门密码：所属小区 id、小区名与门禁密码。
 */
public class OpenDoorPwd extends BaseValue {

    private static final long serialVersionUID = 1L;

    private String projectId;
    private String projectName;
    private String pwd;

    public OpenDoorPwd() {
    }

    public OpenDoorPwd(String projectId, String projectName, String pwd) {
        this.projectId = projectId;
        this.projectName = projectName;
        this.pwd = pwd;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPwd() {
        return pwd;
    }
}
