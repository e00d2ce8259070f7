package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataPageValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.oldpeople.ActivityMsgVo;
import com.selrorel.lib.restapi.vo.oldpeople.ActivitySubject4AppVo;
import com.selrorel.lib.restapi.vo.oldpeople.ActivityUserVo;
import com.selrorel.lib.restapi.vo.oldpeople.ActivityVo;
import com.selrorel.lib.restapi.vo.oldpeople.AfficheIntroductionVo;
import com.selrorel.lib.restapi.vo.oldpeople.AfficheLivelihoodVo;
import com.selrorel.lib.restapi.vo.oldpeople.AfficheMsgVo;
import com.selrorel.lib.restapi.vo.oldpeople.AfficheNotBrowseCountVo;
import com.selrorel.lib.restapi.vo.oldpeople.AfficheSimpleVo;
import com.selrorel.lib.restapi.vo.oldpeople.AfficheTypeVo;
import com.selrorel.lib.restapi.vo.oldpeople.AfficheVo;
import com.selrorel.lib.restapi.vo.oldpeople.AppFriendVo;
import com.selrorel.lib.restapi.vo.oldpeople.AppHomeImageVo;
import com.selrorel.lib.restapi.vo.oldpeople.AppMsgSettingVo;
import com.selrorel.lib.restapi.vo.oldpeople.AppointmentOrderAddrVo;
import com.selrorel.lib.restapi.vo.oldpeople.AppointmentUserVo;
import com.selrorel.lib.restapi.vo.oldpeople.CheckinQueueVo;
import com.selrorel.lib.restapi.vo.oldpeople.CuserVo;
import com.selrorel.lib.restapi.vo.oldpeople.CustomerVo;
import com.selrorel.lib.restapi.vo.oldpeople.DoctorSuggestVo;
import com.selrorel.lib.restapi.vo.oldpeople.DoctorUserVo;
import com.selrorel.lib.restapi.vo.oldpeople.EventConsultVo;
import com.selrorel.lib.restapi.vo.oldpeople.EventReportVo;
import com.selrorel.lib.restapi.vo.oldpeople.FamilyCareVo;
import com.selrorel.lib.restapi.vo.oldpeople.FormVo;
import com.selrorel.lib.restapi.vo.oldpeople.HealthCallHelpVo;
import com.selrorel.lib.restapi.vo.oldpeople.HealthGrantauthVo;
import com.selrorel.lib.restapi.vo.oldpeople.HelpRecordAuditVo;
import com.selrorel.lib.restapi.vo.oldpeople.HelpRecordVo;
import com.selrorel.lib.restapi.vo.oldpeople.HelpUserVo;
import com.selrorel.lib.restapi.vo.oldpeople.HouseInfoVo;
import com.selrorel.lib.restapi.vo.oldpeople.MsgBrowseUserVo;
import com.selrorel.lib.restapi.vo.oldpeople.MsgBrowseVo;
import com.selrorel.lib.restapi.vo.oldpeople.MsgBrowseVoteVo;
import com.selrorel.lib.restapi.vo.oldpeople.MsgDataConfigVo;
import com.selrorel.lib.restapi.vo.oldpeople.MsgNoticeVo;
import com.selrorel.lib.restapi.vo.oldpeople.MsgRecordVo;
import com.selrorel.lib.restapi.vo.oldpeople.MsgVoteVo;
import com.selrorel.lib.restapi.vo.oldpeople.NoticeVo;
import com.selrorel.lib.restapi.vo.oldpeople.ProjectNoticeVo;
import com.selrorel.lib.restapi.vo.oldpeople.ProjectVo;
import com.selrorel.lib.restapi.vo.oldpeople.PropertyStaffVo;
import com.selrorel.lib.restapi.vo.oldpeople.ProprietorSingleHouseVo;
import com.selrorel.lib.restapi.vo.oldpeople.ProprietorVo;
import com.selrorel.lib.restapi.vo.oldpeople.PushedMsgVo;
import com.selrorel.lib.restapi.vo.oldpeople.QuestionMsgVo;
import com.selrorel.lib.restapi.vo.oldpeople.Questionnaire4AppVo;
import com.selrorel.lib.restapi.vo.oldpeople.QuestionnaireSubject4AppVo;
import com.selrorel.lib.restapi.vo.oldpeople.QuestionnaireSubjectVo;
import com.selrorel.lib.restapi.vo.oldpeople.ResidentVo;
import com.selrorel.lib.restapi.vo.oldpeople.UnreadNumberVo;
import com.selrorel.lib.restapi.vo.oldpeople.User4HealthGrantVo;
import com.selrorel.lib.restapi.vo.oldpeople.UserAuthVo;
import com.selrorel.lib.restapi.vo.oldpeople.UserDynamicnumVo;
import com.selrorel.lib.restapi.vo.oldpeople.UserGroupAgeVo;
import com.selrorel.lib.restapi.vo.oldpeople.UserGroupMemberVo;
import com.selrorel.lib.restapi.vo.oldpeople.UserGroupSexVo;
import com.selrorel.lib.restapi.vo.oldpeople.UserGroupVo;
import com.selrorel.lib.restapi.vo.oldpeople.UserTotalVo;
import com.selrorel.lib.restapi.vo.oldpeople.UserVo;
import com.selrorel.lib.restapi.vo.oldpeople.VisitorVo;
import com.selrorel.lib.restapi.vo.oldpeople.WeiboSupportVo;
import com.selrorel.lib.restapi.vo.oldpeople.WishHelpStatusVo;
import com.selrorel.lib.restapi.vo.oldpeople.WishHelpUserPageVo;
import com.selrorel.lib.restapi.vo.oldpeople.WishHelpUserVo;
import com.selrorel.lib.restapi.vo.oldpeople.WishHelpVo;
import com.selrorel.lib.restapi.vo.oldpeople.WxAppletFormVo;
import com.selrorel.lib.restapi.vo.oldpeople.WxAppletQrVo;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface OldpeopleApi {

    /**
     * 用户活动签到,活动中使用
     * @param custGlobalId
     * @param type
     * @param infoId
     * @param projectCode
     * @return
     */
    @GET("/api/finger/activity/activityUserSign")
    Observable<ReturnValue> activityUserSignFromActivity(@Query("custGlobalId") String custGlobalId, @Query("type") String type, @Query("infoId") String infoId, @Query("projectCode") String projectCode);

    /**
     * 审核求助
     * @param id
     * @param title
     * @param description
     * @param type
     * @param reward
     * @param startTime
     * @param endTime
     * @param duration
     * @param street
     * @param community
     * @param longitude
     * @param latitude
     * @param location
     * @param floor
     * @param custGlobalId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/help/addHelpRecordAudit")
    Observable<ReturnValue> addHelpRecordAuditFromHelp(@Field("id") String id, @Field("title") String title, @Field("description") String description, @Field("type") String type, @Field("reward") String reward, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("duration") String duration, @Field("street") String street, @Field("community") String community, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("location") String location, @Field("floor") String floor, @Field("custGlobalId") String custGlobalId);

    /**
     * 添加志愿者或加入组织
     * @param id
     * @param custGlobalId
     * @param userType
     * @param skill
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/help/user/addHelpUser")
    Observable<ReturnValue> addHelpUserFromUser(@Field("id") String id, @Field("custGlobalId") String custGlobalId, @Field("userType") String userType, @Field("skill") String skill);

    /**
     * 报名活动
     * @param activityId
     * @param userId
     * @param custGlobalId
     * @param joinDate
     * @param activityStatus
     * @param startLongitude
     * @param startLatitude
     * @param endLongitude
     * @param endLatitude
     * @param distance
     * @param projectCode
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/activity/addUserActivity")
    Observable<DataValue<ActivityUserVo>> addUserActivityFromActivity(@Field("activityId") String activityId, @Field("userId") String userId, @Field("custGlobalId") String custGlobalId, @Field("joinDate") String joinDate, @Field("activityStatus") String activityStatus, @Field("startLongitude") String startLongitude, @Field("startLatitude") String startLatitude, @Field("endLongitude") String endLongitude, @Field("endLatitude") String endLatitude, @Field("distance") String distance, @Field("projectCode") String projectCode, @Field("status") String status);

    /**
     * 预约活动
     * @param activityId
     * @param custGlobalId
     * @param joinDate
     * @param activityStatus
     * @param projectCode
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/msg/addUserAppointment")
    Observable<DataValue<ActivityUserVo>> addUserAppointmentFromMsg(@Field("activityId") String activityId, @Field("custGlobalId") String custGlobalId, @Field("joinDate") String joinDate, @Field("activityStatus") String activityStatus, @Field("projectCode") String projectCode, @Field("status") String status);

    /**
     * 用户加入通讯录
     * @param groupCode
     * @param projectCode
     * @param phone
     * @param status
     * @return
     */
    @GET("/api/finger/usergroup/addUserGroup")
    Observable<ReturnValue> addUserGroupFromUsergroup(@Query("groupCode") String groupCode, @Query("projectCode") String projectCode, @Query("phone") String phone, @Query("status") String status);

    /**
     * 分享之后组队
     * @param activityId
     * @param custGlobalId
     * @param joinDate
     * @param activityStatus
     * @param projectCode
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/msg/addUserTeam")
    Observable<ReturnValue> addUserTeamFromMsg(@Field("activityId") String activityId, @Field("custGlobalId") String custGlobalId, @Field("joinDate") String joinDate, @Field("activityStatus") String activityStatus, @Field("projectCode") String projectCode, @Field("status") String status);

    /**
     * 新增访客
     *
     * @param name
     * @param idNum
     * @param phone
     * @param projectId
     * @param interviewee
     * @param houseNum
     * @param plateNum
     * @param applicantId
     * @param visitorDate
     * @param remark
     */
    @FormUrlEncoded
    @POST("/api/finger/household/addVisitor")
    Observable<DataValue<String>> addVisitorFromHousehold(@Field("name") String name, @Field("idNum") String idNum,
                                                      @Field("phone") String phone, @Field("projectId") String projectId,
                                                      @Field("interviewee") String interviewee, @Field("houseNum") String houseNum,
                                                      @Field("plateNum") String plateNum, @Field("applicantId") String applicantId,
                                                      @Field("visitDate") String visitorDate, @Field("remark") String remark);

    /**
     * 参加助老服务
     * @param id
     * @param projectId
     * @param custGlobalId
     * @param anonymous
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/wishHelp/addWishHelpUser")
    Observable<ReturnValue> addWishHelpUserFromWishHelp(@Field("id") String id, @Field("projectId") String projectId, @Field("custGlobalId") String custGlobalId, @Field("anonymous") String anonymous);

    /**
     * 用户申请加入社区(兼容老数据)
     * @param projectCode
     * @param custGlobalId
     * @param userType
     * @param collectType
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/cuser/applyUser")
    Observable<DataValue<CuserVo>> applyUserFromCuser(@Field("projectCode") String projectCode, @Field("custGlobalId") String custGlobalId, @Field("userType") Integer userType, @Field("collectType") Integer collectType);

    /**
     * 取消健康授权关系
     * @param healthGrantauthId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/health/cancelHealthGrant")
    Observable<ReturnValue> cancelHealthGrantFromHealth(@Field("healthGrantauthId") String healthGrantauthId);

    /**
     * 用户领取卡券
     * @param cardvolumeId
     * @param status
     * @param createDate
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/user/cardvolume")
    Observable<ReturnValue> cardvolumeFromUser(@Field("cardvolumeId") String cardvolumeId, @Field("status") String status, @Field("createDate") String createDate);

    /**
     * 查询业主注册状态
     *
     * @param proprietorId
     * @param userId
     * @param projectId
     * @param houseId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/household/checkProrietorStatus")
    Observable<ReturnValue> checkProrietorStatusFromHousehold(@Field("proprietorId") String proprietorId, @Field("userId") String userId, @Field("projectId") String projectId, @Field("houseId") String houseId);

    /**
     * 检验用户的权限是否是该权限
     *
     * @param custGlobalId
     * @param roleName
     */
    @FormUrlEncoded
    @POST("/api/finger/user/checkUserAuth")
    Observable<ReturnValue> checkUserAuthFromUser(@Field("custGlobalId") String custGlobalId, @Field("roleName") String roleName);

    /**
     * 清除时间
     */
    @GET("/api/finger/wxApplet/clearTime")
    Observable<ReturnValue> clearTimeFromWxApplet();

    /**
     * 提交问卷
     * @param questionnaireId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/questionnaire/commitQuestionnaire")
    Observable<ReturnValue> commitQuestionnaireFromQuestionnaire(@Field("questionnaireId") String questionnaireId, @Field("userId") String userId);

    /**
     * 确认已帮助
     * @param id
     * @return
     */
    @GET("/api/finger/help/confirmFinish")
    Observable<ReturnValue> confirmFinishFromHelp(@Query("id") String id);

    /**
     * 创建活动
     * @param activityId
     * @param img
     * @param peopleNumber
     * @param consumption
     * @param range
     * @param gatherAddress
     * @param detailedAddress
     * @param content
     * @param activityStatus
     * @param startDate
     * @param endDate
     * @param gatherDate
     * @param title
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/activity/createActivity")
    Observable<ReturnValue> createActivityFromActivity(@Field("activityId") String activityId, @Field("img") String img, @Field("peopleNumber") String peopleNumber, @Field("consumption") String consumption, @Field("range") String range, @Field("gatherAddress") String gatherAddress, @Field("detailedAddress") String detailedAddress, @Field("content") String content, @Field("activityStatus") String activityStatus, @Field("startDate") String startDate, @Field("endDate") String endDate, @Field("gatherDate") String gatherDate, @Field("title") String title, @Field("type") String type);

    /**
     * 创建政务公告
     * @param afficheId
     * @param title
     * @param releaseTime
     * @param source
     * @param type
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/notice/createAffiche")
    Observable<ReturnValue> createAfficheFromNotice(@Field("afficheId") String afficheId, @Field("title") String title, @Field("releaseTime") String releaseTime, @Field("source") String source, @Field("type") String type, @Field("content") String content);

    /**
     * 同意互相添加好友
     *
     * @param userId
     * @param friendId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/user/createAppFriend")
    Observable<ReturnValue> createAppFriendFromUser(@Field("userId") String userId, @Field("friendId") String friendId);

    /**
     * 添加记录
     * @param custGlobalId
     * @param infoId
     * @param type
     * @param msgType
     * @param count
     * @param projectCode
     * @param result
     * @param parentUserId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/browse/createBrowse")
    Observable<ReturnValue> createBrowseFromBrowse(@Field("custGlobalId") String custGlobalId, @Field("infoId") String infoId, @Field("type") String type, @Field("msgType") String msgType, @Field("count") String count, @Field("projectCode") String projectCode, @Field("result") String result, @Field("parentUserId") String parentUserId);

    /**
     * 创建访客排队信息
     *
     * @param projectId
     * @param houseId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/household/createCheckinQueue")
    Observable<DataValue<CheckinQueueVo>> createCheckinQueueFromHousehold(@Field("projectId") String projectId,
                                                                      @Field("houseId") String houseId,
                                                                      @Field("userId") String userId);

    /**
     * 新增接单评价（新增接单评价、修改订单状态、记录工单处理日志）
     * @param eventId
     * @param accepterLikes
     * @param timeliness
     * @param level
     * @param attitude
     * @param result
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/event/createEventAccepterEval")
    Observable<ReturnValue> createEventAccepterEvalFromEvent(@Field("eventId") String eventId, @Field("accepterLikes") String accepterLikes, @Field("timeliness") String timeliness, @Field("level") String level, @Field("attitude") String attitude, @Field("result") String result);

    /**
     * 工单，咨询，主要是新增工单咨询，更新工单状态，保存工单日志
     * @param eventId
     * @param content
     * @param creatorName
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/event/createEventConsult")
    Observable<ReturnValue> createEventConsultFromEvent(@Field("eventId") String eventId, @Field("content") String content, @Field("creatorName") String creatorName);

    /**
     * 填报工单，针对工单的添加
     * @param projectId
     * @param location
     * @param houseNum
     * @param content
     * @param phone
     * @param picUrl
     * @param reporterName
     * @param proprietorName
     * @param infoType
     * @param eventType
     * @param longitude
     * @param latitude
     * @param userPic
     * @param title
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/event/createEventReport")
    Observable<ReturnValue> createEventReportFromEvent(@Field("projectId") String projectId, @Field("location") String location, @Field("houseNum") String houseNum, @Field("content") String content, @Field("phone") String phone, @Field("picUrl") String picUrl, @Field("reporterName") String reporterName, @Field("proprietorName") String proprietorName, @Field("infoType") String infoType, @Field("eventType") String eventType, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("userPic") String userPic, @Field("title") String title);

    /**
     * 创建某一个家属给老人的信息
     * @param content
     * @param mobileSend
     * @param mobileRecipient
     * @param custGlobalId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/health/createFamilyCare")
    Observable<ReturnValue> createFamilyCareFromHealth(@Field("content") String content, @Field("mobileSend") String mobileSend, @Field("mobileRecipient") String mobileRecipient, @Field("custGlobalId") String custGlobalId);

    /**
     * 添加记录
     * @param appletCode
     * @param custGlobalId
     * @param formId
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/wxApplet/createFormId")
    Observable<ReturnValue> createFormIdFromWxApplet(@Field("appletCode") String appletCode, @Field("custGlobalId") String custGlobalId, @Field("formId") String formId, @Field("oemCode") String oemCode);

    /**
     * 创建抽奖信息
     * @param title
     * @param prizeId
     * @param number
     * @param prizeUrl
     * @param content
     * @param type
     * @param titleImg
     * @param integrate
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/activity/createPrize")
    Observable<ReturnValue> createPrizeFromActivity(@Field("title") String title, @Field("prizeId") String prizeId, @Field("number") String number, @Field("prizeUrl") String prizeUrl, @Field("content") String content, @Field("type") String type, @Field("titleImg") String titleImg, @Field("integrate") String integrate);

    /**
     * 创建报事报修
     * @param title
     * @param type
     * @param street
     * @param community
     * @param img
     * @param content
     * @param createDate
     * @param handleDate
     * @param handleStatus
     * @param longitude
     * @param latitude
     * @param userId
     * @param reportId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/event/createReport")
    Observable<ReturnValue> createReportFromEvent(@Field("title") String title, @Field("type") String type, @Field("street") String street, @Field("community") String community, @Field("img") String img, @Field("content") String content, @Field("createDate") String createDate, @Field("handleDate") String handleDate, @Field("handleStatus") String handleStatus, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("userId") String userId, @Field("reportId") String reportId);

    /**
     * 创建常住人口反馈信息
     *
     * @param houseId
     * @param residentId
     * @param isProprietor
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/user/createResidentFeedback")
    Observable<ReturnValue> createResidentFeedbackFromUser(@Field("houseId") String houseId,
                                                       @Field("residentId") String residentId,
                                                       @Field("isProprietor") String isProprietor,
                                                       @Field("content") String content);

    /**
     * 添加助老留言
     * @param id
     * @param projectId
     * @param custGlobalId
     * @param thankMsg
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/wishHelp/createThankMsg")
    Observable<ReturnValue> createThankMsgFromWishHelp(@Field("id") String id, @Field("projectId") String projectId, @Field("custGlobalId") String custGlobalId, @Field("thankMsg") String thankMsg);

    /**
     * 用户申请加入社区
     *
     * @param name
     * @param custGlobalId
     * @param houseHoldType
     * @param phone
     * @param projectId
     * @param idType
     * @param idNum
     * @param address
     * @param avatarUrl
     * @param sex
     * @param idReverseUrl
     * @param idFontUrl
     */
    @FormUrlEncoded
    @POST("/api/finger/user/createUserAuth")
    Observable<ReturnValue> createUserAuthFromUser(@Field("name") String name, @Field("custGlobalId") String custGlobalId,
                                               @Field("houseHoldType") String houseHoldType, @Field("phone") String phone,
                                               @Field("projectId") String projectId, @Field("idType") String idType,
                                               @Field("idNum") String idNum, @Field("address") String address,
                                               @Field("avatarUrl") String avatarUrl, @Field("sex") String sex,
                                               @Field("idReverseUrl") String idReverseUrl, @Field("idFontUrl") String idFontUrl);

    /**
     * 活动投票
     * @param projectCode
     * @param custGlobalId
     * @param subjectId
     * @param subjectItemid
     * @param result
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/activity/createVotesByProjectCode")
    Observable<ReturnValue> createVotesByProjectCodeFromActivity(@Field("projectCode") String projectCode, @Field("custGlobalId") String custGlobalId, @Field("subjectId") String subjectId, @Field("subjectItemid") String subjectItemid, @Field("result") String result);

    /**
     * 问卷投票
     * @param projectCode
     * @param custGlobalId
     * @param subjectId
     * @param subjectItemid
     * @param result
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/questionnaire/createVotesByProjectCode")
    Observable<ReturnValue> createVotesByProjectCodeFromQuestionnaire(@Field("projectCode") String projectCode, @Field("custGlobalId") String custGlobalId, @Field("subjectId") String subjectId, @Field("subjectItemid") String subjectItemid, @Field("result") String result);

    /**
     * 问卷投票-自定义
     * @param projectCode
     * @param custGlobalId
     * @param subjectId
     * @param subjectItemid
     * @param result
     * @param itype
     * @param activityId
     * @param projectId
     * @param userName
     * @param sex
     * @param age
     * @param mobile
     * @param idNum
     * @param userName2
     * @param mobile2
     * @param idNum2
     * @param userName3
     * @param mobile3
     * @param idNum3
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/activity/createVotesCustom")
    Observable<ReturnValue> createVotesCustomFromActivity(@Field("projectCode") String projectCode, @Field("custGlobalId") String custGlobalId, @Field("subjectId") String subjectId, @Field("subjectItemid") String subjectItemid, @Field("result") String result, @Field("itype") Integer itype, @Field("activityId") String activityId, @Field("projectId") String projectId, @Field("userName") String userName, @Field("sex") String sex, @Field("age") Integer age, @Field("mobile") String mobile, @Field("idNum") String idNum, @Field("userName2") String userName2, @Field("mobile2") String mobile2, @Field("idNum2") String idNum2, @Field("userName3") String userName3, @Field("mobile3") String mobile3, @Field("idNum3") String idNum3);

    /**
     * 基础问卷投票
     * @param projectId
     * @param userId
     * @param subjectId
     * @param subjectItemid
     * @param result
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/questionnaire/createVotes")
    Observable<ReturnValue> createVotesFromQuestionnaire(@Field("projectId") String projectId, @Field("userId") String userId, @Field("subjectId") String subjectId, @Field("subjectItemid") String subjectItemid, @Field("result") String result);

    /**
     * 添加助老帮忙申请
     * @param type
     * @param projectId
     * @param custGlobalId
     * @param context
     * @param picUrl
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/wishHelp/createWiheHelp")
    Observable<ReturnValue> createWiheHelpFromWishHelp(@Field("type") String type, @Field("projectId") String projectId, @Field("custGlobalId") String custGlobalId, @Field("context") String context, @Field("picUrl") String picUrl );

    /**
     * 创建二维码
     * @param type
     * @param value
     * @param width
     * @param appletCode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/wxApplet/createWxAppletQr")
    Observable<DataValue<WxAppletQrVo>> createWxAppletQrFromWxApplet(@Field("type") String type, @Field("value") String value, @Field("width") String width, @Field("appletCode") String appletCode);

    /**
     * 统计所有的
     * @return
     */
    @GET("/api/finger/wxAppletStatistics/dddd")
    Observable<ReturnValue> ddddFromWxAppletStatistics();

    /**
     * 批量删除记录
     * @param ids
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/wxApplet/delList")
    Observable<ReturnValue> delListFromWxApplet(@Field("ids") String ids);

    /**
     * 删除一条记录
     * @param id
     * @return
     */
    @GET("/api/finger/wxApplet/delOne")
    Observable<ReturnValue> delOneFromWxApplet(@Query("id") String id);

    /**
     * 删除组织内用户
     * @param custGlobalId
     * @param groupCode
     * @return
     */
    @GET("/api/finger/usergroup/delUserGroup")
    Observable<ReturnValue> delUserGroupFromUsergroup(@Query("custGlobalId") String custGlobalId, @Query("groupCode") String groupCode);

    /**
     * 删除两个好友关系
     *
     * @param userId
     * @param friendId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/user/deleteAppFriend")
    Observable<ReturnValue> deleteAppFriendFromUser(@Field("userId") String userId, @Field("friendId") String friendId);

    /**
     * 删除浏览
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/browse/deleteBrowse")
    Observable<ReturnValue> deleteBrowseFromBrowse(@Field("id") String id);

    /**
     * 删除收藏
     * @param afficheId
     * @param type
     * @param custGlobalId
     * @param browseCount
     * @param progress
     * @param createTime
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/notice/deleteCollection")
    Observable<ReturnValue> deleteCollectionFromNotice(@Field("afficheId") String afficheId, @Field("type") String type, @Field("custGlobalId") String custGlobalId, @Field("browseCount") Integer browseCount, @Field("progress") Integer progress, @Field("createTime") String createTime);

    /**
     * 删除申请
     * @param id
     * @param projectId
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/wishHelp/deleteWishHelp")
    Observable<ReturnValue> deleteWishHelpFromWishHelp(@Query("id") String id, @Query("projectId") String projectId, @Query("custGlobalId") String custGlobalId);

    /**
     * 一键呼叫后执行的操作
     * @param custGlobalId
     * @param helpId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/health/executionCallHelp")
    Observable<DataValue<String>> executionCallHelpFromHealth(@Field("custGlobalId") String custGlobalId, @Field("helpId") String helpId);

    /**
     * 按时间段统计
     * @param oemCode
     * @param projectCode
     * @param startDate
     * @param endDate
     * @return
     */
    @GET("/api/finger/wxAppletStatistics/ffffff")
    Observable<ReturnValue> ffffffFromWxAppletStatistics(@Query("oemCode") String oemCode, @Query("projectCode") String projectCode, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * 查询政务公告列表
     * @param projectId
     * @param type
     * @param subtype
     * @return
     */
    @GET("/api/finger/notice/findAllAffiche")
    Observable<DataListValue<AfficheVo>> findAllAfficheFromNotice(@Query("projectId") String projectId, @Query("type") String type, @Query("subtype") String subtype);

    /**
     * 查询子节点浏览
     * @param id
     * @return
     */
    @GET("/api/finger/browse/findBrowseChild")
    Observable<DataListValue<MsgBrowseVo>> findBrowseChildFromBrowse(@Query("id") String id);

    /**
     * 查询用户指定分组
     * @param custGlobalId
     * @param groupCode
     * @return
     */
    @GET("/api/finger/usergroup/findByCustGlobalIdGroupCode")
    Observable<DataValue<UserGroupMemberVo>> findByCustGlobalIdGroupCodeFromUsergroup(@Query("custGlobalId") String custGlobalId, @Query("groupCode") Integer groupCode);

    /**
     * 根据custGlobalId和oemCode获取某用户的所有的模板推送码
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @GET("/api/finger/wxApplet/findByCustIdAndOme")
    Observable<DataValue<WxAppletFormVo>> findByCustIdAndOmeFromWxApplet(@Query("custGlobalId") String custGlobalId, @Query("oemCode") String oemCode);

    /**
     * 根据custGlobalId和oemCode分页查询一个用户的模板form_id列表
     * @param page
     * @param rows
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @GET("/api/finger/wxApplet/findByCustIdAndOmePage")
    Observable<DataPageValue<WxAppletFormVo>> findByCustIdAndOmePageFromWxApplet(@Query("page") Integer page, @Query("rows") Integer rows, @Query("custGlobalId") String custGlobalId, @Query("oemCode") String oemCode);

    /**
     * 居然查询长者我给出的（此长者可通过手机号码找到）
     *
     * @param phone
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("/api/finger/health/findByMobileRecipient")
    Observable<DataPageValue<FamilyCareVo>> findByMobileRecipientFromHealth(@Field("phone") String phone, @Field("page") Integer page, @Field("pageSize") Integer pageSize);

    /**
     * 查看长者的被给出的
     *
     * @param phone
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("/api/finger/health/findByMobileSend")
    Observable<DataPageValue<FamilyCareVo>> findByMobileSendFromHealth(@Field("phone") String phone, @Field("page") Integer page, @Field("pageSize") Integer pageSize);

    /**
     * 根据组织名称或用户id获得其分组信息
     *
     * @param page
     * @param pageSize
     * @param groupCode
     * @param custGlobalId
     */
    @FormUrlEncoded
    @POST("/api/finger/usergroup/findByUser")
    Observable<DataPageValue<UserGroupMemberVo>> findByUserFromUsergroup(@Field("page") Integer page, @Field("pageSize") Integer pageSize, @Field("groupCode") String groupCode, @Field("custGlobalId") String custGlobalId);

    /**
     * 根据小程序编码分页查询推送表单
     * @param page
     * @param rows
     * @param appletCode
     */
    @GET("/api/finger/wxApplet/findByWxAppletForm")
    Observable<DataPageValue<WxAppletFormVo>> findByWxAppletFormFromWxApplet(@Query("page") Integer page, @Query("rows") Integer rows, @Query("appletCode") String appletCode);

    /**
     * 根据二维码生成的code获取二维码url
     *
     * @param code
     */
    @FormUrlEncoded
    @POST("/api/finger/wxApplet/findBycode")
    Observable<DataValue<WxAppletQrVo>> findBycodeFromWxApplet(@Field("code") String code);

    /**
     * 根据项目编号、类型查询短信配置列表
     * @param projectCode
     * @param busiType
     * @return
     */
    @GET("/api/finger/symsgdatconfig/findByproject")
    Observable<ReturnValue> findByprojectFromSymsgdatconfig(@Query("projectCode") String projectCode, @Query("busiType") String busiType);

    /**
     * 查询求助
     * @param custGlobalId
     * @param currentPage
     * @param pageSize
     * @param status
     * @return
     */
    @GET("/api/finger/health/findCallHelpList")
    Observable<DataListValue<HealthCallHelpVo>> findCallHelpListFromHealth(@Query("custGlobalId") String custGlobalId, @Query("currentPage") Integer currentPage, @Query("pageSize") Integer pageSize, @Query("status") String status);

    /**
     * 查询表单类型与项目编号
     * @param projectCode
     * @param formType
     * @return
     */
    @GET("/api/finger/formController/findFormByType")
    Observable<DataListValue<FormVo>> findFormByTypeFromFormController(@Query("projectCode") String projectCode, @Query("formType") String formType);

    /**
     * 根据分组编码获得分组信息
     * @param groupCode
     * @return
     */
    @GET("/api/finger/usergroup/findGroup")
    Observable<DataValue<UserGroupVo>> findGroupFromUsergroup(@Query("groupCode") String groupCode);

    /**
     * 根据用户或分组分页查询组织成员
     * @param page
     * @param pageSize
     * @param name
     * @param groupCode
     * @param status
     * @param custGlobalId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/usergroup/findNewUser")
    Observable<DataPageValue<UserGroupMemberVo>> findNewUserFromUsergroup(@Field("page") Integer page, @Field("pageSize") Integer pageSize, @Field("name") String name, @Field("groupCode") String groupCode, @Field("status") String status, @Field("custGlobalId") String custGlobalId);

    /**
     * 查询模板详细信息
     * @param busiType
     * @param code
     * @return
     */
    @GET("/api/finger/symsgdatconfig/findbuildtypelist")
    Observable<DataListValue<MsgDataConfigVo>> findbuildtypelistFromSymsgdatconfig(@Query("busiType") String busiType, @Query("code") String code);

    /**
     * 结束帮助
     * @param id
     * @return
     */
    @GET("/api/finger/help/finishHelp")
    Observable<ReturnValue> finishHelpFromHelp(@Query("id") String id);

    /**
     * 根据活动code获得活动信息
     * 根据活动code获得活动详情
     * @param code
     * @param projectCode
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/activity/getActivityByCode")
    Observable<DataValue<ActivityVo>> getActivityByCodeFromActivity(@Query("code") String code, @Query("projectCode") String projectCode, @Query("custGlobalId") String custGlobalId);

    /**
     * 获得某一特定活动的指定用户信息
     * @param activityId
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/activity/getActivityByUser")
    Observable<DataValue<ActivityVo>> getActivityByUserFromActivity(@Query("activityId") String activityId, @Query("custGlobalId") String custGlobalId);

    /**
     * 根据id查询出活动详情
     * @param activityId
     * @return
     */
    @GET("/api/finger/activity/getActivity")
    Observable<DataValue<ActivityVo>> getActivityFromActivity(@Query("activityId") String activityId);

    /**
     * 根据状态、类型查询电视端的民生活动
     *
     * @param projectId
     * @param status
     * @param type
     * @param page
     * @param pageSize
     */
    @GET("/api/finger/activity/getActivityListTV")
    Observable<DataPageValue<ActivityVo>> getActivityListTVFromActivity(@Query("projectId") String projectId, @Query("status") String status, @Query("type") String type, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 获得小程序图片的地址
     * @param activityId
     * @return
     */
    @GET("/api/finger/activity/getActivityMiniCodeByCode")
    Observable<DataValue<String>> getActivityMiniCodeByCodeFromActivity(@Query("activityId") String activityId);

    /**
     * 根据活动code、项目编号、用户获得活动信息
     * @param activityId
     * @param projectCode
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/activity/getActivityUserByProject")
    Observable<DataValue<ActivityVo>> getActivityUserByProjectFromActivity(@Query("activityId") String activityId, @Query("projectCode") String projectCode, @Query("custGlobalId") String custGlobalId);

    /**
     * 根据公告code查询通知详情(user/project项目id/-1),data().code
     * 根据公告code查询通知详情
     * @param code
     * @param projectId
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/msg/getAfficheByCode")
    Observable<DataValue<AfficheMsgVo>> getAfficheByCodeFromMsg(@Query("code") String code, @Query("projectId") String projectId, @Query("custGlobalId") String custGlobalId);

    /**
     * 根据公告code查询公告详情
     * @param code
     * @param custGlobalId
     * @param projectCode
     * @return
     */
    @GET("/api/finger/notice/getAfficheByCode")
    Observable<DataValue<AfficheVo>> getAfficheByCodeFromNotice(@Query("code") String code, @Query("custGlobalId") String custGlobalId, @Query("projectCode") String projectCode);

    /**
     * 根据id查询政务公告
     * @param id
     * @param custGlobalId
     * @param projectCode
     * @return
     */
    @GET("/api/finger/notice/getAfficheById")
    Observable<DataValue<AfficheVo>> getAfficheByIdFromNotice(@Query("id") String id, @Query("custGlobalId") String custGlobalId, @Query("projectCode") String projectCode);

    /**
     * 根据位置信息以及其他信息查询政务公告列表
     * @param longitude
     * @param latitude
     * @param title
     * @param recommend
     * @param label
     * @param shopType
     * @param custGlobalId
     * @param projectId
     * @param type
     * @param subtype
     * @param start
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/notice/getAfficheByLocation")
    Observable<DataPageValue<AfficheVo>> getAfficheByLocationFromNotice(@Query("longitude") String longitude, @Query("latitude") String latitude, @Query("title") String title, @Query("recommend") String recommend, @Query("label") String label, @Query("shopType") String shopType, @Query("custGlobalId") String custGlobalId, @Query("projectId") String projectId, @Query("type") String type, @Query("subtype") String subtype, @Query("start") String start, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 查询公告,查询文章,公告详情
     * @param id
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/notice/getAffiche")
    Observable<DataValue<AfficheVo>> getAfficheFromNotice(@Query("id") String id,@Query("custGlobalId") String custGlobalId);

    /**
     * 查询最新公告
     * @param custGlobalId
     * @param projectId
     * @param priority
     * @param type
     * @param subtype
     * @param terminal
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/notice/getAfficheListByNew")
    Observable<DataPageValue<AfficheVo>> getAfficheListByNewFromNotice(@Query("custGlobalId") String custGlobalId, @Query("projectId") String projectId, @Query("priority") String priority, @Query("type") String type, @Query("subtype") String subtype, @Query("terminal") String terminal, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 查询公告列表
     * @param custGlobalId
     * @param projectId
     * @param terminal
     * @param priority
     * @param type
     * @param subtype
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/notice/getAfficheList")
    Observable<DataPageValue<AfficheVo>> getAfficheListFromNotice(@Query("custGlobalId") String custGlobalId, @Query("projectId") String projectId, @Query("terminal") String terminal, @Query("priority") String priority, @Query("type") String type, @Query("subtype") String subtype, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 查询公告列表,用于做处理的政务公告列表
     * @param custGlobalId
     * @param recommend
     * @param projectId
     * @param terminal
     * @param priority
     * @param type
     * @param subtype
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/notice/getAfficheListRecommend")
    Observable<DataPageValue<AfficheVo>> getAfficheListRecommendFromNotice(@Query("custGlobalId") String custGlobalId, @Query("recommend") String recommend, @Query("projectId") String projectId, @Query("terminal") String terminal, @Query("priority") String priority, @Query("type") String type, @Query("subtype") String subtype, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 根据位置信息查询政务公告
     * @param title
     * @param type
     * @param subtype
     * @param types
     * @param subtypes
     * @param projectCode
     * @param recommend
     * @param custGlobalId
     * @param terminal
     * @param priority
     * @param label
     * @param shopType
     * @param start
     * @param longitude
     * @param latitude
     * @param provinceCode
     * @param status
     * @param projectId
     * @param tudeType
     * @param statusList
     * @param locationsort
     * @return
     */
    @GET("/api/finger/notice/getAfficheLocationList")
    Observable<DataListValue<AfficheVo>> getAfficheLocationListFromNotice(@Query("title") String title, @Query("type") String type, @Query("subtype") String subtype, @Query("types") String types, @Query("subtypes") String subtypes, @Query("projectCode") String projectCode, @Query("recommend") String recommend, @Query("custGlobalId") String custGlobalId, @Query("terminal") String terminal, @Query("priority") String priority, @Query("label") String label, @Query("shopType") String shopType, @Query("start") String start, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("provinceCode") String provinceCode, @Query("status") String status, @Query("projectId") String projectId, @Query("tudeType") String tudeType, @Query("statusList") String statusList, @Query("locationsort") String locationsort);

    /**
     * 获得某一小区的在一定类型下政务公告未读数
     * @param projectId
     * @param custGlobalId
     * @param type
     * @return
     */
    @GET("/api/finger/notice/getAfficheNotBrownCount")
    Observable<DataValue<AfficheNotBrowseCountVo>> getAfficheNotBrownCountFromNotice(@Query("projectId") String projectId, @Query("custGlobalId") String custGlobalId, @Query("type") String type);

    /**
     * 根据位置信息查询政务公告
     * @param title
     * @param type
     * @param subtype
     * @param types
     * @param subtypes
     * @param projectCode
     * @param recommend
     * @param custGlobalId
     * @param terminal
     * @param priority
     * @param label
     * @param shopType
     * @param start
     * @param longitude
     * @param latitude
     * @param provinceCode
     * @param status
     * @param projectId
     * @param tudeType
     * @param statusList
     * @param locationsort
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/notice/getAffichePageList")
    Observable<DataPageValue<AfficheVo>> getAffichePageListFromNotice(@Query("title") String title, @Query("type") String type, @Query("subtype") String subtype, @Query("types") String types, @Query("subtypes") String subtypes, @Query("projectCode") String projectCode, @Query("recommend") String recommend, @Query("custGlobalId") String custGlobalId, @Query("terminal") String terminal, @Query("priority") String priority, @Query("label") String label, @Query("shopType") String shopType, @Query("start") String start, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("provinceCode") String provinceCode, @Query("status") String status, @Query("projectId") String projectId, @Query("tudeType") String tudeType, @Query("statusList") String statusList, @Query("locationsort") String locationsort, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 查询公告 content中没有url与html的过滤
     * @param id
     * @param custGlobalId
     * @param projectCode
     * @return
     */
    @GET("/api/finger/notice/getAffichePure")
    Observable<DataValue<AfficheVo>> getAffichePureFromNotice(@Query("id") String id, @Query("custGlobalId") String custGlobalId, @Query("projectCode") String projectCode);

    /**
     * 获得政务公告所有的分类
     * @param id
     * @param custGlobalId
     * @param projectCode
     * @return
     */
    @GET("/api/finger/notice/getAfficheTypes")
    Observable<DataValue<AfficheTypeVo>> getAfficheTypesFromNotice(@Query("id") String id, @Query("custGlobalId") String custGlobalId, @Query("projectCode") String projectCode);

    /**
     * 获得好友申请历史
     *
     * @param userId
     * @return
     */
    @GET("/api/finger/user/getAppFriendHistoryList")
    Observable<DataListValue<AppFriendVo>> getAppFriendHistoryListFromUser(@Query("userId") String userId);

    /**
     * 获得某一用户的好友信息
     *
     * @param userId
     * @return
     */
    @GET("/api/finger/user/getAppFriendList")
    Observable<DataListValue<AppFriendVo>> getAppFriendListFromUser(@Query("userId") String userId);

    /**
     * 获得消息设置
     * @param userId
     * @return
     */
    @GET("/api/finger/user/getAppMsgSetting")
    Observable<DataValue<AppMsgSettingVo>> getAppMsgSettingFromUser(@Query("userId") String userId);

    /**
     * 查询申诉信息
     *
     * @return
     */
    @GET("/api/finger/appeal/getAppealRecordList")
    Observable<DataListValue> getAppealRecordListFromAppeal();

    /**
     * 获取通知详情
     * @param code
     * @param projectCode
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/msg/getAppointmentDetail")
    Observable<DataValue<ActivityVo>> getAppointmentDetailFromMsg(@Query("code") String code, @Query("projectCode") String projectCode, @Query("custGlobalId") String custGlobalId);

    /**
     * 查询某一个呼救信息
     * @param helpId
     * @return
     */
    @GET("/api/finger/health/getCallHelpInfo")
    Observable<DataValue<HealthCallHelpVo>> getCallHelpInfoFromHealth(@Query("helpId") String helpId);

    /**
     * 根据公告id和项目id查询详情
     * @param id
     * @param custGlobalId
     * @param projectCode
     * @return
     */
    @GET("/api/finger/msg/getChamberById")
    Observable<DataValue<AfficheVo>> getChamberByIdFromMsg(@Query("id") String id, @Query("custGlobalId") String custGlobalId, @Query("projectCode") String projectCode);

    /**
     * 查询排队
     *
     * @param projectId
     * @param houseId
     * @param userId
     */
    @FormUrlEncoded
    @POST("/api/finger/household/getCheckinQueue")
    Observable<DataValue<CheckinQueueVo>> getCheckinQueueFromHousehold(@Field("projectId") String projectId, @Field("houseId") String houseId,
                                                                    @Field("userId") String userId);

    /**
     * 分页查询排队信息
     *
     * @param projectId
     * @param page
     * @param size
     */
    @FormUrlEncoded
    @POST("/api/finger/household/getCheckinQueueList")
    Observable<DataPageValue<CheckinQueueVo>> getCheckinQueueListFromHousehold(@Field("projectId") String projectId, @Field("page") Integer page, @Field("size") Integer size);

    /**
     * 获得某一用户所有收藏的政务公告
     * @param custGlobalId
     * @param page
     * @param rows
     * @return
     */
    @GET("/api/finger/notice/getCollectionList")
    Observable<DataPageValue<AfficheSimpleVo>> getCollectionListFromNotice(@Query("custGlobalId") String custGlobalId, @Query("page") Integer page, @Query("rows") Integer rows);

    /**
     * 获得员工账户信息
     * @param mobile
     * @param projectCode
     * @param userType
     * @return
     */
    @GET("/api/finger/cuser/getCuserInfoStaff")
    Observable<DataValue<CuserVo>> getCuserInfoStaffFromCuser(@Query("mobile") String mobile, @Query("projectCode") String projectCode, @Query("userType") Integer userType);

    /**
     * 靠ID号码查询客户信息
     *
     * @param idNum
     */
    @GET("/api/finger/household/getCustByIdNum")
    Observable<DataValue<CustomerVo>> getCustByIdNumFromHousehold(@Query("idNum") String idNum);

    /**
     * 查询用户签约医生
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/health/getDoctorByCustGlobalId")
    Observable<DataListValue<DoctorUserVo>> getDoctorByCustGlobalIdFromHealth(@Query("custGlobalId") String custGlobalId);

    /**
     * 查询某一项目某一排名类型的工单信息
     * @param projectId
     * @param oemCode
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("/api/finger/event/getEventByDateList")
    Observable<DataPageValue<EventReportVo>> getEventByDateListFromEvent(@Query("projectId") String projectId, @Query("oemCode") String oemCode, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * 工单处理日志(日志)
     * @param eventId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/event/getEventConsultList")
    Observable<DataListValue<EventConsultVo>> getEventConsultListFromEvent(@Field("eventId") String eventId);

    /**
     * 获取工单列表
     * @param projectId
     * @param houseNum
     * @param phone
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/event/getEventReportList")
    Observable<DataPageValue<EventReportVo>> getEventReportListFromEvent(@Query("projectId") String projectId, @Query("houseNum") String houseNum, @Query("phone") String phone, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 获取工单列表（物业端）
     * @param projectId
     * @param houseNum
     * @param phone
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/event/getEventReportListTV")
    Observable<DataPageValue<EventReportVo>> getEventReportListTVFromEvent(@Query("projectId") String projectId, @Query("houseNum") String houseNum, @Query("phone") String phone, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 工单处理详情(处理人)
     * @param eventId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/event/getEventStaffList")
    Observable<DataListValue<PropertyStaffVo>> getEventStaffListFromEvent(@Field("eventId") String eventId);

    /**
     * 获得PAHZ系统下某一年所有用户的年龄信息
     * @return
     */
    @GET("/api/finger/user/getGroupAgeByPAHZ")
    Observable<DataListValue<UserGroupAgeVo>> getGroupAgeByPAHZFromUser();

    /**
     * 会员性别统计
     * @return
     */
    @GET("/api/finger/user/getGroupSexByPAHZ")
    Observable<DataListValue<UserGroupSexVo>> getGroupSexByPAHZFromUser();

    /**
     * 分色调统计街道数量
     * @return
     */
    @GET("/api/finger/event/getGroupStreeByNum")
    Observable<DataValue<Map<String, List>>> getGroupStreeByNumFromEvent();

    /**
     * 统计工单比例
     * @return
     */
    @GET("/api/finger/event/getGroupStreetAndDayByNum")
    Observable<DataValue<List>> getGroupStreetAndDayByNumFromEvent();

    /**
     * 比较区域每日新增工单数量及趋势
     * @return
     */
    @GET("/api/finger/event/getGroupStreetAndStatusByNum")
    Observable<DataValue<List>> getGroupStreetAndStatusByNumFromEvent();

    /**
     * 获得统计图
     * @param createTime
     * @param endTime
     * @return
     */
    @GET("/api/finger/event/getGroupStreetAndWeekByNum")
    Observable<DataValue<List>> getGroupStreetAndWeekByNumFromEvent(@Query("createTime") String createTime, @Query("endTime") String endTime);

    /**
     * 比较区域每日新增工单数量及趋势
     * @return
     */
    @GET("/api/finger/event/getGroupTypeByNum")
    Observable<DataValue<Map<String, List>>> getGroupTypeByNumFromEvent();

    /**
     * 某一周不同类型工单数量
     * @return
     */
    @GET("/api/finger/event/getGroupTypeByPercentage")
    Observable<DataValue<Map<String, List>>> getGroupTypeByPercentageFromEvent();

    /**
     * 社区动态上传的数量
     * @return
     */
    @POST("/api/finger/activity/getGroupUserDynamicNum")
    Observable<DataListValue<UserDynamicnumVo>> getGroupUserDynamicNumFromActivity();

    /**
     * 最近一周不同工单的数量
     * @return
     */
    @GET("/api/finger/event/getGroupWeekByNum")
    Observable<DataValue<List>> getGroupWeekByNumFromEvent();

    /**
     * 查看信息详情
     * @param id
     * @return
     */
    @GET("/api/finger/help/getHelpRecordAuditById")
    Observable<DataValue<HelpRecordAuditVo>> getHelpRecordAuditByIdFromHelp(@Query("id") String id);

    /**
     * 获得某一类型的助老类型
     * @return
     */
    @GET("/api/finger/help/getHelpType")
    Observable<ReturnValue> getHelpTypeFromHelp();

    /**
     * 根据用户id查询志愿者
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/help/user/getHelpUser")
    Observable<DataValue<HelpUserVo>> getHelpUserFromUser(@Query("custGlobalId") String custGlobalId);

    /**
     * 获得首页图片,图片管理是有顺序的
     * @param projectId
     * @return
     */
    @GET("/api/finger/project/getHomeImages")
    Observable<DataListValue<AppHomeImageVo>> getHomeImagesFromProject(@Query("projectId") String projectId);

    /**
     * 获取住宅详情
     *
     * @param houseId
     */
    @GET("/api/finger/household/getHouseInfo")
    Observable<DataValue<HouseInfoVo>> getHouseInfoFromHousehold(@Query("houseId") String houseId);

    /**
     * 根据相关类型获取项目下的某一条政府服务政务公告,暂时作为功能介绍
     * @param projectCode
     * @param type
     * @return
     */
    @GET("/api/finger/notice/getIntroduction")
    Observable<DataValue<AfficheIntroductionVo>> getIntroductionFromNotice(@Query("projectCode") String projectCode, @Query("type") String type);

    /**
     * 分页获取项目下所有的政务公告,作为文章列表
     * @param projectCode
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/notice/getIntroductionList")
    Observable<DataPageValue<AfficheIntroductionVo>> getIntroductionListFromNotice(@Query("projectCode") String projectCode, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 获取民生公告详情
     * @param id
     * @return
     */
    @GET("/api/finger/notice/getLivelihood")
    Observable<DataValue<AfficheLivelihoodVo>> getLivelihoodFromNotice(@Query("id") String id);

    /**
     * 获取民生公告列表
     * @param projectCode
     * @param type
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/notice/getLivelihoodList")
    Observable<DataPageValue<AfficheLivelihoodVo>> getLivelihoodListFromNotice(@Query("projectCode") String projectCode, @Query("type") String type, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 获取登录用户
     *
     * @param loginId
     * @param householdType
     * @param houseId
     * @param oemCode
     */
    @GET("/api/finger/user/v2/getLoginUser")
    Observable<DataValue<LoginUserVo>> getLoginUserFromV2(@Query("loginId") String loginId, @Query("householdType") String householdType, @Query("houseId") String houseId, @Query("oemCode") String oemCode);

    /**
     * 获取用户
     * @param custGlobalId
     */
    @GET("/api/finger/user/v3/getLoginUser")
    Observable<DataValue<LoginUserVo>> getLoginUserFromV3(@Query("custGlobalId") String custGlobalId);

    /**
     * 获取员工账户信息列表
     * @param mobile
     * @param projectCode
     * @param userType
     * @return
     */
    @GET("/api/finger/cuser/getMobileCuserList")
    Observable<DataListValue<CuserVo>> getMobileCuserListFromCuser(@Query("mobile") String mobile, @Query("projectCode") String projectCode, @Query("userType") Integer userType);

    /**
     * 推送通知历史
     * @param userId
     * @param msgType
     * @param houseId
     * @param page
     * @param size
     */
    @GET("/api/finger/msg/getMsgHistory")
    Observable<DataPageValue<PushedMsgVo>> getMsgHistoryFromMsg(@Query("userId") String userId, @Query("msgType") String msgType, @Query("houseId") String houseId, @Query("page") Integer page, @Query("size") Integer size);

    /**
     * 获取通知详情
     *
     * @param msgNoticeId
     */
    @GET("/api/finger/msg/getMsgNoticeDetail")
    Observable<DataValue<MsgNoticeVo>> getMsgNoticeDetailFromMsg(@Query("msgNoticeId") String msgNoticeId);

    /**
     * 分页获取推送通知
     *
     * @param type
     * @param userId
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("/api/finger/msg/getMsgNoticeList")
    Observable<DataPageValue<MsgNoticeVo>> getMsgNoticeListFromMsg(@Field("type") String type, @Field("userId") String userId,
                                                               @Field("page") Integer page, @Field("pageSize") Integer pageSize);

    /**
     * 查询通知
     * @param userId
     * @param businesstype
     * @param projectId
     * @param houseNum
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("/api/finger/msg/getMsgRecordPage")
    Observable<DataPageValue<MsgRecordVo>> getMsgRecordPageFromMsg(@Field("userId") String userId, @Field("businesstype") String businesstype, @Field("projectId") String projectId, @Field("houseNum") String houseNum, @Field("page") Integer page, @Field("pageSize") Integer pageSize);

    /**
     * 获取投票详情
     * @param code
     * @param busiType
     * @return
     */
    @GET("/api/finger/msg/getMsgVotes")
    Observable<DataValue<MsgVoteVo>> getMsgVotesFromMsg(@Query("code") Long code, @Query("busiType") String busiType);

    /**
     * 获得我的员工账户信息
     * @param custGlobalId
     * @param projectCode
     * @param userType
     * @return
     */
    @GET("/api/finger/cuser/getMyCuser")
    Observable<DataValue<CuserVo>> getMyCuserFromCuser(@Query("custGlobalId") String custGlobalId,@Query("projectCode") String projectCode, @Query("userType") Integer userType);

    /**
     * 查询我的所有员工账号（包括有效与无效的账号）
     * @param custGlobalId
     * @param projectCode
     * @return
     */
    @GET("/api/finger/cuser/getMyCuserList")
    Observable<DataListValue<CuserVo>> getMyCuserListFromCuser(@Query("custGlobalId") String custGlobalId,@Query("projectCode") String projectCode);

    /**
     * 获得我发布的
     * @param custGlobalId
     * @param helpStatus
     * @return
     */
    @GET("/api/finger/help/getMyPublishHelp")
    Observable<DataListValue<HelpRecordVo>> getMyPublishHelpFromHelp(@Query("custGlobalId") String custGlobalId, @Query("helpStatus") String helpStatus);

    /**
     * 获得我处理的求助
     * @param receiveGlobalId
     * @param helpStatus
     * @return
     */
    @GET("/api/finger/help/getMyReceiveHelp")
    Observable<DataListValue<HelpRecordVo>> getMyReceiveHelpFromHelp(@Query("receiveGlobalId") String receiveGlobalId, @Query("helpStatus") String helpStatus);

    /**
     * 根据id查询通知
     *
     * @param noticeId
     * @param projectId
     * @param houseNum
     */
    @GET("/api/finger/notice/getNotice")
    Observable<DataValue<NoticeVo>> getNoticeFromNotice(@Query("noticeId") String noticeId, @Query("projectId") String projectId, @Query("houseNum") String houseNum);

    /**
     * 获取通知
     *
     * @param noticeId
     */
    @GET("/api/finger/project/getNotice")
    Observable<DataValue<NoticeVo>> getNoticeFromProject(@Query("noticeId") String noticeId);

    /**
     * 分页查询通知
     *
     * @param noticeType
     * @param noticeSubType
     * @param houseNum
     * @param projectCode
     * @param userType
     * @param custGlobalId
     * @param page
     * @param pageSize
     */
    @GET("/api/finger/notice/getNoticeList")
    Observable<DataPageValue<NoticeVo>> getNoticeListFromNotice(@Query("noticeType") String noticeType, @Query("noticeSubType") String noticeSubType, @Query("houseNum") String houseNum, @Query("projectCode") String projectCode, @Query("userType") String userType, @Query("custGlobalId") String custGlobalId, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 获取未读数
     *
     * @param noticeType
     * @param noticeSubType
     * @param houseNum
     * @param projectCode
     * @param custGlobalId
     * @param userType
     */
    @GET("/api/finger/notice/getNoticeUnreadCount")
    Observable<DataValue<Integer>> getNoticeUnreadCountFromNotice(@Query("noticeType") String noticeType, @Query("noticeSubType") String noticeSubType, @Query("houseNum") String houseNum, @Query("projectCode") String projectCode, @Query("custGlobalId") String custGlobalId, @Query("userType") String userType);

    /**
     * 获取通知未读数
     *
     * @param noticeType
     * @param projectId
     * @param groupId
     * @param userId
     */
    @GET("/api/finger/project/getNoticeUnreadCount")
    Observable<DataValue<Integer>> getNoticeUnreadCountFromProject(@Query("noticeType") String noticeType, @Query("projectId") String projectId, @Query("groupId") String groupId, @Query("userId") String userId);

    /**
     * 分页获取通知
     *
     * @param noticeType
     * @param projectId
     * @param groupId
     * @param userId
     * @param page
     * @param pageSize
     */
    @GET("/api/finger/project/getNoticesList")
    Observable<DataPageValue<NoticeVo>> getNoticesListFromProject(@Query("noticeType") String noticeType, @Query("projectId") String projectId, @Query("groupId") String groupId, @Query("userId") String userId, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 根据custGlobalId查询oemCode
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/user/getOemCodeByCustGlobalId")
    Observable<DataValue<String>> getOemCodeByCustGlobalIdFromUser(@Query("custGlobalId") String custGlobalId);

    /**
     * 获取openId
     * @param custGlobalId
     * @param projectId
     * @param projectCode
     * @return
     */
    @GET("/api/finger/user/getOpenId")
    Observable<DataValue<String>> getOpenIdFromUser(@Query("custGlobalId") String custGlobalId, @Query("projectId") String projectId, @Query("projectCode") String projectCode);

    /**
     * 根据code获取项目
     *
     * @param code
     */
    @GET("/api/finger/project/getProjectByCode")
    Observable<DataValue<ProjectVo>> getProjectByCodeFromProject(@Query("code") String code);

    /**
     * 获取项目
     *
     * @param projectId
     */
    @GET("/api/finger/project/getProject")
    Observable<DataValue<ProjectVo>> getProjectFromProject(@Query("projectId") String projectId);

    /**
     * 获取政策详情
     *
     * @param id
     */
    @GET("/api/finger/project/getProjectNotice")
    Observable<DataValue<ProjectNoticeVo>> getProjectNoticeFromProject(@Query("id") String id);

    /**
     * 分页查询政策列表
     *
     * @param projectId
     * @param page
     * @param size
     */
    @GET("/api/finger/project/getProjectNoticeList")
    Observable<DataPageValue<ProjectNoticeVo>> getProjectNoticeListFromProject(@Query("projectId") String projectId, @Query("page") Integer page, @Query("size") Integer size);

    /**
     * 查询业主信息
     *
     * @param projectId
     * @param houseNum
     */
    @GET("/api/finger/household/getProprietor")
    Observable<DataValue<ProprietorSingleHouseVo>> getProprietorFromHousehold(@Query("projectId") String projectId, @Query("houseNum") String houseNum);

    /**
     * 查询业主通过id
     *
     * @param proprietorId
     */
    @FormUrlEncoded
    @POST("/api/finger/household/getProprietorOfRegister")
    Observable<DataValue<ProprietorSingleHouseVo>> getProprietorOfRegisterFromHousehold(@Field("proprietorId") String proprietorId);

    /**
     * 获得某一条问卷信息
     * @param code
     * @param projectCode
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/msg/getQuestionByCode")
    Observable<DataValue<QuestionMsgVo>> getQuestionByCodeFromMsg(@Query("code") String code, @Query("projectCode") String projectCode, @Query("custGlobalId") String custGlobalId);

    /**
     * 根据问卷Code，获得问卷信息
     * @param code
     * @param custGlobalId
     * @param projectCode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/questionnaire/getQuestionnaireInfoByCode")
    Observable<DataValue<Questionnaire4AppVo>> getQuestionnaireInfoByCodeFromQuestionnaire(@Field("code") Integer code, @Field("custGlobalId") String custGlobalId, @Field("projectCode") String projectCode);

    /**
     * 根据id查询问卷
     * @param questionnaireId
     * @param custGlobalId
     * @param projectCode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/questionnaire/getQuestionnaireInfo")
    Observable<DataValue<Questionnaire4AppVo>> getQuestionnaireInfoFromQuestionnaire(@Field("questionnaireId") String questionnaireId, @Field("custGlobalId") String custGlobalId, @Field("projectCode") String projectCode);

    /**
     * 查询无图问卷
     * @param questionnaireId
     * @param custGlobalId
     * @param projectCode
     * @return
     */
    @GET("/api/finger/questionnaire/getQuestionnairePure")
    Observable<DataValue<Questionnaire4AppVo>> getQuestionnairePureFromQuestionnaire(@Query("questionnaireId") String questionnaireId, @Query("custGlobalId") String custGlobalId, @Query("projectCode") String projectCode);

    /**
     * 根据授权id获取接受放数据
     * 分页查询被授权用户
     * @param useridGrant
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/health/getRecipientsByGrantId")
    Observable<DataPageValue<HealthGrantauthVo>> getRecipientsByGrantIdFromHealth(@Field("useridGrant") String useridGrant, @Field("page") Integer page, @Field("pageSize") Integer pageSize);

    /**
     * 工单详情
     * @param reportId
     * @return
     */
    @GET("/api/finger/event/getReport")
    Observable<DataValue<EventReportVo>> getReportFromEvent(@Query("reportId") String reportId);

    /**
     * 分页查询工单列表(物业端)
     *
     * @param projectId
     * @param status
     * @param startDate
     * @param endDate
     * @param page
     * @param pageSize
     */
    @GET("/api/finger/event/getReportListTV")
    Observable<DataPageValue<EventReportVo>> getReportListTVFromEvent(@Query("projectId") String projectId, @Query("status") String status, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 根据户id、常住人口id查询常住人口信息
     * @param houseId
     * @param residentId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/household/getResident")
    Observable<DataValue<ResidentVo>> getResidentFromHousehold(@Field("houseId") String houseId, @Field("residentId") String residentId);

    /**
     * 查询某一房屋的常住人口列表
     *
     * @param houseId
     */
    @FormUrlEncoded
    @POST("/api/finger/household/getResidentList")
    Observable<DataListValue<ResidentVo>> getResidentListFromHousehold(@Field("houseId") String houseId);

    /**
     * 查询单条通知
     * @return
     */
    @GET("/api/finger/notice/getSingleNotice")
    Observable<NoticeVo> getSingleNoticeFromNotice();

    /**
     * 获得当前活动的所有技能
     * @return
     */
    @GET("/api/finger/help/user/getSkill")
    Observable<ReturnValue> getSkillFromUser();

    /**
     * 根据 活动id 查询活动问题与选项
     * @param activityId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/activity/getSubjectsAndItems")
    Observable<DataListValue<ActivitySubject4AppVo>> getSubjectsAndItemsFromActivity(@Field("activityId") String activityId);

    /**
     * 根据问卷id获取问题和选项
     * @param questionnaireId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/questionnaire/getSubjectsAndItems")
    Observable<DataListValue<QuestionnaireSubject4AppVo>> getSubjectsAndItemsFromQuestionnaire(@Field("questionnaireId") String questionnaireId);

    /**
     * 查询居民建议
     * @param phone
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/health/getSuggestsByMobile")
    Observable<DataPageValue<DoctorSuggestVo>> getSuggestsByMobileFromHealth(@Field("phone") String phone, @Field("page") Integer page, @Field("pageSize") Integer pageSize);

    /**
     * 返回三个对象的未读数，公告，便民，互动
     * @param userId
     * @return
     */
    @GET("/api/finger/msg/getUnreadCountOfMsgRecord")
    Observable<DataListValue<UnreadNumberVo>> getUnreadCountOfMsgRecordFromMsg(@Query("userId") String userId);

    /**
     * 获取未读问卷数量
     *
     * @param projectId
     * @param buildingId
     * @param userId
     * @param type
     * @param questionnaireType
     */
    @GET("/api/finger/questionnaire/getUnreadCountOfQuestionnaire")
    Observable<DataValue<Long>> getUnreadCountOfQuestionnaireFromQuestionnaire(@Query("projectId") String projectId, @Query("buildingId") String buildingId, @Query("userId") String userId, @Query("type") String type, @Query("questionnaireType") String questionnaireType);

    /**
     * 返回权限
     * @param custGlobalId
     * @param projectCode
     * @param busiType
     * @return
     */
    @GET("/api/finger/user/getUserAuth")
    Observable<ReturnValue> getUserAuthFromUser(@Query("custGlobalId") String custGlobalId, @Query("projectCode") String projectCode, @Query("busiType") String busiType);

    /**
     * 获取用户
     *
     * @param userId
     */
    @GET("/api/finger/user/getUserById")
    Observable<DataValue<UserVo>> getUserByIdFromUser(@Query("userId") String userId);

    /**
     * 根据手机号获取用户信息
     *
     * @param phone
     */
    @GET("/api/finger/user/getUserByPhone")
    Observable<DataValue<UserVo>> getUserByPhoneFromUser(@Query("phone") String phone);

    /**
     * 查询用户的房屋列表
     *
     * @param globalId
     */
    @GET("/api/finger/household/getUserHouses")
    Observable<DataListValue<UserHouseVo>> getUserHousesFromHousehold(@Query("globalId") String globalId);

    /**
     * 查询用户列表
     * @param userId
     * @param conditon
     * @return
     */
    @GET("/api/finger/user/getUserList")
    Observable<DataListValue<AppFriendVo>> getUserListFromUser(@Query("userId") String userId, @Query("conditon") String conditon);

    /**
     * 获得PAHZ系统下某一年所有用户行政区的统计信息
     * @return
     */
    @GET("/api/finger/user/getUserTotalByArea")
    Observable<DataListValue<UserTotalVo>> getUserTotalByAreaFromUser();

    /**
     * 查询工作主体类型（志愿者或组织）
     * @return
     */
    @GET("/api/finger/help/user/getUserType")
    Observable<ReturnValue> getUserTypeFromUser();

    /**
     * 根据同行类型(公告，活动，调查问卷)获得某一通知活动的投票详情
     * @param type
     * @param infoId
     * @param busiType
     * @param msgType
     * @param custGlobalIds
     * @return
     */
    @GET("/api/finger/browse/getUserVotesByBusi")
    Observable<DataListValue<MsgBrowseVoteVo>> getUserVotesByBusiFromBrowse(@Query("type") String type, @Query("infoId") String infoId, @Query("busiType") String busiType, @Query("msgType") String msgType, @Query("custGlobalIds") String custGlobalIds);

    /**
     * 根据活动code获得某一通知活动的投票详情
     * @param type
     * @param code
     * @param msgType
     * @return
     */
    @GET("/api/finger/browse/getUserVotesByCode")
    Observable<DataListValue<MsgBrowseVoteVo>> getUserVotesByCodeFromBrowse(@Query("type") String type, @Query("code") String code, @Query("msgType") String msgType);

    /**
     * 根据同行类型(公告，活动，调查问卷)获得某一通知活动的投票详情
     * @param type
     * @param infoId
     * @param msgType
     * @param custGlobalIds
     * @return
     */
    @GET("/api/finger/browse/getUserVotes")
    Observable<DataListValue<MsgBrowseVoteVo>> getUserVotesFromBrowse(@Query("type") String type, @Query("infoId") String infoId, @Query("msgType") String msgType, @Query("custGlobalIds") String custGlobalIds);

    /**
     * 根据用户手机号或id分页查询用户信息
     * @param phone
     * @param staffId
     * @return
     */
    @GET("/api/finger/health/getUsersByMobile")
    Observable<DataListValue<User4HealthGrantVo>> getUsersByMobileFromHealth(@Query("phone") String phone, @Query("staffId") String staffId);

    /**
     * 获取访客信息
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("/api/finger/household/getVisitor")
    Observable<DataValue<VisitorVo>> getVisitorFromHousehold(@Field("visitorId") String id);

    /**
     * 访客列表
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/household/getVisitorHistory")
    Observable<DataListValue<VisitorVo>> getVisitorHistoryFromHousehold(@Field("phone") String phone);

    /**
     * 获取访客列表
     *
     * @param userId
     */
    @FormUrlEncoded
    @POST("/api/finger/household/getVisitorList")
    Observable<DataListValue<VisitorVo>> getVisitorListFromHousehold(@Field("userId") String userId);

    /**
     * 获得我可以接收的
     * @return
     */
    @GET("/api/finger/help/getWaitReceiveHelp")
    Observable<DataListValue<HelpRecordVo>> getWaitReceiveHelpFromHelp();

    /**
     * 微舆情分页查询指标
     * @return
     */
    @GET("/api/finger/third/sns/getWeiBoMaxID")
    Observable<DataValue<Integer>> getWeiBoMaxIDFromSns();

    /**
     * 查询微博舆情
     * @param projectId
     * @param content
     * @return
     */
    @GET("/api/finger/third/sns/getWeiBoSupport")
    Observable<DataListValue<WeiboSupportVo>> getWeiBoSupportFromSns(@Query("projectId") String projectId, @Query("content") String content);

    /**
     * 创建健康授权关系
     * @param useridGrant
     * @param useridRecipient
     * @param recipientType
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/health/grantHealth")
    Observable<ReturnValue> grantHealthFromHealth(@Field("useridGrant") String useridGrant, @Field("useridRecipient") String useridRecipient, @Field("recipientType") String recipientType);

    /**
     * 动态分页查询助老申请
     * @param wishType
     * @param behalfType
     * @param status
     * @param projectId
     * @param type
     * @param context
     * @param custGlobalId
     * @param helpCustGlobalId
     * @param thankMsg
     * @param timeType
     * @param userId
     * @param statusList
     * @return
     */
    @GET("/api/finger/wishHelp/groupByDateWishHelp")
    Observable<DataValue<WishHelpUserPageVo>> groupByDateWishHelpFromWishHelp(@Query("wishType") String wishType, @Query("behalfType") String behalfType, @Query("status") String status, @Query("projectId") String projectId, @Query("type") String type, @Query("context") String context, @Query("custGlobalId") String custGlobalId, @Query("helpCustGlobalId") String helpCustGlobalId, @Query("thankMsg") String thankMsg, @Query("timeType") String timeType, @Query("userId") String userId, @Query("statusList") String statusList);

    /**
     * 助老
     * @param wishType
     * @param behalfType
     * @param status
     * @param projectId
     * @param type
     * @param context
     * @param custGlobalId
     * @param helpCustGlobalId
     * @param thankMsg
     * @param timeType
     * @param userId
     * @param statusList
     * @return
     */
    @GET("/api/finger/wishHelp/groupByUserWishHelp")
    Observable<DataListValue<WishHelpUserVo>> groupByUserWishHelpFromWishHelp(@Query("wishType") String wishType, @Query("behalfType") String behalfType, @Query("status") String status, @Query("projectId") String projectId, @Query("type") String type, @Query("context") String context, @Query("custGlobalId") String custGlobalId, @Query("helpCustGlobalId") String helpCustGlobalId, @Query("thankMsg") String thankMsg, @Query("timeType") String timeType, @Query("userId") String userId, @Query("statusList") String statusList);

    /**
     * 根据动态类型,条件进行分组查询助老（不分页）
     * @param wishType
     * @param behalfType
     * @param status
     * @param projectId
     * @param type
     * @param context
     * @param custGlobalId
     * @param helpCustGlobalId
     * @param thankMsg
     * @param timeType
     * @param userId
     * @param statusList
     * @return
     */
    @GET("/api/finger/wishHelp/groupByWishHelp")
    Observable<DataListValue<WishHelpUserVo>> groupByWishHelpFromWishHelp(@Query("wishType") String wishType, @Query("behalfType") String behalfType, @Query("status") String status, @Query("projectId") String projectId, @Query("type") String type, @Query("context") String context, @Query("custGlobalId") String custGlobalId, @Query("helpCustGlobalId") String helpCustGlobalId, @Query("thankMsg") String thankMsg, @Query("timeType") String timeType, @Query("userId") String userId, @Query("statusList") String statusList);

    /**
     * 当前用户是否加入该分组
     *
     * @param page
     * @param pageSize
     * @param community
     * @param groupName
     * @param groupType
     * @param userId
     * @param projectId
     */
    @FormUrlEncoded
    @POST("/api/finger/usergroup/groupUser")
    Observable<DataPageValue<UserGroupVo>> groupUserFromUsergroup(@Field("page") Integer page, @Field("pageSize") Integer pageSize, @Field("community") String community, @Field("groupName") String groupName, @Field("groupType") String groupType, @Field("userId") String userId, @Field("projectId") String projectId);

    /**
     * 分页查询某一用户的活动记录
     * @param projectCode
     * @param custGlobalId
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/activity/listActivityByUser")
    Observable<DataPageValue<ActivityVo>> listActivityByUserFromActivity(@Query("projectCode") String projectCode, @Query("custGlobalId") String custGlobalId, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 获取某一个用户的所有调查问卷
     * @param questionnaireId
     * @param userId
     * @return
     */
    @GET("/api/finger/questionnaire/listByUserId")
    Observable<DataListValue<QuestionnaireSubjectVo>> listByUserIdFromQuestionnaire(@Query("questionnaireId") String questionnaireId, @Query("userId") String userId);

    /**
     * 不分页查询某条公告、活动、调查所有同行
     * @param type
     * @param infoId
     * @param msgType
     * @param custGlobalIds
     * @return
     */
    @GET("/api/finger/browse/listMsgBrowseUser")
    Observable<DataListValue<MsgBrowseUserVo>> listMsgBrowseUserFromBrowse(@Query("type") String type, @Query("infoId") String infoId, @Query("msgType") String msgType, @Query("custGlobalIds") String custGlobalIds);

    /**
     * 分页查询某一小区下的所有问卷
     *
     * @param projectId
     * @param buildingId
     * @param userId
     * @param type
     * @param questionnaireType
     * @param page
     * @param size
     * @param recommend
     * @param title
     * @param status
     * @param statusList
     */
    @FormUrlEncoded
    @POST("/api/finger/questionnaire/listQuestionnaires")
    Observable<DataListValue<Questionnaire4AppVo>> listQuestionnairesFromQuestionnaire(@Field("projectId") String projectId, @Field("buildingId") String buildingId,
                                                                                   @Field("userId") String userId, @Field("type") String type,
                                                                                   @Field("questionnaireType") String questionnaireType,
                                                                                   @Field("page") Integer page, @Field("size") Integer size, @Field("recommend") String recommend,
                                                                                   @Field("title") String title, @Field("status") String status,@Field("statusList") String statusList);

    /**
     * 当前用户是否加入该活动加入该活动
     * @param activityId
     * @param projectCode
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/activity/loadActivity")
    Observable<DataValue<ActivityVo>> loadActivityFromActivity(@Query("activityId") String activityId, @Query("projectCode") String projectCode, @Query("custGlobalId") String custGlobalId);

    /**
     * 根据活动id、项目code查询活动详情
     * @param activityId
     * @param projectCode
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/activity/loadActivityPure")
    Observable<DataValue<ActivityVo>> loadActivityPureFromActivity(@Query("id") String activityId, @Query("projectCode") String projectCode, @Query("custGlobalId") String custGlobalId);

    /**
     * 根据code查询公告详情
     * @param id
     * @param projectId
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/msg/loadAfficheDetail")
    Observable<DataValue<AfficheMsgVo>> loadAfficheDetailFromMsg(@Query("id") String id, @Query("projectId") String projectId, @Query("custGlobalId") String custGlobalId);

    /**
     * 获取预约详情
     * 根据id获得某一预约活动的详情
     * @param id
     * @param projectCode
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/msg/loadAppointmentDetail")
    Observable<DataValue<ActivityVo>> loadAppointmentDetailFromMsg(@Query("id") String id, @Query("projectCode") String projectCode, @Query("custGlobalId") String custGlobalId);

    /**
     * 通过Id获得订单地址
     * @param id
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/msg/loadAppointmentOrderAddr")
    Observable<DataValue<AppointmentOrderAddrVo>> loadAppointmentOrderAddrFromMsg(@Query("id") Long id, @Query("custGlobalId") String custGlobalId);

    /**
     * 根据code获得助老帮忙申请
     * @param code
     * @param projectId
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/wishHelp/loadCodeByWishHelp")
    Observable<DataValue<WishHelpVo>> loadCodeByWishHelpFromWishHelp(@Query("code") Integer code, @Query("projectId") String projectId, @Query("custGlobalId") String custGlobalId);

    /**
     * 获取账户信息详情
     *
     * @param cuserId
     */
    @GET("/api/finger/cuser/loadCuserInfo")
    Observable<DataValue<CuserVo>> loadCuserInfoFromCuser(@Query("cuserId") Long cuserId);

    /**
     * 根据id获得助老帮忙申请
     * @param id
     * @param projectId
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/wishHelp/loadIdByWishHelp")
    Observable<DataValue<WishHelpVo>> loadIdByWishHelpFromWishHelp(@Query("id") String id, @Query("projectId") String projectId, @Query("custGlobalId") String custGlobalId);

    /**
     * 查询问卷投票详情
     * 获得某一项目的投票调查问卷详情
     * @param id
     * @param projectCode
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/msg/loadQuestionDetail")
    Observable<DataValue<QuestionMsgVo>> loadQuestionDetailFromMsg(@Query("id") String id, @Query("projectCode") String projectCode, @Query("custGlobalId") String custGlobalId);

    /**
     * 查询用户认证
     *
     * @param id
     */
    @GET("/api/finger/user/loadUserAuth")
    Observable<DataValue<UserAuthVo>> loadUserAuthFromUser(@Query("id") String id);

    /**
     * 密码登录
     *
     * @param mobile
     * @param password
     * @param verifyCode
     * @param mobileId
     * @param mobileModel
     * @param appVersion
     * @param clientId
     */
    @FormUrlEncoded
    @POST("/api/finger/auth/login")
    Observable<DataValue<LoginUserVo>> loginFromAuth(@Field("mobile") String mobile, @Field("password") String password,
                                                       @Field("verifyCode") String verifyCode, @Field("mobileId") String mobileId,
                                                       @Field("mobileModel") String mobileModel, @Field("appVersion") String appVersion,
                                                       @Field("clientId") String clientId);

    /**
     * 根据id修改提交状态
     * @param id
     * @param completeStatus
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/msg/modifyAppointmentOrderAddr")
    Observable<ReturnValue> modifyAppointmentOrderAddrFromMsg(@Query("id") Long id, @Query("completeStatus") String completeStatus, @Query("custGlobalId") String custGlobalId);

    /**
     * 分页查询预约会议
     * 获取未配置通知的活动公告接口
     * @param types
     * @param recommend
     * @param title
     * @param startTime
     * @param attestation
     * @param projectCode
     * @param custGlobalId
     * @param statusList
     * @param groupCode
     * @param appointmentStatus
     * @param isCache
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/msg/queryActivityAppointmentUser")
    Observable<DataPageValue<AppointmentUserVo>> queryActivityAppointmentUserFromMsg(@Query("types") String types, @Query("recommend") String recommend, @Query("title") String title, @Query("startTime") String startTime, @Query("attestation") String attestation, @Query("projectCode") String projectCode, @Query("custGlobalId") String custGlobalId, @Query("statusList") String statusList, @Query("groupCode") String groupCode, @Query("appointmentStatus") String appointmentStatus, @Query("isCache") Integer isCache, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 分页查询某一个活动列表
     * @param projectId
     * @param status
     * @param type
     * @param types
     * @param recommend
     * @param title
     * @param startTime
     * @param attestation
     * @param projectCode
     * @param custGlobalId
     * @param userStatus
     * @param statusList
     * @param groupCode
     * @param appointmentStatus
     * @param openId
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/activity/queryActivityList")
    Observable<DataPageValue<ActivityVo>> queryActivityListFromActivity(@Query("projectId") String projectId, @Query("status") String status, @Query("type") String type, @Query("types") String types, @Query("recommend") String recommend, @Query("title") String title, @Query("startTime") String startTime, @Query("attestation") String attestation, @Query("projectCode") String projectCode, @Query("custGlobalId") String custGlobalId, @Query("userStatus") String userStatus, @Query("statusList") String statusList, @Query("groupCode") String groupCode, @Query("appointmentStatus") String appointmentStatus, @Query("openId") String openId, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 分页查询预约会议
     * 获得活动列表
     * @param types
     * @param recommend
     * @param title
     * @param startTime
     * @param attestation
     * @param projectCode
     * @param custGlobalId
     * @param statusList
     * @param groupCode
     * @param appointmentStatus
     * @param isCache
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/msg/queryActivityList")
    Observable<DataPageValue<ActivityMsgVo>> queryActivityListFromMsg(@Query("types") String types, @Query("recommend") String recommend, @Query("title") String title, @Query("startTime") String startTime, @Query("attestation") String attestation, @Query("projectCode") String projectCode, @Query("custGlobalId") String custGlobalId, @Query("statusList") String statusList, @Query("groupCode") String groupCode, @Query("appointmentStatus") String appointmentStatus, @Query("isCache") Integer isCache, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 根据活动id、项目id分页查询活动报名用户
     * @param projectId
     * @param status
     * @param type
     * @param types
     * @param recommend
     * @param title
     * @param startTime
     * @param attestation
     * @param projectCode
     * @param custGlobalId
     * @param userStatus
     * @param statusList
     * @param groupCode
     * @param appointmentStatus
     * @param openId
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/activity/queryActivityUser")
    Observable<DataPageValue<AppointmentUserVo>> queryActivityUserFromActivity(@Query("projectId") String projectId, @Query("status") String status, @Query("type") String type, @Query("types") String types, @Query("recommend") String recommend, @Query("title") String title, @Query("startTime") String startTime, @Query("attestation") String attestation, @Query("projectCode") String projectCode, @Query("custGlobalId") String custGlobalId, @Query("userStatus") String userStatus, @Query("statusList") String statusList, @Query("groupCode") String groupCode, @Query("appointmentStatus") String appointmentStatus, @Query("openId") String openId, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 根据busiType来决定展示什么公告
     * @param busiType
     * @param title
     * @param types
     * @param subtypes
     * @param projectCode
     * @param recommend
     * @param custGlobalId
     * @param terminal
     * @param priority
     * @param label
     * @param shopType
     * @param start
     * @param longitude
     * @param latitude
     * @param provinceCode
     * @param projectId
     * @param tudeType
     * @param statusList
     * @param locationsort
     * @param isCache
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/msg/queryAfficheList")
    Observable<DataPageValue<AfficheMsgVo>> queryAfficheListFromMsg(@Query("busiType") String busiType, @Query("title") String title, @Query("types") String types, @Query("subtypes") String subtypes, @Query("projectCode") String projectCode, @Query("recommend") String recommend, @Query("custGlobalId") String custGlobalId, @Query("terminal") String terminal, @Query("priority") String priority, @Query("label") String label, @Query("shopType") String shopType, @Query("start") String start, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("provinceCode") String provinceCode, @Query("projectId") String projectId, @Query("tudeType") String tudeType, @Query("statusList") String statusList, @Query("locationsort") String locationsort, @Query("isCache") Integer isCache, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 分页查询订单地址
     * @param mobile
     * @param completeStatus
     * @param sendStatus
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/msg/queryAppontmentOrderAddr")
    Observable<DataPageValue<AppointmentOrderAddrVo>> queryAppontmentOrderAddrFromMsg(@Query("mobile") String mobile, @Query("completeStatus") String completeStatus, @Query("sendStatus") String sendStatus, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 获取用户认证总数
     *
     * @param projectId
     * @param name
     * @param status
     */
    @GET("/api/finger/user/queryCountUserAuth")
    Observable<DataValue<Long>> queryCountUserAuthFromUser(@Query("projectId") String projectId, @Query("name") String name, @Query("status") String status);

    /**
     * 获取用户认证总数
     *
     * @param projectId
     * @param status
     */
    @GET("/api/finger/user/queryCountUserCheck")
    Observable<DataValue<Long>> queryCountUserCheckFromUser(@Query("projectId") String projectId, @Query("status") String status);

    /**
     * 分页查询某条公告、活动、调查所有同行
     * @param type
     * @param infoId
     * @param msgType
     * @param custGlobalIds
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/finger/browse/queryMsgBrowseUser")
    Observable<DataPageValue<MsgBrowseUserVo>> queryMsgBrowseUserFromBrowse(@Query("type") String type, @Query("infoId") String infoId, @Query("msgType") String msgType, @Query("custGlobalIds") String custGlobalIds, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 根据家庭查询业主列表
     *
     * @param familyId
     * @param custGlobalId
     */
    @GET("/api/finger/user/queryProprietorByFamily")
    Observable<DataListValue<ProprietorVo>> queryProprietorByFamilyFromUser(@Query("familyId") String familyId, @Query("custGlobalId") String custGlobalId);

    /**
     * 根据条件分页查询问卷
     * @param projectId
     * @param projectCode
     * @param userId
     * @param type
     * @param questionnaireTypes
     * @param page
     * @param size
     * @param recommend
     * @param title
     * @param statusList
     * @param isCache
     * @return
     */
    @GET("/api/finger/msg/queryQuestionnaires")
    Observable<DataPageValue<Questionnaire4AppVo>> queryQuestionnairesFromMsg(@Query("projectId") String projectId, @Query("projectCode") String projectCode, @Query("userId") String userId, @Query("type") String type, @Query("questionnaireTypes") String questionnaireTypes, @Query("page") Integer page, @Query("size") Integer size, @Query("recommend") String recommend, @Query("title") String title, @Query("statusList") String statusList, @Query("isCache") Integer isCache);

    /**
     * 分页查询某一小区下的所有问卷
     * @param projectId
     * @param buildingId
     * @param userId
     * @param type
     * @param questionnaireType
     * @param page
     * @param size
     * @param recommend
     * @param title
     * @param status
     * @param statusList
     * @return
     */
    @GET("/api/finger/questionnaire/queryQuestionnaires")
    Observable<DataPageValue<Questionnaire4AppVo>> queryQuestionnairesFromQuestionnaire(@Query("projectId") String projectId, @Query("buildingId") String buildingId, @Query("userId") String userId, @Query("type") String type, @Query("questionnaireType") String questionnaireType, @Query("page") Integer page, @Query("size") Integer size, @Query("recommend") String recommend, @Query("title") String title, @Query("status") String status, @Query("statusList") String statusList);

    /**
     * 查询用户认证
     *
     * @param projectId
     * @param name
     * @param status
     * @param page
     * @param pageSize
     */
    @GET("/api/finger/user/queryUserAuth")
    Observable<DataPageValue<UserAuthVo>> queryUserAuthFromUser(@Query("projectId") String projectId, @Query("name") String name, @Query("status") String status, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 获取某一活动的状态参数以及总数
     * @param projectId
     * @param custGlobalId
     * @param type
     * @return
     */
    @GET("/api/finger/wishHelp/queryUserStatusCount")
    Observable<DataValue<WishHelpStatusVo>> queryUserStatusCountFromWishHelp(@Query("projectId") String projectId, @Query("custGlobalId") String custGlobalId, @Query("type") String type);

    /**
     * 分页动态查询助老申请
     *
     * @param wishType
     * @param behalfType
     * @param status
     * @param projectId
     * @param type
     * @param context
     * @param custGlobalId
     * @param helpCustGlobalId
     * @param thankMsg
     * @param statusList
     * @param sort
     * @param userId
     * @param page
     * @param pageSize
     */
    @GET("/api/finger/wishHelp/queryWishHelp")
    Observable<DataPageValue<WishHelpVo>> queryWishHelpFromWishHelp(@Query("wishType") String wishType, @Query("behalfType") String behalfType, @Query("status") String status, @Query("projectId") String projectId, @Query("type") String type, @Query("context") String context, @Query("custGlobalId") String custGlobalId, @Query("helpCustGlobalId") String helpCustGlobalId, @Query("thankMsg") String thankMsg, @Query("statusList") String statusList, @Query("sort") String sort, @Query("userId") String userId, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 用户前去处理
     * @param id
     * @param receiveGlobalId
     * @return
     */
    @GET("/api/finger/help/receiveHelp")
    Observable<ReturnValue> receiveHelpFromHelp(@Query("id") String id, @Query("receiveGlobalId") String receiveGlobalId);

    /**
     * 注册
     *
     * @param userType
     * @param mobile
     * @param realName
     * @param sex
     * @param age
     * @param street
     * @param community
     * @param industry
     * @param userName
     * @param nickName
     * @param enterpriseName
     * @param introduction
     * @param idcardFront
     * @param idcardBack
     * @param businessLicense
     * @param email
     * @param enterprisePhone
     * @param userId
     */
    @FormUrlEncoded
    @POST("/api/finger/user/register")
    Observable<ReturnValue> registerFromUser(@Field("userType") String userType, @Field("mobile") String mobile,
                                               @Field("realName") String realName, @Field("sex") String sex,
                                               @Field("age") String age, @Field("street") String street,
                                               @Field("community") String community, @Field("industry") String industry,
                                               @Field("userName") String userName, @Field("nickName") String nickName,
                                               @Field("enterpriseName") String enterpriseName, @Field("introduction") String introduction,
                                               @Field("idcardFront") String idcardFront, @Field("idcardBack") String idcardBack,
                                               @Field("businessLicense") String businessLicense, @Field("email") String email,
                                               @Field("enterprisePhone") String enterprisePhone,  @Field("userId") String userId);

    /**
     * 业主注册
     *
     * @param proprietorId
     * @param picUrl
     * @param sex
     * @param workUnit
     * @param emergencyContact
     * @param emergencyPhone
     */
    @FormUrlEncoded
    @POST("/api/finger/household/registerProprietor")
    Observable<ReturnValue> registerProprietorFromHousehold(@Field("proprietorId") String proprietorId, @Field("picUrl") String picUrl, @Field("sex") String sex,
                                                        @Field("workUnit") String workUnit, @Field("emergencyContact") String emergencyContact, @Field("emergencyPhone") String emergencyPhone);

    /**
     * 注册
     *
     * @param proprietorId
     * @param houseId
     * @param pic
     * @param name
     * @param sex
     * @param idNum
     * @param mobile
     * @param residentRelation
     * @param workUnit
     * @param nativePlace
     * @param projectId
     */
    @FormUrlEncoded
    @POST("/api/finger/household/registerResident")
    Observable<ReturnValue> registerResidentFromHousehold(@Field("proprietorId") String proprietorId, @Field("houseId") String houseId,
                                                     @Field("pic") String pic, @Field("name") String name, @Field("sex") String sex,
                                                     @Field("idNum") String idNum, @Field("mobile") String mobile, @Field("residentRelation") String residentRelation,
                                                     @Field("workUnit") String workUnit, @Field("nativePlace") String nativePlace, @Field("projectId") String projectId);

    /**
     * 响应好友请求
     *
     * @param id
     * @param status
     */
    @FormUrlEncoded
    @POST("/api/finger/user/respondAppFriendApply")
    Observable<ReturnValue> respondAppFriendApplyFromUser(@Field("id") String id, @Field("status") String status);

    /**
     * 保存消息设置
     *
     * @param userId
     * @param sound
     * @param popFlag
     * @param floatFlag
     * @param lockFlag
     */
    @GET("/api/finger/user/saveAppMsgSetting")
    Observable<ReturnValue> saveAppMsgSettingFromUser(@Query("userId") String userId, @Query("sound") String sound,
                                                         @Query("popFlag") String popFlag, @Query("floatFlag") String floatFlag,
                                                         @Query("lockFlag") String lockFlag);

    /**
     * 新增收藏
     * @param afficheId
     * @param type
     * @param custGlobalId
     * @param browseCount
     * @param progress
     * @param createTime
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/notice/saveCollection")
    Observable<ReturnValue> saveCollectionFromNotice(@Field("afficheId") String afficheId, @Field("type") String type, @Field("custGlobalId") String custGlobalId, @Field("browseCount") Integer browseCount, @Field("progress") Integer progress, @Field("createTime") String createTime);

    /**
     * 保存表单数据
     * @param formId
     * @param busiId
     * @param custGlobalId
     * @param creator
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/formController/saveFormData")
    Observable<ReturnValue> saveFormDataFromFormController(@Field("formId") Long formId, @Field("busiId") String busiId, @Field("custGlobalId") String custGlobalId, @Field("creator") String creator);

    /**
     * 保存状态
     *
     * @param userType
     * @param userId
     * @param noticeId
     */
    @FormUrlEncoded
    @POST("/api/finger/msg/saveMsgNoticeBrowse")
    Observable<ReturnValue> saveMsgNoticeBrowseFromMsg(@Field("userType") String userType, @Field("userId") String userId, @Field("noticeId") String noticeId);

    /**
     * 保存公告浏览
     * @param custGlobalId
     * @param noticeId
     * @param role
     * @param projectId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/notice/saveNoticeBrowse")
    Observable<ReturnValue> saveNoticeBrowseFromNotice(@Field("custGlobalId") String custGlobalId, @Field("noticeId") String noticeId, @Field("role") String role, @Field("projectId") String projectId);

    /**
     * 保存状态
     *
     * @param userType
     * @param userId
     * @param noticeId
     */
    @FormUrlEncoded
    @POST("/api/finger/project/saveNoticeBrowse")
    Observable<ReturnValue> saveNoticeBrowseFromProject(@Field("userType") String userType, @Field("userId") String userId, @Field("noticeId") String noticeId);

    /**
     * 公告点赞
     * @param noticeId
     * @param custGlobalId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/notice/saveNoticePraise")
    Observable<ReturnValue> saveNoticePraiseFromNotice(@Field("noticeId") String noticeId, @Field("custGlobalId") String custGlobalId);

    /**
     * 添加分享
     * @param afficheId
     * @param type
     * @param custGlobalId
     * @param browseCount
     * @param progress
     * @param createTime
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/notice/saveShare")
    Observable<ReturnValue> saveShareFromNotice(@Field("afficheId") String afficheId, @Field("type") String type, @Field("custGlobalId") String custGlobalId, @Field("browseCount") Integer browseCount, @Field("progress") Integer progress, @Field("createTime") String createTime);

    /**
     * 点赞政务公告
     * @param afficheId
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/notice/setAffichePraise")
    Observable<ReturnValue> setAffichePraiseFromNotice(@Query("afficheId") String afficheId, @Query("custGlobalId") String custGlobalId);

    /**
     * 提交某一个政务公告的处理进度
     * @param afficheId
     * @param progress
     * @param custGlobalId
     * @return
     */
    @GET("/api/finger/notice/setAfficheProgress")
    Observable<ReturnValue> setAfficheProgressFromNotice(@Query("afficheId") String afficheId, @Query("progress") String progress, @Query("custGlobalId") String custGlobalId);

    /**
     * 用户签到
     *
     * @param userId
     * @param createDate
     */
    @FormUrlEncoded
    @POST("/api/finger/user/signRecord")
    Observable<ReturnValue> signRecordFromUser(@Field("userId") String userId, @Field("createDate") String createDate);

    /**
     * SOS上报数据
     *
     * @param imei
     * @param time_begin
     * @param heartrate
     * @param city
     * @param address
     * @param lon
     * @param lat
     * @param type
     */
    @FormUrlEncoded
    @POST("/api/finger/health/sos")
    Observable<ReturnValue> sosFromHealth(@Field("imei") String imei, @Field("time_begin") String time_begin,
                                            @Field("heartrate") String heartrate, @Field("city") String city,
                                            @Field("address") String address, @Field("lon") String lon,
                                            @Field("lat") String lat, @Field("type") String type);

    /**
     * 开始帮助
     * @param id
     * @return
     */
    @GET("/api/finger/help/startHelp")
    Observable<ReturnValue> startHelpFromHelp(@Query("id") String id);

    /**
     * 提交求助信息
     * @param desc
     * @param photo
     * @param helpId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/health/submitCallHelp")
    Observable<ReturnValue> submitCallHelpFromHealth(@Field("desc") String desc, @Field("photo") String photo, @Field("helpId") String helpId);

    /**
     * 修改公告点赞
     * @param afficheId
     * @param type
     * @param custGlobalId
     * @param browseCount
     * @param progress
     * @param createTime
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/notice/updateAffichePraise")
    Observable<ReturnValue> updateAffichePraiseFromNotice(@Field("afficheId") String afficheId, @Field("type") String type, @Field("custGlobalId") String custGlobalId, @Field("browseCount") Integer browseCount, @Field("progress") Integer progress, @Field("createTime") String createTime);

    /**
     * 更新某个公告的点击数量
     * @param afficheId
     * @param type
     * @param custGlobalId
     * @param browseCount
     * @param progress
     * @param createTime
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/notice/updateAfficheRead")
    Observable<ReturnValue> updateAfficheReadFromNotice(@Field("afficheId") String afficheId, @Field("type") String type, @Field("custGlobalId") String custGlobalId, @Field("browseCount") Integer browseCount, @Field("progress") Integer progress, @Field("createTime") String createTime);

    /**
     * 更新用户的推送clientId
     *
     * @param userId
     * @param clientId
     * @param appVersion
     */
    @FormUrlEncoded
    @POST("/api/finger/auth/updateClientId")
    Observable<ReturnValue> updateClientIdFromAuth(@Field("userId") String userId, @Field("clientId") String clientId,
                                                     @Field("appVersion") String appVersion);

    /**
     * 更新我的收藏政务公告的评论
     * @param afficheId
     * @param userId
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/notice/updateComment")
    Observable<ReturnValue> updateCommentFromNotice(@Field("afficheId") String afficheId, @Field("userId") String userId, @Field("content") String content);

    /**
     * 用户进行掉换
     * @param id
     * @param custGlobalId
     * @param userType
     * @param skill
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/help/user/updateHelpUser")
    Observable<ReturnValue> updateHelpUserFromUser(@Field("id") String id, @Field("custGlobalId") String custGlobalId, @Field("userType") String userType, @Field("skill") String skill);

    /**
     * 修改积分
     *
     * @param userId
     * @param integral
     */
    @FormUrlEncoded
    @POST("/api/finger/user/updateIntegral")
    Observable<ReturnValue> updateIntegralFromUser(@Field("userId") String userId, @Field("integral") String integral);

    /**
     * 修改业务id
     *
     * @param userId
     * @param businessId
     */
    @FormUrlEncoded
    @POST("/api/finger/msg/updateMsgRecordOfBusinessId")
    Observable<ReturnValue> updateMsgRecordOfBusinessIdFromMsg(@Field("userId") String userId, @Field("businessId") String businessId);

    /**
     * 保存状态
     *
     * @param userId
     * @param businessType
     */
    @FormUrlEncoded
    @POST("/api/finger/msg/updateMsgRecordOfBusinessType")
    Observable<ReturnValue> updateMsgRecordOfBusinessTypeFromMsg(@Field("userId") String userId, @Field("businessType") String businessType);

    /**
     * 修改活动人数
     * @param activityId
     * @param peopleNumber
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/activity/updatePeopleNumber")
    Observable<ReturnValue> updatePeopleNumberFromActivity(@Field("activityId") String activityId, @Field("peopleNumber") String peopleNumber);

    /**
     * 政务公告点赞
     * @param afficheId
     * @param type
     * @param custGlobalId
     * @param browseCount
     * @param progress
     * @param createTime
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/notice/updatePraise")
    Observable<ReturnValue> updatePraiseFromNotice(@Field("afficheId") String afficheId, @Field("type") String type, @Field("custGlobalId") String custGlobalId, @Field("browseCount") Integer browseCount, @Field("progress") Integer progress, @Field("createTime") String createTime);

    /**
     * 减少奖品库存
     * @param prizeId
     * @param number
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/activity/updatePrizeNum")
    Observable<ReturnValue> updatePrizeNumFromActivity(@Field("prizeId") String prizeId, @Field("number") String number);

    /**
     * 登录后修改密码
     *
     * @param userId
     * @param oldpassword
     * @param newpassword
     */
    @FormUrlEncoded
    @POST("/api/finger/auth/updatePwdAfterLogin")
    Observable<ReturnValue> updatePwdAfterLoginFromAuth(@Field("userId") String userId, @Field("oldpassword") String oldpassword,
                                                          @Field("newpassword") String newpassword);

    /**
     * 忘记密码修改密码
     * @param mobile
     * @param password
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/auth/updatePwdByForget")
    Observable<ReturnValue> updatePwdByForgetFromAuth(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

    /**
     * 修改某一个政务公告的浏览次数
     * @param afficheId
     * @param type
     * @param custGlobalId
     * @param browseCount
     * @param progress
     * @param createTime
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/notice/updateRead")
    Observable<ReturnValue> updateReadFromNotice(@Field("afficheId") String afficheId, @Field("type") String type, @Field("custGlobalId") String custGlobalId, @Field("browseCount") Integer browseCount, @Field("progress") Integer progress, @Field("createTime") String createTime);

    /**
     * 更新常住人口信息
     *
     * @param residentId
     * @param custGlobalId
     * @param houseId
     * @param pic
     * @param name
     * @param sex
     * @param idNum
     * @param mobile
     * @param residentRelation
     * @param workUnit
     * @param nativePlace
     */
    @FormUrlEncoded
    @POST("/api/finger/household/updateResident")
    Observable<ReturnValue> updateResidentFromHousehold(@Field("residentId") String residentId,@Field("custGlobalId") String custGlobalId, @Field("houseId") String houseId,
                                                          @Field("pic") String pic, @Field("name") String name, @Field("sex") String sex,
                                                          @Field("idNum") String idNum, @Field("mobile") String mobile, @Field("residentRelation") String residentRelation,
                                                          @Field("workUnit") String workUnit, @Field("nativePlace") String nativePlace);

    /**
     * 修改指定用户在分组中的状态
     * @param userGroupMemberId
     * @param status
     * @return
     */
    @GET("/api/finger/usergroup/updateStatus")
    Observable<ReturnValue> updateStatusFromUsergroup(@Query("userGroupMemberId") String userGroupMemberId, @Query("status") String status);

    /**
     * 修改用户活动状态
     * @param activityId
     * @param userId
     * @param custGlobalId
     * @param joinDate
     * @param activityStatus
     * @param startLongitude
     * @param startLatitude
     * @param endLongitude
     * @param endLatitude
     * @param distance
     * @param projectCode
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/activity/updateUserActivity")
    Observable<ReturnValue> updateUserActivityFromActivity(@Field("activityId") String activityId, @Field("userId") String userId, @Field("custGlobalId") String custGlobalId, @Field("joinDate") String joinDate, @Field("activityStatus") String activityStatus, @Field("startLongitude") String startLongitude, @Field("startLatitude") String startLatitude, @Field("endLongitude") String endLongitude, @Field("endLatitude") String endLatitude, @Field("distance") String distance, @Field("projectCode") String projectCode, @Field("status") String status);

    /**
     * 修改某一人在活动中的状态
     * @param activityUserId
     * @param userStatus
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/activity/updateUserActivityStatus")
    Observable<ReturnValue> updateUserActivityStatusFromActivity(@Field("activityUserId") String activityUserId, @Field("userStatus") String userStatus);

    /**
     * 修改用户认证
     *
     * @param id
     * @param status
     */
    @FormUrlEncoded
    @POST("/api/finger/user/updateUserAuth")
    Observable<ReturnValue> updateUserAuthFromUser(@Field("id") String id, @Field("status") String status);

    /**
     * 修改用户动态信息，或者添加
     * @param number
     * @param createTime
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/activity/updateUserDynamicnum")
    Observable<ReturnValue> updateUserDynamicnumFromActivity(@Field("number") String number, @Field("createTime") String createTime);

    /**
     * 修改用户信息
     *
     * @param custGlobalId
     * @param phone
     * @param nickName
     * @param avatarUrl
     * @param email
     * @param sex
     * @param maritalStatus
     * @param height
     * @param step
     * @param weight
     * @param birthday
     */
    @FormUrlEncoded
    @POST("/api/finger/user/updateUser")
    Observable<ReturnValue> updateUserFromUser(@Field("custGlobalId") String custGlobalId, @Field("phone") String phone, @Field("nickName") String nickName,
                                                 @Field("avatarUrl") String avatarUrl, @Field("email") String email, @Field("sex") String sex,
                                                 @Field("maritalStatus") String maritalStatus, @Field("height") Double height, @Field("step") Double step,
                                                 @Field("weight") Double weight, @Field("birthday") String birthday);

    /**
     * 修改位置信息
     *
     * @param userId
     * @param longitude
     * @param latitude
     */
    @FormUrlEncoded
    @POST("/api/finger/user/updateUserPosition")
    Observable<ReturnValue> updateUserPositionFromUser(@Field("userId") String userId,
                                                      @Field("longitude") String longitude, @Field("latitude") String latitude);

    /**
     * 助老修改
     * @param id
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("/api/finger/wishHelp/updateWiheHelp")
    Observable<ReturnValue> updateWiheHelpFromWishHelp(@Field("id") String id, @Field("status") String status );

    /**
     * 上传访问记录
     *
     * @param passType
     * @param cuserId
     * @param staffMobile
     * @param passAddr
     */
    @FormUrlEncoded
    @POST("/api/finger/cuser/uploadCuserPass")
    Observable<ReturnValue> uploadCuserPassFromCuser(@Field("passType") Integer passType, @Field("cuserId") Long cuserId,
                                                           @Field("staffMobile") String staffMobile, @Field("passAddr") String passAddr);

    /**
     * 新增APP统计数据
     * @return
     */
    @POST("/api/finger/wxAppletStatistics")
    Observable<ReturnValue> wxAppletStatisticsFromFinger();
}
