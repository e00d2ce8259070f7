/*
 * Generic response envelope holding a success flag, a string code, a description and a payload of
 * type T; DataListValue and DataPageValue build on it.
 */
package com.selrorel.lib.restapi.vo.core;

/**
 * 后台接口返回的基本结构: {"success":true,"code":"200","desc":"...","data":...}
 */
public class ReturnValue<T> extends BaseValue {
    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean success;
    /**
     * A string, not a number; DataValue.SUCCESS holds the code for a successful response.
     */
    private String code;
    private String desc;
    /**
     * Null until set; its type is fixed by the subclass or caller's T.
     */
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
