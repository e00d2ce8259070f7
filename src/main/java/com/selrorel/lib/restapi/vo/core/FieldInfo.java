package com.selrorel.lib.restapi.vo.core;

/**
 * 代码生成用: swagger 文档里的一个参数或 model 属性
 */
public class FieldInfo {

    /**
     * 名称
     */
    private String name;

    /**
     * Java 类型名
     */
    private String type;

    /**
     * swagger 的 format, 如 int32、int64、double
     */
    private String format;

    /**
     * 描述
     */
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
