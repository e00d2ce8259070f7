/*
 * Serializable bean with one string property holding the terms content.
 */
package com.selrorel.lib.restapi.vo.gsbasic;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 使用条款
 */
public class SysTermVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 条款内容(html)
     */
    protected String termVal;

    public String getTermVal() {
        return termVal;
    }

    /**
     * Stores the HTML text as given; nothing here escapes or checks it.
     */
    public void setTermVal(String termVal) {
        this.termVal = termVal;
    }
}
