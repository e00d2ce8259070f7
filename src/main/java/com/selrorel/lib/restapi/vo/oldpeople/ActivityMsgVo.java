/*
 * Carries one activity, course or news item for display: counts, dates, address, link and the
 * current person's sign-up state, as a mutable bean of plain getters and setters. Nothing is
 * validated or derived: dates, limits and statuses are stored exactly as given, and every field
 * stays null until set.
 */
package com.selrorel.lib.restapi.vo.oldpeople;

import com.selrorel.lib.restapi.vo.core.BaseValue;

public class ActivityMsgVo extends BaseValue {

	private static final long serialVersionUID = -1L;
	
	protected String id;
	protected String title;
	protected Integer appointmentNum;//预约人数
	protected String personRead;//点赞
	
	/**
	 * Both dates are plain strings, so any ordering or range check needs parsing by the caller.
	 * Nothing here makes sure startDate comes before endDate.
	 */
	protected String endDate;
	protected String startDate;
	
	protected String status;//活动状态
	/**
	 * type holds its code as a String, so compare it with "1" rather than the number 1. Calling
	 * equals with an Integer never matches.
	 */
	protected String type;//类型(1, 活动2,课程3资讯)
	
	protected String img;
	
	/**
	 * peopleNumber is text while appointmentNum and activityUserNum are Integers, so checking a
	 * limit against them needs parsing and a null check.
	 */
	protected String peopleNumber;// "限制人数";
	protected Integer  integral;// '需要的积分数'
	
	protected Integer isTeamSub;//已组队
	protected Integer activityUserNum;//已组队人数
	protected Integer isAppointmentSub;//已预约(应在我的活动中传)
	protected String linkUrl;//跳转地址
	
	protected String detailedAddress;//活动详细地址
	/**
	 * activityStatus is a separate field from status, and setting one does not update the other.
	 */
	protected String activityStatus;//活动状态描述中文 （未开始 已开始 已结束）
	
	/**
	 * personStaus is stored as given, and no check limits it to the listed codes.
	 */
	protected Integer personStaus;//"参加状态(1已参加2未参加3禁言)
	protected Integer code;//请求提交接口返回的code状态
	protected Integer readTatol;//activity_read_num
	protected String groupCode;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	
	

	public Integer getPersonStaus() {
		return personStaus;
	}

	public void setPersonStaus(Integer personStaus) {
		this.personStaus = personStaus;
	}

	public Integer getReadTatol() {
		return readTatol;
	}

	public void setReadTatol(Integer readTatol) {
		this.readTatol = readTatol;
	}

	public Integer getAppointmentNum() {
		return appointmentNum;
	}

	public void setAppointmentNum(Integer appointmentNum) {
		this.appointmentNum = appointmentNum;
	}


	public String getPeopleNumber() {
		return peopleNumber;
	}

	public void setPeopleNumber(String peopleNumber) {
		this.peopleNumber = peopleNumber;
	}

	public Integer getIntegral() {
		return integral;
	}

	public void setIntegral(Integer integral) {
		this.integral = integral;
	}

	public Integer getIsAppointmentSub() {
		return isAppointmentSub;
	}

	public void setIsAppointmentSub(Integer isAppointmentSub) {
		this.isAppointmentSub = isAppointmentSub;
	}

	public Integer getIsPersonSub() {
		return isPersonSub;
	}

	public void setIsPersonSub(Integer isPersonSub) {
		this.isPersonSub = isPersonSub;
	}

	/**
	 * This field is declared after its accessors, which is legal in Java because field order does
	 * not affect method access. Like the other fields, it defaults to null.
	 */
	protected Integer isPersonSub;//已参加

	public String getDetailedAddress() {
		return detailedAddress;
	}

	public void setDetailedAddress(String detailedAddress) {
		this.detailedAddress = detailedAddress;
	}

	public String getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(String activityStatus) {
		this.activityStatus = activityStatus;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getPersonRead() {
		return personRead;
	}

	public void setPersonRead(String personRead) {
		this.personRead = personRead;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Integer getActivityUserNum() {
		return activityUserNum;
	}

	public void setActivityUserNum(Integer activityUserNum) {
		this.activityUserNum = activityUserNum;
	}

	public Integer getIsTeamSub() {
		return isTeamSub;
	}

	public void setIsTeamSub(Integer isTeamSub) {
		this.isTeamSub = isTeamSub;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
