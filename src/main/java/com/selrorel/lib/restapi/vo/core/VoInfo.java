/*
 * Mutable bean naming one value class and holding its FieldInfo list; the list reference is stored
 * and returned without copying.
 */
package com.selrorel.lib.restapi.vo.core;

import java.util.List;

/**
 * 代码生成器的模型：一个 VO 类(swagger 解析得到)
 */
public class VoInfo {

    private String name;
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
