package com.selrorel.lib.restapi.vo.core;

/**
 * 返回单个对象的接口结构
 */
public class DataValue<T> extends ReturnValue<T> {
    /** 成功时的返回码 */
    public static final String SUCCESS = "200";
}
