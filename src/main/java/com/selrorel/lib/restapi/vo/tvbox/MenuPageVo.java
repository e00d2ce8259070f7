package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 语音可打开的页面菜单
 */
public class MenuPageVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 名称
     */
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
