/*
 * Read-only view of the page's doAction JSON; its four String fields have getters only and stay
 * null unless written directly.
 */
package com.selrorel.lib.webapi.vo;

/**
 * 页面 doAction 传入的 JSON：要打开的地址、打开方式、标题和特殊类型
 */
public class DoActionVo {
    private String url;
    private String type;
    private String title;
    private String specialType;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSpecialType() {
        return specialType;
    }
}
