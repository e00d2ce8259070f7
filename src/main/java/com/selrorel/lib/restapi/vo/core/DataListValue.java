/*
 * Extends the ReturnValue envelope with a typed list, and inherits success, code, desc and data
 * unchanged.
 */
package com.selrorel.lib.restapi.vo.core;

import java.util.List;

/**
 * 返回列表的接口结构: {"success":true,"code":"200","desc":"...","dataList":[...]}
 */
public class DataListValue<T> extends ReturnValue<T> {
    /**
     * Null until set; the same T types both this list and the inherited data field.
     */
    private List<T> dataList;

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}
