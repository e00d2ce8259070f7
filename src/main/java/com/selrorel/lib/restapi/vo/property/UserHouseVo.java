/*
 * Describes one house linked to a user as nine String fields with plain getters and setters. It
 * places the house at three levels, house, building and project, and gives the project an ID, a
 * code and a name, so callers can use whichever key an endpoint needs. The field id is documented
 * as the resident ID, matching LoginUserVo.id, and is not the house; houseId is.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 用户的一处房屋
 */
public class UserHouseVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 住户ID
     */
    protected String id;

    /**
     * 住户类型
     */
    protected String type;

    /**
     * 房屋ID
     */
    protected String houseId;

    /**
     * 房号
     */
    protected String houseNum;

    /**
     * 楼栋ID
     */
    protected String buildingId;

    /**
     * 项目ID
     */
    protected String projectId;

    /**
     * 项目编码
     */
    protected String projectCode;

    /**
     * 小区名
     */
    protected String projectName;

    /**
     * Passed through unchanged, like the same-named field in LoginUserVo.
     */
    protected String oemCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the household type under the name type, where LoginUserVo keeps it as householdType,
     * so moving it between the two needs an explicit copy.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getOemCode() {
        return oemCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }
}
