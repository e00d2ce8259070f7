package com.selrorel.lib.restapi.vo.core;

import java.util.List;

/**
 * 代码生成用: swagger 文档里的一个 model, 生成一个 Vo 类
 */
public class VoInfo {

    /**
     * 类名
     */
    private String name;

    /**
     * 属性
     */
    private List<FieldInfo> fields;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FieldInfo> getFields() {
        return fields;
    }

    public void setFields(List<FieldInfo> fields) {
        this.fields = fields;
    }
}
