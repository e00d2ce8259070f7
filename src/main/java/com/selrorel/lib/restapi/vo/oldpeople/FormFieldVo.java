/*
 * Links a form to one field through formId, fieldId and an embedded FieldVo, plus an order value
 * and flag strings. It is a mutable JavaBean that extends BaseValue, with plain accessors and no
 * logic.
 */
package com.selrorel.lib.restapi.vo.oldpeople;

import com.selrorel.lib.restapi.vo.core.BaseValue;

public class FormFieldVo extends BaseValue{
	
	private static final long serialVersionUID = -1L;
	
	protected Long id;	
	protected String mustIn;
	/**
	 * Stored separately from fieldId below. Setting one does not update the other, so a caller
	 * must keep them consistent.
	 */
	protected FieldVo field;
	/**
	 * A nullable Long. If callers sort by it, a null must be handled before unboxing.
	 */
	protected Long seq;
	protected String uqCheck;
	protected Long fieldId;
   
    
    public Long getFormId() {
		return formId;
	}
	public void setFormId(Long formId) {
		this.formId = formId;
	}
    public String getUqCheck() {
		return uqCheck;
	}
	public void setUqCheck(String uqCheck) {
		this.uqCheck = uqCheck;
	}

	protected Long formId;
	
	public FieldVo getField() {
		return field;
	}
	public void setField(FieldVo field) {
		this.field = field;
	}
	
	public String getMustIn() {
		return mustIn;
	}
	public void setMustIn(String mustIn) {
		this.mustIn = mustIn;
	}
	
	 
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getSeq() {
		return seq;
	}
	public void setSeq(Long seq) {
		this.seq = seq;
	}
	public Long getFieldId() {
		return fieldId;
	}
	public void setFieldId(Long fieldId) {
		this.fieldId = fieldId;
	}

	
	
}
