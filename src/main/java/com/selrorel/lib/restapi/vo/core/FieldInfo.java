/*
 * Mutable bean describing one field by four string attributes; VoInfo and MethodInfo each hold
 * lists of it.
 */
package com.selrorel.lib.restapi.vo.core;

/**
 * 代码生成器的模型：接口参数或 VO 的一个字段(swagger 解析得到)
 */
public class FieldInfo {

    private String name;
    /**
     * Type and format are separate free-form strings; no setter validates or normalizes any of the
     * four values, and each starts null.
     */
    private String type;
    private String format;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
