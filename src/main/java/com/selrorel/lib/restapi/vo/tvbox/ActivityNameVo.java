/*
 * Describes one voice-openable activity by name, description and link URL, all plain Strings with
 * getters and setters. MenuPageVo extends it without adding fields, so code written against this
 * class also reads menu pages, and changing a field here changes both.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 语音可打开的活动
 */
public class ActivityNameVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 名称
     */
    protected String name;

    /**
     * 描述
     */
    protected String description;

    /**
     * 页面地址
     */
    protected String linkUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
