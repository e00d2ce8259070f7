/*
 * Holds the logged-in resident's identity for the property system as ten nullable String fields,
 * each with a getter and setter that store and return the value unchanged. Several identifiers sit
 * side by side: id for the resident record, userId and globalId for the user, and projectId and
 * houseId tying the login to one project and one house, so callers must pick the one an endpoint
 * expects.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 物业(或养老)系统里的登录住户
 */
public class LoginUserVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 住户ID
     */
    protected String id;

    /**
     * 用户ID
     */
    protected String userId;

    /**
     * 用户统一ID
     */
    protected String globalId;

    /**
     * 姓名
     */
    protected String name;

    /**
     * 手机号
     */
    protected String mobile;

    /**
     * Stored and returned as given; nothing here reads it or derives it from the other
     * identifiers.
     */
    protected String openId;

    /**
     * 项目ID
     */
    protected String projectId;

    /**
     * 房屋ID
     */
    protected String houseId;

    /**
     * 住户类型
     */
    protected String householdType;

    /**
     * Same plain pass-through as the other fields; UserHouseVo carries a field of the same name.
     */
    protected String oemCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseholdType() {
        return householdType;
    }

    public void setHouseholdType(String householdType) {
        this.householdType = householdType;
    }

    public String getOemCode() {
        return oemCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }
}
