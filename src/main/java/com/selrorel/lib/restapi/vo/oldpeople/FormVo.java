/*
 * Carries one form's metadata as a mutable JavaBean that extends BaseValue, together with two
 * child lists: formFieldList of FormFieldVo and fieldMatchVos of FieldMatchVo. Accessors read and
 * assign fields directly, so the lists are shared references rather than copies. Nothing here
 * checks that the child entries point back to this form's id.
 */
package com.selrorel.lib.restapi.vo.oldpeople;

import com.selrorel.lib.restapi.vo.core.BaseValue;

import java.util.List;

public class FormVo extends BaseValue {
	private static final long serialVersionUID = -1L;

	/**
	 * A nullable Long. FormFieldVo entries hold their own formId, and nothing here keeps that
	 * value equal to this id.
	 */
	protected Long id;
    
    protected String formContent;
 
 
    protected String formTypeName;
    protected String formName;
    /**
     * Stored as an opaque String with no parsing here.
     */
    protected String mergeData;
    protected String gmtCreate;
    protected String formTitle; 
    
    /**
     * A String flag rather than a Boolean, so its allowed values are not enforced by the type.
     */
    protected String endFlag;
    
    protected String oemCode;
    
    protected String formType;
    
    /**
     * Null until set. The getter exposes the stored list itself, so changes a caller makes to it
     * alter this form's field list.
     */
    protected List<FormFieldVo> formFieldList;
    
    protected String createName;
    
    protected String projectCode;
    
    /**
     * Shared by reference through its accessors, like formFieldList, and it is never initialized
     * to an empty list.
     */
    protected List<FieldMatchVo> fieldMatchVos;
   
    public List<FieldMatchVo> getFieldMatchVos() {
		return fieldMatchVos;
	}
	public void setFieldMatchVos(List<FieldMatchVo> fieldMatchVos) {
		this.fieldMatchVos = fieldMatchVos;
	}
	public String getFormType() {
		return formType;
	}
	public void setFormType(String formType) {
		this.formType = formType;
	}
	public String getOemCode() {
		return oemCode;
	}
	public void setOemCode(String oemCode) {
		this.oemCode = oemCode;
	}
	public String getEndFlag() {
		return endFlag;
	}
	public void setEndFlag(String endFlag) {
		this.endFlag = endFlag;
	}
	public String getFormTitle() {
		return formTitle;
	}
	public void setFormTitle(String formTitle) {
		this.formTitle = formTitle;
	}
	public String getGmtCreate() {
		return gmtCreate;
	}
	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	public String getMergeData() {
		return mergeData;
	}
	public void setMergeData(String mergeData) {
		this.mergeData = mergeData;
	}
	public String getFormContent() {
		return formContent;
	}
	public void setFormContent(String formContent) {
		this.formContent = formContent;
	}
	public String getProjectCode() {
		return projectCode;
	}
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
	public String getFormName() {
		return formName;
	}
	public void setFormName(String formName) {
		this.formName = formName;
	}
	public String getFormTypeName() {
		return formTypeName;
	}
	public void setFormTypeName(String formTypeName) {
		this.formTypeName = formTypeName;
	}
	public List<FormFieldVo> getFormFieldList() {
		return formFieldList;
	}
	public void setFormFieldList(List<FormFieldVo> formFieldList) {
		this.formFieldList = formFieldList;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}

    public String getCreateName() {
		return createName;
	}
	public void setCreateName(String createName) {
		this.createName = createName;
	}

   

   
    
    
    
}
