/*
 * Names one home scene by a Long id and a String name; the id is boxed, so it is null until set
 * and unboxing it then throws.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 家庭场景
 */
public class SceneVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    protected Long id;

    /**
     * 场景名
     */
    protected String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
