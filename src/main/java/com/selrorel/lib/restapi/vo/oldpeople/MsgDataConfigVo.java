/*
 * Holds one message-data configuration entry as a mutable JavaBean that extends BaseValue. Every
 * field is a String with a plain getter and setter, and no value is checked or derived.
 */
package com.selrorel.lib.restapi.vo.oldpeople;

import com.selrorel.lib.restapi.vo.core.BaseValue;

public class MsgDataConfigVo extends BaseValue{

    private static final long serialVersionUID = -1L;

    /**
     * A String, unlike the Long ids in the form classes, so values cannot be compared across those
     * types without conversion.
     */
    protected String  id;
    protected String busiType;
    protected String childBusiType;
    protected String infoCode;
    protected String infoTitle;
    /**
     * Held as text, so a check for a non-zero value has to compare strings, not numbers.
     */
    protected String childCode;//非0 表示是链接
    protected String childTitle;
    protected String oemCode;
    /**
     * The creation time is stored as text and never parsed here.
     */
    protected String createTime;

    /**
     * Set only through its setter. No code here fills it from any other field.
     */
    protected String projectName;
    
    
    
    public String getChildBusiType() {
		return childBusiType;
	}
	public void setChildBusiType(String childBusiType) {
		this.childBusiType = childBusiType;
	}
	public String getInfoTitle() {
		return infoTitle;
	}
	public void setInfoTitle(String infoTitle) {
		this.infoTitle = infoTitle;
	}
	public String getChildCode() {
		return childCode;
	}
	public void setChildCode(String childCode) {
		this.childCode = childCode;
	}
	
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getInfoCode() {
		return infoCode;
	}
	public void setInfoCode(String infoCode) {
		this.infoCode = infoCode;
	}
	public String getOemCode() {
		return oemCode;
	}
	public void setOemCode(String oemCode) {
		this.oemCode = oemCode;
	}
	public String getBusiType() {
		return busiType;
	}
	public void setBusiType(String busiType) {
		this.busiType = busiType;
	}
	
	public String getChildTitle() {
		return childTitle;
	}
	public void setChildTitle(String childTitle) {
		this.childTitle = childTitle;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
    
    
    
}
