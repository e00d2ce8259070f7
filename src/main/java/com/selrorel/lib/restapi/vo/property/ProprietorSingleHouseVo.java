/*
 * Describes the owner of one house: the owner's name and phone, plus the project name and house
 * number. Each field is a nullable String with a plain getter and setter; unlike UserHouseVo it
 * holds names and numbers only, with no projectId or houseId to look the house up by.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 一处房屋的业主
 */
public class ProprietorSingleHouseVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 业主姓名
     */
    protected String name;

    /**
     * 电话
     */
    protected String phone;

    /**
     * 小区名
     */
    protected String projectName;

    /**
     * 房号
     */
    protected String houseNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }
}
