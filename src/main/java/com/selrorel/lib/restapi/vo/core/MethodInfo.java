/*
 * Mutable bean describing one API method by eight properties, including a list of FieldInfo
 * parameters and two return-name strings. Every field starts null and each setter stores its
 * argument as given, so consumers have to handle unset values.
 */
package com.selrorel.lib.restapi.vo.core;

import java.util.List;

/**
 * 代码生成器的模型：一个接口方法(swagger 解析得到)
 */
public class MethodInfo {

    private String url;
    /**
     * A free-form string like FieldInfo type; nothing here restricts it to a fixed set of values.
     */
    private String type;
    private String name;
    private String description;
    /**
     * Held as one String rather than a list.
     */
    private String tags;
    /**
     * The list reference is stored and returned directly, so a change made through it is visible
     * to every holder of this MethodInfo.
     */
    private List<FieldInfo> fields;
    /**
     * Two separate names for the return, one for the type and one for the bean; neither is derived
     * from the other here.
     */
    private String returnTypeName;
    private String returnBeanName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public List<FieldInfo> getFields() {
        return fields;
    }

    public void setFields(List<FieldInfo> fields) {
        this.fields = fields;
    }

    public String getReturnTypeName() {
        return returnTypeName;
    }

    public void setReturnTypeName(String returnTypeName) {
        this.returnTypeName = returnTypeName;
    }

    public String getReturnBeanName() {
        return returnBeanName;
    }

    public void setReturnBeanName(String returnBeanName) {
        this.returnBeanName = returnBeanName;
    }
}
