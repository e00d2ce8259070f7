/*
 * Describes one form field definition as a mutable JavaBean that extends BaseValue. It has getters
 * and setters only, and through fieldOptionList it holds a list of FieldOptionVo values. Nothing
 * is validated or derived. Ids are nullable Long values, and codes and the creation timestamp are
 * plain Strings.
 */
package com.selrorel.lib.restapi.vo.oldpeople;

import com.selrorel.lib.restapi.vo.core.BaseValue;

import java.util.List;

public class FieldVo extends BaseValue{
	
    private static final long serialVersionUID = -1L;
	
    /**
     * A boxed Long that may be null. Compare ids with equals, since == compares references.
     */
    protected Long id;
    protected String fieldName;
    protected String fieldDesc;
    protected String fieldType;
    protected String busiId;
    protected String fieldCode;
    /**
     * The timestamp is text, and this class never parses or formats it.
     */
    protected String gmtCreate;
    protected String projectId;
    protected String custGlobalId;
    protected String projectCode;
    /**
     * An unchecked String. Whatever a caller sets is returned unchanged.
     */
    protected String validateType;
    
    
    
	public Long getFormId() {
		return formId;
	}
	public void setFormId(Long formId) {
		this.formId = formId;
	}
	public String getValidateType() {
		return validateType;
	}
	public void setValidateType(String validateType) {
		this.validateType = validateType;
	}
	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	public String getBusiId() {
		return busiId;
	}
	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}
	public String getFieldCode() {
		return fieldCode;
	}
	public void setFieldCode(String fieldCode) {
		this.fieldCode = fieldCode;
	}
	public List<FieldOptionVo> getFieldOptionList() {
		return fieldOptionList;
	}
	public void setFieldOptionList(List<FieldOptionVo> fieldOptionList) {
		this.fieldOptionList = fieldOptionList;
	}
	public String getFieldDesc() {
		return fieldDesc;
	}
	public void setFieldDesc(String fieldDesc) {
		this.fieldDesc = fieldDesc;
	}
	public String getGmtCreate() {
		return gmtCreate;
	}
	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	public String getProjectCode() {
		return projectCode;
	}
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
	public String getCustGlobalId() {
		return custGlobalId;
	}
	public void setCustGlobalId(String custGlobalId) {
		this.custGlobalId = custGlobalId;
	}
	/**
	 * Declared after its accessors, which Java allows. It is a nullable Long like id.
	 */
	protected Long formId;
	/**
	 * The getter returns this exact list and the setter stores the caller's reference without
	 * copying. It is null until set.
	 */
	protected List<FieldOptionVo> fieldOptionList;
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getFieldType() {
		return fieldType;
	}
	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}
	public String getProjectId() {
		return projectId;
	}
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
    
    
}
