/*
 * Holds one activity's data as a mutable JavaBean that extends BaseValue, with a private field and
 * a public getter/setter pair for every property. The accessors only read or assign their field;
 * nothing validates, converts or derives values, so nothing ties one field to another. Times,
 * dates and several counts are kept as Strings, and flags and counts as boxed Integer or Boolean.
 * Any of them may be null until a caller sets it. Each field is declared apart from its accessors,
 * and Java lets a member be used before its declaration, so regrouping fields changes no behavior.
 */
package com.selrorel.lib.restapi.vo.oldpeople;

import com.selrorel.lib.restapi.vo.core.BaseValue;

import java.util.List;

/**
 * Adds no constructor, so the implicit no-argument one leaves every field null. Callers must fill
 * the object through its setters.
 */
public class ActivityVo extends BaseValue {
	
	/**
	 * The value is fixed at -1L. If BaseValue makes the class Serializable, Java serialization
	 * uses this number instead of deriving one from the fields, so adding a field does not by
	 * itself break reading older serialized data.
	 */
	private static final long serialVersionUID = -1L;
	
	/**
	 * Text fields are stored exactly as given, with no trimming, length limit or escaping here.
	 */
	protected String title;	
	protected String content;		
	/**
	 * Independent of activityRange further down: setting one never changes the other.
	 */
	protected String range;	
	/**
	 * Publisher, reviewer, creator and archiver each keep their own id and name fields, and the
	 * setters never keep an id and its name in step. A caller that changes an id must update the
	 * matching name itself.
	 */
	protected String publisherId;
	protected String publisherName;//发布人
	protected String reviewerId;
	protected String reviewerName;
	protected String linkUrl; 
	/**
	 * Stored as a String rather than a number, so a limit such as "30" must be parsed by the
	 * caller before any comparison. Values that are not numeric are accepted unchanged.
	 */
	protected String limitPersonNum;
	protected String detailedAddress;
	/**
	 * Separate from proejctCode and from the projectCodes list below. Each has its own accessors,
	 * and writing one leaves the others untouched.
	 */
	protected String projectCode;
	protected String signStatus;
	/**
	 * A boxed Integer, so it can be null. Unboxing it into an int while null throws
	 * NullPointerException.
	 */
	protected Integer code;
	
	/**
	 * Reads a field declared further down the class. Its position there makes no difference to the
	 * behavior.
	 */
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getGatherDate() {
		return gatherDate;
	}
	public void setGatherDate(String gatherDate) {
		this.gatherDate = gatherDate;
	}
	public String getReviewerId() {
		return reviewerId;
	}
	public void setReviewerId(String reviewerId) {
		this.reviewerId = reviewerId;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Integer getAppointmentUserNum() {
		return appointmentUserNum;
	}
	public void setAppointmentUserNum(Integer appointmentUserNum) {
		this.appointmentUserNum = appointmentUserNum;
	}
	/**
	 * The Boolean wrapper can be null as well as true or false, so a test such as if
	 * (getPersonStaus()) throws NullPointerException when the value was never set.
	 */
	public Boolean getPersonStaus() {
		return personStaus;
	}
	public void setPersonStaus(Boolean personStaus) {
		this.personStaus = personStaus;
	}
	public String getActivityId() {
		return activityId;
	}
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	/**
	 * Returns the stored list reference itself, with no copy and no null-to-empty conversion.
	 * Changes a caller makes to the list are therefore seen by every holder of this object.
	 */
	public List<ActivityUserVo> getActivityUserVos() {
		return activityUserVos;
	}
	public void setActivityUserVos(List<ActivityUserVo> activityUserVos) {
		this.activityUserVos = activityUserVos;
	}
	public String getActivityRange() {
		return activityRange;
	}
	public void setActivityRange(String activityRange) {
		this.activityRange = activityRange;
	}
	public Boolean getProjectAuth() {
		return projectAuth;
	}
	public void setProjectAuth(Boolean projectAuth) {
		this.projectAuth = projectAuth;
	}
	/**
	 * Kept apart from appointmentUserNum, and no code here compares the two counts or keeps them
	 * consistent.
	 */
	public Integer getAppointmentNum() {
		return appointmentNum;
	}
	public void setAppointmentNum(Integer appointmentNum) {
		this.appointmentNum = appointmentNum;
	}
	/**
	 * The returned text is whatever was last set. It is not checked against the codes described on
	 * the field.
	 */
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
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTeamSubmitStatus() {
		return teamSubmitStatus;
	}
	public void setTeamSubmitStatus(String teamSubmitStatus) {
		this.teamSubmitStatus = teamSubmitStatus;
	}
	public Integer getIsAppointment() {
		return isAppointment;
	}
	public void setIsAppointment(Integer isAppointment) {
		this.isAppointment = isAppointment;
	}
	/**
	 * Under JavaBeans naming this pair exposes a property called proejctCode, spelled as it
	 * stands, and distinct from projectCode.
	 */
	public String getProejctCode() {
		return proejctCode;
	}
	public void setProejctCode(String proejctCode) {
		this.proejctCode = proejctCode;
	}
	public String getGroupCode() {
		return groupCode;
	}
	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}
	public String getPublishTime() {
		return publishTime;
	}
	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}
	public String getLimitPersonNum() {
		return limitPersonNum;
	}
	public void setLimitPersonNum(String limitPersonNum) {
		this.limitPersonNum = limitPersonNum;
	}
	public Integer getGroupNum() {
		return groupNum;
	}
	public void setGroupNum(Integer groupNum) {
		this.groupNum = groupNum;
	}
	public Integer getSort() {
		return sort;
	}
	public void setSort(Integer sort) {
		this.sort = sort;
	}
	/**
	 * Under JavaBeans naming the property is readTatol, spelled exactly as the accessor reads.
	 */
	public Integer getReadTatol() {
		return readTatol;
	}
	public void setReadTatol(Integer readTatol) {
		this.readTatol = readTatol;
	}
	public Integer getIsPersonSub() {
		return isPersonSub;
	}
	public void setIsPersonSub(Integer isPersonSub) {
		this.isPersonSub = isPersonSub;
	}
	public String getPublisherName() {
		return publisherName;
	}
	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}
	/**
	 * Returns the Boolean wrapper, so null means the value was never set, not false.
	 */
	public Boolean getVoteFlag() {
		return voteFlag;
	}
	public void setVoteFlag(Boolean voteFlag) {
		this.voteFlag = voteFlag;
	}
	public Integer getTeamPersonSubmitNum() {
		return teamPersonSubmitNum;
	}
	public void setTeamPersonSubmitNum(Integer teamPersonSubmitNum) {
		this.teamPersonSubmitNum = teamPersonSubmitNum;
	}
	public String getReviewStatus() {
		return reviewStatus;
	}
	public void setReviewStatus(String reviewStatus) {
		this.reviewStatus = reviewStatus;
	}
	public Integer getActivityUserNum() {
		return activityUserNum;
	}
	public void setActivityUserNum(Integer activityUserNum) {
		this.activityUserNum = activityUserNum;
	}
	public Integer getGroupPersonNum() {
		return groupPersonNum;
	}
	public void setGroupPersonNum(Integer groupPersonNum) {
		this.groupPersonNum = groupPersonNum;
	}
	public String getProjectId() {
		return projectId;
	}
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	public Integer getIsTeamSub() {
		return isTeamSub;
	}
	public void setIsTeamSub(Integer isTeamSub) {
		this.isTeamSub = isTeamSub;
	}
	public String getReviewTime() {
		return reviewTime;
	}
	public void setReviewTime(String reviewTime) {
		this.reviewTime = reviewTime;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	/**
	 * A boxed maximum with no check against any other count here, so nothing stops a caller from
	 * storing a negative number or null.
	 */
	public Integer getPayMaxNum() {
		return payMaxNum;
	}
	public void setPayMaxNum(Integer payMaxNum) {
		this.payMaxNum = payMaxNum;
	}
	public Integer getCode() {
		return code;
	}
	public void setCode(Integer code) {
		this.code = code;
	}
	public String getUserStatus() {
		return userStatus;
	}
	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}
	public String getSignStatus() {
		return signStatus;
	}
	public void setSignStatus(String signStatus) {
		this.signStatus = signStatus;
	}
	public String getCreatorId() {
		return creatorId;
	}
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
	public String getCreatorName() {
		return creatorName;
	}
	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}
	public String getRange() {
		return range;
	}
	public void setRange(String range) {
		this.range = range;
	}
	public String getRecommend() {
		return recommend;
	}
	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}
	public String getTimeQuantum() {
		return timeQuantum;
	}
	public void setTimeQuantum(String timeQuantum) {
		this.timeQuantum = timeQuantum;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * Holds only the string a caller put here. This class never reads the system clock to fill it.
	 */
	public String getNowTime() {
		return nowTime;
	}
	public void setNowTime(String nowTime) {
		this.nowTime = nowTime;
	}
	public String getPublisherId() {
		return publisherId;
	}
	public void setPublisherId(String publisherId) {
		this.publisherId = publisherId;
	}
	public String getReviewerName() {
		return reviewerName;
	}
	public void setReviewerName(String reviewerName) {
		this.reviewerName = reviewerName;
	}
	public String getProjectCode() {
		return projectCode;
	}
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
	public Integer getIntegral() {
		return integral;
	}
	public void setIntegral(Integer integral) {
		this.integral = integral;
	}
	public String getDetailedAddress() {
		return detailedAddress;
	}
	public void setDetailedAddress(String detailedAddress) {
		this.detailedAddress = detailedAddress;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getArchiveTime() {
		return archiveTime;
	}
	public void setArchiveTime(String archiveTime) {
		this.archiveTime = archiveTime;
	}
	public String getAttestation() {
		return attestation;
	}
	public void setAttestation(String attestation) {
		this.attestation = attestation;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getConsumption() {
		return consumption;
	}
	public void setConsumption(String consumption) {
		this.consumption = consumption;
	}
	public String getGatherAddress() {
		return gatherAddress;
	}
	public void setGatherAddress(String gatherAddress) {
		this.gatherAddress = gatherAddress;
	}
	public Integer getTeamSubmitNum() {
		return teamSubmitNum;
	}
	public void setTeamSubmitNum(Integer teamSubmitNum) {
		this.teamSubmitNum = teamSubmitNum;
	}
	public String getArchiverId() {
		return archiverId;
	}
	public void setArchiverId(String archiverId) {
		this.archiverId = archiverId;
	}
	/**
	 * An opaque String. This class neither splits it nor interprets it.
	 */
	public String getPrivilegeString() {
		return privilegeString;
	}
	public void setPrivilegeString(String privilegeString) {
		this.privilegeString = privilegeString;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	/**
	 * Like limitPersonNum, this count is text rather than a number, so a caller must parse it.
	 */
	public String getPeopleNumber() {
		return peopleNumber;
	}
	public void setPeopleNumber(String peopleNumber) {
		this.peopleNumber = peopleNumber;
	}
	public Integer getShareTotal() {
		return shareTotal;
	}
	public void setShareTotal(Integer shareTotal) {
		this.shareTotal = shareTotal;
	}
	public Integer getIsAppointmentSub() {
		return isAppointmentSub;
	}
	public void setIsAppointmentSub(Integer isAppointmentSub) {
		this.isAppointmentSub = isAppointmentSub;
	}
	public String getAppointmentPhone() {
		return appointmentPhone;
	}
	public void setAppointmentPhone(String appointmentPhone) {
		this.appointmentPhone = appointmentPhone;
	}
	public String getPersonRead() {
		return personRead;
	}
	public void setPersonRead(String personRead) {
		this.personRead = personRead;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	/**
	 * Hands out the stored list as is, so edits by a caller change this object's state too.
	 */
	public List<String> getProjectCodes() {
		return projectCodes;
	}
	public void setProjectCodes(List<String> projectCodes) {
		this.projectCodes = projectCodes;
	}
	/**
	 * Start, end, archive, gather and create times are all plain Strings with no parsing.
	 * Comparing them orders text, not time, unless every value uses the same fixed-width format.
	 */
	protected String startTime;
	protected String archiveTime;
	protected String attestation;
	protected String provinceCode;
	protected String consumption;
	protected String gatherAddress;
	protected Integer teamSubmitNum;
	protected Integer teamPersonSubmitNum;
	protected String teamSubmitStatus;
	protected String reviewStatus;
	protected String archiverId;
	protected String archiverName;
	/**
	 * Has no link to startDate or endDate. This class enforces no ordering between the dates.
	 */
	protected String gatherDate;
	protected String reason;
	protected String privilegeString;
	protected String createTime;	
	protected String peopleNumber;
	protected Integer shareTotal;//人活动分享总数
	/**
	 * Because the type is Integer, null is a third possible state next to 0 and 1, and readers
	 * should handle it.
	 */
	protected Integer isAppointmentSub;//是否提交预约信息0：未提交，1：已提交
	protected String appointmentPhone;//预约电话
	protected String personRead;
	protected String endDate;
	/**
	 * These accessors sit after the fields they use. Under JavaBeans naming they form the
	 * archiverName property, paired with archiverId.
	 */
	public String getArchiverName() {
		return archiverName;
	}
	public void setArchiverName(String archiverName) {
		this.archiverName = archiverName;
	}
	protected String endTime;
	/**
	 * Null until set. Code that iterates the list should check for null, since no empty default is
	 * provided.
	 */
	protected List<String> projectCodes;
    
	protected String source;//0平台，1项目
	protected String type;//类型(0线下活动，1线上活动)
	protected String userStatus;//养老用户随访关联活动审核状态
	protected Integer appointmentUserNum;
	protected Integer appointmentNum;
	protected String nowTime;//当前时间
	/**
	 * The name matches the getPersonStaus and setPersonStaus accessors exactly, and the JavaBeans
	 * property takes its name from them.
	 */
	protected Boolean personStaus;
	protected Integer activityUserNum;//团队下活动人数
	/**
	 * Filled only through setActivityUserVos. The stored reference is shared with whatever list
	 * the caller passed in.
	 */
	protected List<ActivityUserVo> activityUserVos;//团队活动用户
	protected String activityId;
	/**
	 * Independent of range. The two strings are never reconciled.
	 */
	protected String activityRange;
	/**
	 * A nullable Boolean like voteFlag and personStaus, so unboxing it without a null check can
	 * throw.
	 */
	protected Boolean projectAuth;
	protected String projectId;
	protected String reviewTime;
	
	 /**
     * 当前的状态0 没报名，1 已报名，2 正在进行，3 已结束。
     */
	protected String activityStatus;
	/**
	 * A String id, separate from activityId, and neither is derived from the other.
	 */
	protected String id;
	protected String creatorId;
	protected String creatorName;
	protected String recommend;//游玩推荐
	protected String timeQuantum;//活动时间段
	/**
	 * Nullable, and an unset value reads as null rather than 0.
	 */
	protected Integer isAppointment;//是否可以预约0：不可以，1可以
	/**
	 * Distinct from projectCode. Code that reads one of the two does not see writes made through
	 * the other.
	 */
	protected String proejctCode;
	protected String groupCode;
	protected String publishTime;
	protected Boolean voteFlag;
	protected Integer groupNum;
	protected Integer groupPersonNum;
	protected Integer sort;
	/**
	 * A boxed Integer counter. Nothing here increments it, so it changes only when a caller sets
	 * it.
	 */
	protected Integer readTatol;
	protected Integer isPersonSub;//是否提交了个人报名0：未提交，1已提交
	protected Integer isTeamSub;//团队是否提交报名0：未提交，1已提交
	/**
	 * The date fields are kept apart from the time fields such as startTime. This class does not
	 * combine them into one value.
	 */
	protected String startDate;
	protected String status;//活动状态
	protected String img;
	/**
	 * Nullable like the other boxed counts. Callers doing arithmetic with it must check for null
	 * first.
	 */
	protected Integer integral;
	protected Integer payMaxNum;
   
}
