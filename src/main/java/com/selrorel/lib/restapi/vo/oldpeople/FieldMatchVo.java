/*
 * Holds one field-mapping record as a mutable JavaBean that extends BaseValue, with plain getters
 * and setters and no logic. The flags mustIn, uqCheck and listDisplay are Strings whose allowed
 * values are not checked here. The ids id and fieldId are nullable Long values.
 */
package com.selrorel.lib.restapi.vo.oldpeople;

import com.selrorel.lib.restapi.vo.core.BaseValue;

public class FieldMatchVo extends BaseValue {
    private static final long serialVersionUID = -1L;
	/**
	 * A nullable Long. Comparing two ids with == compares references, so equals should be used.
	 */
	protected Long id;
    protected String listDisplay;
    protected String mustIn;
    protected String fieldCode;
    /**
     * Stored as text, and not interpreted anywhere in this class.
     */
    protected String uqCheck;
    
    public String getUqCheck() {
		return uqCheck;
	}
	public void setUqCheck(String uqCheck) {
		this.uqCheck = uqCheck;
	}
	public String getTbField() {
		return tbField;
	}
	public void setTbField(String tbField) {
		this.tbField = tbField;
	}
	public String getTbName() {
		return tbName;
	}
	public void setTbName(String tbName) {
		this.tbName = tbName;
	}
	public String getFieldCode() {
		return fieldCode;
	}
	public void setFieldCode(String fieldCode) {
		this.fieldCode = fieldCode;
	}
    /**
     * These fields are declared after the methods that read them, which Java allows. Changing
     * their position has no effect.
     */
    protected String tbName;
    protected String tbField;
    
    
    
    
    
    
    
    public String getMustIn() {
		return mustIn;
	}
	public void setMustIn(String mustIn) {
		this.mustIn = mustIn;
	}
	
	public String getListDisplay() {
		return listDisplay;
	}
	public void setListDisplay(String listDisplay) {
		this.listDisplay = listDisplay;
	}
    /**
     * Each name string is stored independently, and no accessor keeps the names matched to one
     * another.
     */
    protected String pageFieldName;
    protected String classField;
    
    
    
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getFieldValue() {
		return fieldValue;
	}
	public void setFieldValue(String fieldValue) {
		this.fieldValue = fieldValue;
	}
	public String getPageFieldName() {
		return pageFieldName;
	}
	public void setPageFieldName(String pageFieldName) {
		this.pageFieldName = pageFieldName;
	}
	public String getClassField() {
		return classField;
	}
	public void setClassField(String classField) {
		this.classField = classField;
	}
	/**
	 * Kept as a String whatever kind of data it holds. Callers convert it as needed.
	 */
	protected String fieldValue;
    public Long getFieldId() {
		return fieldId;
	}
	public void setFieldId(Long fieldId) {
		this.fieldId = fieldId;
	}
	/**
	 * Separate from id, and no accessor relates the two values.
	 */
	protected Long fieldId;
    
}
