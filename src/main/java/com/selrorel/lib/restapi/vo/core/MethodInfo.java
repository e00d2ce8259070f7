package com.selrorel.lib.restapi.vo.core;

import java.util.List;

/**
 * 代码生成用: swagger 文档里的一个接口, 生成 Api 接口里的一个方法
 */
public class MethodInfo {

    /**
     * 路径
     */
    private String url;

    /**
     * 请求类型: GET、POST
     */
    private String type;

    /**
     * 方法名
     */
    private String name;

    /**
     * 描述
     */
    private String description;

    /**
     * 分组信息
     */
    private String tags;

    /**
     * 参数
     */
    private List<FieldInfo> fields;

    /**
     * 返回的外层类型, 如 DataValue
     */
    private String returnTypeName;

    /**
     * 返回的范型类型, 如 UserVo
     */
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
