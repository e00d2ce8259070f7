/*
 * Identifies a linkage scene by an id string and a name string, each with a plain getter and
 * setter. Both fields stay null until set.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 联动场景
 */
public class LinkageSceneVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    protected String id;

    /**
     * 场景名
     */
    protected String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
