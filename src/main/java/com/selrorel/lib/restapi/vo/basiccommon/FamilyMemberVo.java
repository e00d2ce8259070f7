/*
 * Links a family, by familyId, to one member identified by custGlobalId, and adds that member's
 * name and mobile. All four are plain strings with getters and setters and are null until set.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 家庭成员
 */
public class FamilyMemberVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 家庭ID
     */
    protected String familyId;

    /**
     * 成员用户统一ID
     */
    protected String custGlobalId;

    /**
     * 名字
     */
    protected String name;

    /**
     * 手机号
     */
    protected String mobile;

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    /**
     * Holds the member's unified user id, the same kind of id that CustLoginVo keeps in globalId
     * according to the field docs.
     */
    public String getCustGlobalId() {
        return custGlobalId;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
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
}
