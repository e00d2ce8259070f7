/*
 * Three read-only strings with getters and no setters or constructor, so values arrive only
 * through deserialisation of the page's object.
 */
package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 页面 userLeaveMessage 传入的留言对象：接收人所在家庭、接收人及其姓名。
 */
public class LeaveMessageVo extends BaseValue {

    private static final long serialVersionUID = 1L;

    private String familyId;
    private String custGlobalId;
    private String name;

    public String getFamilyId() {
        return familyId;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public String getName() {
        return name;
    }
}
