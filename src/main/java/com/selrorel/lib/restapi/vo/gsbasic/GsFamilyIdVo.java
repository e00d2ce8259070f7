/*
 * Serializable bean with seven properties, six strings and one nested Householder object, each
 * reached through a plain getter and setter. Householder also extends BaseValue, so the whole
 * object graph can be serialized together; it carries only an id of its own.
 */
package com.selrorel.lib.restapi.vo.gsbasic;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 用户所在的一处房屋
 */
public class GsFamilyIdVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * This id and Householder.id are separate fields; nothing here links or compares them.
     */
    protected String id;

    /**
     * 项目ID
     */
    protected String projectId;

    /**
     * 项目编码
     */
    protected String projectCode;

    /**
     * 房号
     */
    protected String houseNum;

    /**
     * 住户类型
     */
    protected String houseType;

    protected String oemCode;

    /**
     * 住户
     */
    protected Householder householder;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getOemCode() {
        return oemCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }

    /**
     * Returns null until setHouseholder is called; nothing here creates a default instance.
     */
    public Householder getHouseholder() {
        return householder;
    }

    /**
     * Stores the reference as given, so later changes to that Householder show through this
     * object.
     */
    public void setHouseholder(Householder householder) {
        this.householder = householder;
    }

    /**
     * 住户
     */
    public static class Householder extends BaseValue {

        /**
         * The nested class keeps its own serialVersionUID, separate from the outer class's.
         */
        private static final long serialVersionUID = -1L;

        /**
         * Protected, so subclasses of Householder and same-package code can access it directly.
         */
        protected String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
