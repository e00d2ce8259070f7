/*
 * Holds only the String id of one terminal-report record, set and read through a plain setter and
 * getter.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 终端信息上报记录
 */
public class UserBehaviorVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
