/*
 * Identifies a family by a single String id, set and read through a plain setter and getter with
 * no validation.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 家庭
 */
public class FamilyVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 家庭ID
     */
    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
