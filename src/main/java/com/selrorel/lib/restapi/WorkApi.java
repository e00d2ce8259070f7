package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataPageValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.work.ApprovalUserVo;
import com.selrorel.lib.restapi.vo.work.AttendanceDetailVo;
import com.selrorel.lib.restapi.vo.work.AttendanceRecordVo;
import com.selrorel.lib.restapi.vo.work.DirectorVo;
import com.selrorel.lib.restapi.vo.work.EmployeeRecordMsgVo;
import com.selrorel.lib.restapi.vo.work.EventConsultAmountVo;
import com.selrorel.lib.restapi.vo.work.EventConsultVo;
import com.selrorel.lib.restapi.vo.work.EventGroupByDateCountVo;
import com.selrorel.lib.restapi.vo.work.EventListVo;
import com.selrorel.lib.restapi.vo.work.EventReportCountVo;
import com.selrorel.lib.restapi.vo.work.EventReportVo;
import com.selrorel.lib.restapi.vo.work.EventRepostTypeVo;
import com.selrorel.lib.restapi.vo.work.EventRepostVo;
import com.selrorel.lib.restapi.vo.work.EventReprtStatusCountVo;
import com.selrorel.lib.restapi.vo.work.EventTypeVo;
import com.selrorel.lib.restapi.vo.work.FeeVo;
import com.selrorel.lib.restapi.vo.work.FieldModel;
import com.selrorel.lib.restapi.vo.work.GuardCardLogBo;
import com.selrorel.lib.restapi.vo.work.HeadCountVo;
import com.selrorel.lib.restapi.vo.work.HistoryTaskVo;
import com.selrorel.lib.restapi.vo.work.NoticeCountVo;
import com.selrorel.lib.restapi.vo.work.NoticeVo;
import com.selrorel.lib.restapi.vo.work.ProcessVo;
import com.selrorel.lib.restapi.vo.work.ProjectNoticeVo;
import com.selrorel.lib.restapi.vo.work.ProjectVo;
import com.selrorel.lib.restapi.vo.work.PropertyStaffVo;
import com.selrorel.lib.restapi.vo.work.ProprietorContactsVo;
import com.selrorel.lib.restapi.vo.work.ProprietorSingleHouseVo;
import com.selrorel.lib.restapi.vo.work.PushingManagerVo;
import com.selrorel.lib.restapi.vo.work.RecordNumberMsgVo;
import com.selrorel.lib.restapi.vo.work.ResidentVo;
import com.selrorel.lib.restapi.vo.work.SchedulingPlanWeekVo;
import com.selrorel.lib.restapi.vo.work.SchedulingVo;
import com.selrorel.lib.restapi.vo.work.SignRecordVo;
import com.selrorel.lib.restapi.vo.work.StaffArchiveVo;
import com.selrorel.lib.restapi.vo.work.StaffContactVo;
import com.selrorel.lib.restapi.vo.work.StaffInfoVo;
import com.selrorel.lib.restapi.vo.work.StaffSchedulingPlanVo;
import com.selrorel.lib.restapi.vo.work.SysMenuVo;
import com.selrorel.lib.restapi.vo.work.Task;
import com.selrorel.lib.restapi.vo.work.TaskCountVo;
import com.selrorel.lib.restapi.vo.work.TaskModelVo;
import com.selrorel.lib.restapi.vo.work.TaskVo;
import com.selrorel.lib.restapi.vo.work.WebsiteMsgVo;
import com.selrorel.lib.restapi.vo.work.WorkItem;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 工单服务接口
 */

public interface WorkApi {

    /**
     * 登录
     * @param account
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/auth/login")
    Observable<DataValue<PropertyStaffVo>> login(@Field("account")String account,
                                                 @Field("password")String password,
                                                 @Field("clientId")String clientId,
                                                 @Field("appVersion")String appVersion);

    /**
     * 检查账号手机是否可用
     * @param mobile
     * @param account
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/auth/checkMobileAvailable")
    Observable<ReturnValue> checkMobileAvailable(@Field("mobile")String mobile,
                                                 @Field("account")String account);

    /**
     * 获取菜单列表
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/auth/getSysMenuList")
    Observable<DataListValue<SysMenuVo>> getSysMenuList(@Field("staffId")String staffId,
                                                        @Field("sysMenuId")Long sysMenuId);


    /**
     * 修改密码
     * @param staffId
     * @param oldpassword
     * @param newpassword
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/auth/updatePwdAfterLogin")
    Observable<ReturnValue> updatePwdAfterLogin(@Field("staffId")String staffId,
                                                @Field("oldpassword")String oldpassword,
                                                @Field("newpassword")String newpassword);

    /**
     * 修改客服端ID
     * @param staffId
     * @param clientId
     * @param  oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/auth/updateClientId")
    Observable<ReturnValue> updateClientId(@Field("staffId")String staffId,
                                           @Field("clientId")String clientId,
                                           @Field("oemCode")String oemCode,
                                           @Field("appVersion")String appVersion);

    /**
     * 忘记密码
     * @param account
     * @param mobile
     * @param password
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/auth/updatePwdByForget")
    Observable<ReturnValue> updatePwdByForget(@Field("account")String account,
                                              @Field("mobile")String mobile,
                                              @Field("password")String password,
                                              @Field("code")String code);

    /**
     * 根据客户全局ID查询员工档案
     * @param custGlobalId
     * @return
     */
    @GET("/api/work/auth/findByCustGlobalId")
    Observable<DataValue<StaffArchiveVo>> findByCustGlobalId(@Query("custGlobalId")String custGlobalId);

    /**
     * 根据客户全局ID查询员工档案列表
     * @param custGlobalId
     * @return
     */
    @GET("/api/work/auth/findListByCustGlobalId")
    Observable<DataListValue<StaffArchiveVo>> findListByCustGlobalId(@Query("custGlobalId")String custGlobalId);

    /**-----------------------------------******************------------------------------*/
    /**
     * 考勤
     * @param staffId
     * @param busiType
     * @param mobileId
     * @param uuid
     * @param major
     * @param minor
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/attendance/create")
    Observable<ReturnValue> create(@Field("staffId")String staffId,
                                   @Field("busiType")String busiType,
                                   @Field("mobileId")String mobileId,
                                   @Field("uuid")String uuid,
                                   @Field("major")String major,
                                   @Field("minor")String minor);

    /**
     * 获取考勤明细列表
     * @param staffId
     * @param mobileId
     * @param currentAddr
     * @param startTime
     * @param endTime
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/work/attendance/list")
    Observable<DataPageValue<AttendanceDetailVo>> list(@Query("staffId")String staffId,
                                                       @Query("mobileId")String mobileId,
                                                       @Query("currentAddr")String currentAddr,
                                                       @Query("startTime")String startTime,
                                                       @Query("endTime")String endTime,
                                                       @Query("page")Integer page,
                                                       @Query("pageSize")Integer pageSize);

    /**
     * 初始化考勤数据
     * @return
     */
    @POST("/api/work/attendance/initAttendanceData")
    Observable<ReturnValue> initAttendanceData();

    /**
     * 查询考勤数据
     * @param staffId
     * @param month
     * @return
     */
    @GET("/api/work/attendance/findAttendanceRecordList")
    Observable<DataListValue<AttendanceRecordVo>> findAttendanceRecordList(@Query("staffId")String staffId,@Query("month")String month);


    /**
     * 获取员工排班信息
     * @param staffId
     * @param month yyyy-MM
     * @return
     */
    @GET("/api/work/attendance/getSchedulingPlanList")
    Observable<DataListValue<SchedulingPlanWeekVo>> getSchedulingPlanList(@Query("staffId")String staffId, @Query("month")String month);

    /**
     * 获取排班列表
     * @return
     */
    @GET("/api/work/attendance/getSchedulingList")
    Observable<DataListValue<SchedulingVo>> getSchedulingList();

    /**
     * 获取员工排班计划
     * @param staffId
     * @param month
     * @return
     */
    @GET("/api/work/attendance/getSchedulingPlanList4Month")
    Observable<DataListValue<StaffSchedulingPlanVo>> getSchedulingPlanList4Month(@Query("staffId")String staffId,@Query("month")String month);

    /**
     * 初始化签到
     * @return
     */
    @POST("/api/work/attendance/initSignRecordData")
    Observable<ReturnValue> initSignRecordData();

    /**
     * 获取考勤记录详细数据
     * @param staffId 员工ID
     * @param recordDate 查询时间
     * @return
     */
    @GET("/api/work/attendance/getAttendanceRecord4Employee")
    Observable<DataValue<EmployeeRecordMsgVo>> getAttendanceRecord4Employee(@Query("staffId")String staffId,@Query("recordDate")String recordDate);

    /**
     * 获取员工考勤记录列表
     * @param staffId 员工ID
     * @param recordDate 查询时间
     * @param status 返回状态(正常、迟到、早退、缺卡、无记录)
     * @param statusLate 迟到
     * @param statusLeft 早退
     * @param statusAbsence 缺卡
     * @param statusRecord 无记录
     * @return
     */
    @GET("/api/work/attendance/findEmployeeList4Record")
    Observable<DataListValue<AttendanceRecordVo>> findEmployeeList4Record(@Query("staffId")String staffId,
                                                                          @Query("recordDate")String recordDate,
                                                                          @Query("status")String status,
                                                                          @Query("statusLate")String statusLate,
                                                                          @Query("statusLeft")String statusLeft,
                                                                          @Query("statusAbsence")String statusAbsence,
                                                                          @Query("statusRecord")String statusRecord);

    /**
     * 发送签到记录
     *
     * @return
     */
    @POST("/api/work/attendance/sendSignRecord")
    Observable<ReturnValue> sendSignRecord();

    /**
     * 获取签到记录
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/attendance/findSignRecord")
    Observable<DataValue<SignRecordVo>> findSignRecord(@Field("staffId")String staffId);

    /**
     * 获取签到记录|员工详情
     * @param staffId
     * @param recordDate 查询时间
     * @return
     */
    @GET("/api/work/attendance/getAttendanceRecordNumber")
    Observable<DataValue<RecordNumberMsgVo>> getAttendanceRecordNumber(@Query("staffId")String staffId,@Query("recordDate")String recordDate);

    /*----------------------------------------------   web站内信    -----------------------------------------*/

    /**
     * 发送站内信
     * @param msgId
     * @param custglobalId
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/msg/sendMsg")
    Observable<ReturnValue> sendMsg(@Field("msgId")String msgId,
                                    @Field("custglobalId")String custglobalId,
                                    @Field("content")String content);

    /**
     * 站内信列表
     * @param custglobalId
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/work/msg/list")
    Observable<DataPageValue<WebsiteMsgVo>> list(@Query("custglobalId")String custglobalId,
                                                 @Query("page")Integer page,
                                                 @Query("pageSize")Integer pageSize);


    /**
     *获得站内信详情
     * @param msgId
     * @return
     */
    @GET("/api/work/msg/getWebsiteMsgById")
    Observable<DataValue<WebsiteMsgVo>> getWebsiteMsgById(@Query("msgId")String msgId);

    /**
     *更新站内信记录表的消息类型为已读
     * @param userId 用户ID
     * @param businessType 业务类型
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/msg/updateMsgRecordOfBusinessType")
    Observable<ReturnValue> updateMsgRecordOfBusinessType(@Field("userId")String userId,@Field("businessType")String businessType);

    /**
     *更新站内信记录表的消息详情为已读
     * @param userId 用户ID
     * @param businessId 业务ID
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/msg/updateMsgRecordOfBusinessId")
    Observable<ReturnValue> updateMsgRecordOfBusinessId(@Field("userId")String userId,@Field("businessId")String businessId);


    /**
     * 站内信基本信息未读数据数量
     * @param staffId
     */
    @GET("/api/work/msg/getUnreadCountOfMsgRecord")
    Observable<DataValue<Map<String,Integer>>> getUnreadCountOfMsgRecord(@Query("staffId")String staffId);

    /**
     * 推送消息给员工
     * @param action
     * @param account
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/zentao/pushMsgToStaff")
    Observable<ReturnValue> pushMsgToStaff(@Field("action")String action,
                                           @Field("account")String account,
                                           @Field("id")String id);


    /*----------------------------------------------   项目（站内信）     -----------------------------------------*/

    /**
     * 业主联系人列表
     * @param projectid -- 项目id
     * @param unitid -- 楼栋单元id
     * @param proprietorName -- 业主姓名
     * @param houseNum -- 房号
     * @param staffId -- 员工id
     * @param proprietorPhone -- 业主手机号
     * @param page -- 页数
     * @param pageSize -- 每页容量
     * @return
     */
    @GET("/api/work/proprietorMsg/list")
    Observable<DataPageValue<ProprietorContactsVo>> list(@Query("projectid")String projectid,
                                                         @Query("unitid")String unitid,
                                                         @Query("proprietorName")String proprietorName,
                                                         @Query("houseNum")String houseNum,
                                                         @Query("staffId")String staffId,
                                                         @Query("proprietorPhone")String proprietorPhone,
                                                         @Query("page")Integer page,
                                                         @Query("pageSize")Integer pageSize);

    /**
     * 员工发送信息列表
     * @param projectid -- 项目id
     * @param unitid -- 楼栋单元id
     * @param proprietorName -- 业主姓名
     * @param houseNum -- 房号
     * @param staffId -- 员工id
     * @param proprietorPhone -- 业主手机号
     * @param page -- 页数
     * @param pageSize -- 每页容量
     * @return
     */
    @GET("/api/work/proprietorMsg/staffMsgList")
    Observable<DataPageValue<WebsiteMsgVo>> staffMsgList(@Query("projectid")String projectid,
                                                         @Query("unitid")String unitid,
                                                         @Query("proprietorName")String proprietorName,
                                                         @Query("houseNum")String houseNum,
                                                         @Query("staffId")String staffId,
                                                         @Query("proprietorPhone")String proprietorPhone,
                                                         @Query("page")Integer page,
                                                         @Query("pageSize")Integer pageSize);

    /**
     * 查询业主信息列表
     * @param proprietorId -- 业主id
     * @param type-- 业主类型 1：业主  2：员工
     * @param page -- 页数
     * @param pageSize -- 每页容量
     * @return
     */
    @GET("/api/work/proprietorMsg/listProprietorMsg")
    Observable<DataPageValue<WebsiteMsgVo>> listProprietorMsg(@Query("proprietorId")String proprietorId, @Query("type")String type, @Query("page")Integer page, @Query("pageSize")Integer pageSize);

    /**
     * 业主发消息
     * @param staffId -- 员工id(员工必传)
     * @param ownerid --业主id(业主必传)
     * @param content --发送信息内容
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/proprietorMsg/sendMessage")
    Observable<ReturnValue> sendMessage(@Field("staffId")String staffId, @Field("ownerid")String ownerid, @Field("content")String content);

    /**
     * 业主给指定员工发消息
     * @param userId -- 发送者id - 业主
     * @param id -- 收消息id - 员工
     * @param content --发送信息内容
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/proprietorMsg/createStaffMsg")
    Observable<ReturnValue> createStaffMsg(@Field("userId")String userId, @Field("id") String id, @Field("content")String content);

    /**
     * 员工给指定业主发消息
     * @param userId -- 发送者id - 员工
     * @param id -- 收消息id - 业主
     * @param content --发送信息内容
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/proprietorMsg/createProprietorMsg")
    Observable<ReturnValue> createProprietorMsg(@Field("userId")String userId, @Field("id") String id, @Field("content")String content);

    /*----------------------------------------------   含招投事件服务     -----------------------------------------*/

    /**
     * 创建事件
     * @param projectId
     * @param location
     * @param content
     * @param phone
     * @param picUrl
     * @param reporterName
     * @param staffId
     * @param voiceUrl
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/createEventReport")
    Observable<ReturnValue> createEventReport(@Field("projectId")String projectId,
                                              @Field("location")String location,
                                              @Field("content")String content,
                                              @Field("phone")String phone,
                                              @Field("picUrl")String picUrl,
                                              @Field("reporterName")String reporterName,
                                              @Field("staffId")String staffId,
                                              @Field("voiceUrl")String voiceUrl);

    /**
     * 创建客服回访信息
     * @param eventId
     * @param content
     * @param creatorName
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/createEventConsult")
    Observable<ReturnValue> createEventConsult(@Field("eventId")String eventId,
                                              @Field("content")String content,
                                              @Field("creatorName")String creatorName);
    /**
     * 客服回访编号查询
     * @param eventConsultId
     * @param eventId
     * @param content
     * @return
     */
    @GET("/api/work/event/checkEventConsult")
    Observable<ReturnValue> checkEventConsult(@Query("eventConsultId")String eventConsultId,
                                              @Query("eventId")String eventId,
                                              @Query("content")String content);

    /**
     * 客服留言回复
     * @param eventId
     * @param content
     * @param creatorName
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/createEventConsultReply")
    Observable<ReturnValue> createEventConsultReply(@Field("eventId")String eventId,
                                                  @Field("content")String content,
                                                  @Field("creatorName")String creatorName);

    /**
     * 客服留言回复
     * @param eventId
     * @param content
     * @param staffId
     * @param reviewStaffid
     * @return
     */
    @GET("/api/work/event/replyEventConsult")
    Observable<ReturnValue> replyEventConsult(@Query("eventId")String eventId,
                                                  @Query("content")String content,@Query("staffId")String staffId,@Query("reviewStaffid")String reviewStaffid);

    /**
     * 创建事件接单评价
     * @param eventId
     * @param accepterLikes
     * @param timeliness
     * @param level
     * @param attitude
     * @param result
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/createEventAccepterEval")
    Observable<ReturnValue> createEventAccepterEval(@Field("eventId")String eventId,
                                                    @Field("accepterLikes")String accepterLikes,
                                                    @Field("timeliness")String timeliness,
                                                    @Field("level")String level,
                                                    @Field("attitude")String attitude,
                                                    @Field("result")String result);

    /**
     * 根据反馈更新事件
     * @param eventId -- 事件Id(自动)
     * @param result -- 招投动作( 0-评分  1-回复  2-回访 )
     * @param accepterId -- 接单人id
     * @param location 事发地点
     * @param content -- 事发详情
     * @param eventType 服务类型--招投标
     * @param category 服务分类
     * @param appointmentTime 预约时间
     * @param important  是否重点关注 0 否 1 重点
     * @param emergency 是否急单  0 否 1 急单
     * @param serviceType 工单--活动名称
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/updateEventReportByFeedback")
    Observable<ReturnValue> updateEventReportByFeedback(@Field("eventId")String eventId,
                                                        @Field("result")String result,
                                                        @Field("accepterId")String accepterId,
                                                        @Field("location")String location,
                                                        @Field("content")String content,
                                                        @Field("eventType")String eventType,
                                                        @Field("category")String category,
                                                        @Field("appointmentTime")String appointmentTime,
                                                        @Field("important")String important,
                                                        @Field("emergency")String emergency,
                                                        @Field("serviceType")String serviceType);
    /**
     * 招投流程按钮 -- 评分|回复|回访
     *
     * @param eventId -- 事件ID
     * @param eventProcessResult -- 招投动作( 0-评分  1-回复  2-回访 )
     * @param nextAccepterId -- 下一接单人ID( eventProcessResult = 0 不传nextAccepterId )
     * @param accepterId 接单人ID
     * @param location 事发地点
     * @param content -- 事发详情
     * @param category   服务分类
     * @param appointmentTime 预约时间  格式（2010-10-10 00:00:00）
     * @param important 是否重点关注 0-否  1-是
     * @param emergency 是否急单  0-否  1-是
     * @param serviceType 工单-活动名称
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/updateEventReportByOrder")
    Observable<ReturnValue> updateEventReportByOrder(
            @Field("eventId")String eventId,
            @Field("eventProcessResult")String eventProcessResult,
            @Field("nextAccepterId")String nextAccepterId,
            @Field("accepterId")String accepterId,
            @Field("location")String location,
            @Field("content")String content,
            @Field("eventType")String eventType,
            @Field("category")String category,
            @Field("appointmentTime")String appointmentTime,
            @Field("important")String important,
            @Field("emergency")String emergency,
            @Field("serviceType")String serviceType);

    /**
     * 更新事件流程工单
     * @param orderId
     * @param staffId
     * @param nextAccepterId
     * @param result
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/updateEventProcessOrder")
    Observable<ReturnValue> updateEventProcessOrder(@Field("orderId")String orderId,
                                                    @Field("staffId")String staffId,
                                                    @Field("nextAccepterId")String nextAccepterId,
                                                    @Field("result")String result);

    /**
     * 招投流程 - 执行流程
     * @param id -- 当前接单人( 保存事件接单人ID )
     * @param eventId -- 事件ID
     * @param wfTaskId -- 流程Id
     * @param currAccepterId -- 当前操作人id
     * @param nextAccepterId -- 下一操作人id
     * @param assistAccepterIds -- 协助人ID - 固定值 0
     * @param auditStatus -- 审批结果 -- 固定值 6
     * @param result -- 招投动作 -- 改派1; 转交2; 重复报事3; 重复投诉4; 信访5; VIP接待6
     * @param grab -- 是否已抢单 -- 固定值 0
     * @param consumptions -- 耗材品项(完工)
     * @param timeliness -- 完工时长( 完工时 )
     * @param level -- 专业等级( 递交评分时 )
     * @param attitude -- 业主评价( 递交评分时 )
     * @param revisitMode -- 回访备注( 递交评分时 )
     * @param picUrls -- 图片地址
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/executeEventReportFlow")
    Observable<ReturnValue> executeEventReportFlow(@Field("id")String id,
                                                   @Field("eventId")String eventId,
                                                   @Field("wfTaskId")String wfTaskId,
                                                   @Field("currAccepterId")String currAccepterId,
                                                   @Field("nextAccepterId")String nextAccepterId,
                                                   @Field("assistAccepterIds")String assistAccepterIds,
                                                   @Field("auditStatus")String auditStatus,
                                                   @Field("result")String result,
                                                   @Field("grab")String grab,
                                                   @Field("consumptions")String consumptions,
                                                   @Field("timeliness")String timeliness,
                                                   @Field("level")String level,
                                                   @Field("attitude")String attitude,
                                                   @Field("revisitMode")String revisitMode,
                                                   @Field("picUrls")String picUrls);

    /**
     * 签收工单
     * @param wfTaskId
     * @param staffid
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/signforEventReport")
    Observable<ReturnValue> signforEventReport(@Field("wfTaskId")String wfTaskId,
                                               @Field("staffid")String staffid);

    /**
     * 退回工单
     * @param wfTaskId
     * @param staffid
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/sendBackEventReport")
    Observable<ReturnValue> sendBackEventReport(@Field("wfTaskId")String wfTaskId,
                                                @Field("staffid")String staffid);

    /**
     * 撤回工单
     * @param wfTaskId
     * @param staffid
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/withdrawEventReport")
    Observable<ReturnValue> withdrawEventReport(@Field("wfTaskId")String wfTaskId,
                                                @Field("staffid")String staffid);

    /**
     * 分页获取事件列表
     *
     * @param phone
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/work/event/getEventReportList")
    Observable<DataPageValue<EventReportVo>> getEventReportList(@Query("phone")String phone,
                                                                @Query("page")Integer page,
                                                                @Query("pageSize")Integer pageSize);


    /**
     * 获得事件
     *
     * @param eventId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/getEventReport")
    Observable<DataValue<EventReportVo>> getEventReport(@Field("eventId")String eventId);

    /**
     * 分页查询事件列表
     *
     * @param staffId
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/work/event/listEventReport")
    Observable<DataPageValue<EventListVo>> listEventReport(@Query("staffId")String staffId,
                                                           @Query("page")Integer page,
                                                           @Query("pageSize")Integer pageSize);

    /**
     * 分页查询回访列表
     * @param staffId
     * @param type
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/work/event/findEventConsultList")
    Observable<DataPageValue<EventConsultVo>> findEventConsultList(@Query("staffId")String staffId,
                                                                   @Query("type")String type,
                                                                   @Query("page")Integer page,
                                                                   @Query("pageSize")Integer pageSize);

    /**
     * 获取工单的回访列表
     * @param eventId -- 工单编号id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/getEventConsultList")
    Observable<DataListValue<EventConsultVo>> getEventConsultList(@Field("eventId")String eventId);

    /**
     * 通过工单主键id查询id详情
     * @param eventId -- 工单编号id
     * @return
     */
    @GET("/api/work/event/getEventConsultDetail4Check")
    Observable<DataListValue<EventConsultVo>> getEventConsultDetail4Check(@Query("eventId")String eventId);


    /**
     * 获取点赞总数
     * @param staffId
     * @return
     */
    @GET("/api/work/event/getAllLikes")
    Observable<DataValue<Long>> getAllLikes(@Query("staffId")String staffId);

    /**
     * 获取员工当天被点赞数
     * @param staffId
     * @return
     */
    @GET("/api/work/event/getLikesOfToday")
    Observable<DataValue<Long>> getLikesOfToday(@Query("staffId")String staffId);

    /**
     * 获取工单超时、工单动作、故障工单、接单等数据
     * @param staffId
     * @param eventReportType
     * @param timeType
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/getEventGroupByDateCount")
    Observable<DataValue<EventGroupByDateCountVo>> getEventGroupByDateCount(@Field("staffId")String staffId,@Field("eventReportType")String eventReportType,@Field("timeType")String timeType);

    /**
     * 获取接单量、投诉数量、回访量、报事量、超时数量
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/getEventReportCountNumber")
    Observable<DataListValue<EventReprtStatusCountVo>> getEventReportCountNumber(@Field("staffId")String staffId);

    /**
     * 获得工单（报事、报修、投诉、超时、接单、改派、转交）
     * @param staffId
     * @param eventReportType
     * @param timeType
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/getEventReportListByStatus")
    Observable<DataPageValue<EventListVo>> getEventReportListByStatus(@Field("staffId")String staffId,@Field("eventReportType")String eventReportType,@Field("timeType")String timeType,@Field("page")Integer page,@Field("pageSize")Integer pageSize);

    /**
     * 获取 ：工单（接单量、签收量、超时量）
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/getEventReportCount")
    Observable<DataValue<EventReportCountVo>> getEventReportCount(@Field("staffId")String staffId);

    /**
     * 根据事件类型分页查询工单
     * @param type
     * @param actor
     * @param page
     * @param size
     * @return
     */
    @GET("/api/work/event/getEventReportListByType")
    Observable<DataPageValue<EventReportVo>> getEventReportListByType(@Query("type")String type, @Query("actor")String actor, @Query("page")Integer page,@Query("size")Integer size);

    /**
     * 获取抢单列表
     * @param actor
     * @param page
     * @param size
     * @return
     */
    @GET("/api/work/event/getGrabEventReportList")
    Observable<DataPageValue<EventReportVo>> getGrabEventReportList(@Query("actor")String actor,@Query("page")Integer page,@Query("size")Integer size);

    /**
     * 我的待签收工单
     * @param actor
     * @param page
     * @param size
     * @return
     */
    @GET("/api/work/event/getSignForEventReportList")
    Observable<DataPageValue<EventReportVo>> getSignForEventReportList(@Query("actor")String actor,@Query("page")Integer page,@Query("size")Integer size);

    /**
     * 根据orderId和staffId查询工单详情
     * @param orderId 工单Id
     * @param staffId 员工id
     * @return
     */
    @GET("/api/work/event/getEventReportDetail")
    Observable<DataValue<EventReportVo>> getEventReportDetail(@Query("orderId")String orderId, @Query("staffId")String staffId);

    /**
     * 获取任务详情
     * @param taskId
     * @param staffId
     * @return
     */
    @GET("/api/work/workbench/getTask")
    Observable<DataValue<TaskVo>> getTask(@Query("taskId")String taskId, @Query("staffId")String staffId);

    /**
     * 获取工单（接单超时、工单超时）数量
     * @param staffId -- 员工ID
     * @param taskType --工单类型（0-响应超时  1-超时）
     * @param monthType --月份偏移量（例如：0-查询当月 ，1-查询前一个月）
     * @param page --页数
     * @param pageSize --每条记录数
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/workbench/getTaskList")
    Observable<DataPageValue<TaskVo>> getTaskList(@Field("staffId")String staffId,
                                                  @Field("taskType")String taskType,
                                                  @Field("monthType")String monthType,
                                                  @Field("page")Integer page,
                                                  @Field("pageSize")Integer pageSize);

    /**
     * 获取接单超时的通知数量
     * @param staffId
     * @param taskType
     * @return
     */
    @GET("/api/work/workbench/getTaskByDateCount")
    Observable<DataValue<EventGroupByDateCountVo>> getTaskByDateCount(@Query("staffId")String staffId, @Query("taskType")String taskType);

    /**
     * 通过工单编号查询sop接单人
     * @param eventId
     * @param taskName
     * @return
     */
    @GET("/api/work/event/getDefaultAcceptor")
    Observable<PropertyStaffVo> getDefaultAcceptor(@Query("eventId")String eventId, @Query("taskName")String taskName);

    /**
     * 根据staffId查询员工信息
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/staff/getStaff")
    Observable<DataValue<StaffInfoVo>> getStaff(@Field("staffId")String staffId);

    /**
     * 根据部门和状态查询员工列表
     * @param eventId
     * @param taskName
     * @return
     */
    @GET("/api/work/event/getDepartmentWorker")
    Observable<DataListValue<StaffContactVo>> getDepartmentWorker(@Query("eventId")String eventId,@Query("taskName")String taskName);

    /**
     * 查询部门负责人
     * @param eventId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/event/getEventStaffList")
    Observable<DataListValue<PropertyStaffVo>> getEventStaffList(@Field("eventId")String eventId);
    /**
     * 获得部门责任人
     * @param projectId 项目Id
     * @return
     */
    @GET("/api/work/event/getDepartmentDirectorList")
    Observable<DataListValue<StaffContactVo>> getDepartmentDirectorList(@Query("projectId")String projectId);

    /**
     * 获得业务类型（楼宇报事、装修管理等）
     *
     * @return
     */
    @GET("/api/work/event/getEventTypeList")
    Observable<DataListValue<EventTypeVo>> getEventTypeList(@Query("projectId") String projectId);

    /**
     * 获取默认处理人
     * @param eventId
     * @param taskName
     * @return
     */
    @GET("/api/work/workFlow/getDefaultUser")
    Observable<DataValue<PropertyStaffVo>> getDefaultUser(@Query("orderId") String eventId,@Query("taskName")String taskName);

    /**
     * 获取所有任务
     * @param orderId
     * @return
     */
    @GET("/api/work/workFlow/getHistTask")
    Observable<DataListValue<HistoryTaskVo>> getHistTask(@Query("orderId") String orderId);

    /**
     * 根据流程名称taskName查询流程
     * @param processId 流程ID
     * @param taskName 流程名称
     * @param staffId 员工ID
     * @return
     */
    @GET("/api/work/workFlow/getNextTask")
    Observable<DataListValue<TaskModelVo>> getNextTask(@Query("processId")String processId, @Query("taskName")String taskName,@Query("staffId")String staffId);

    /**
     * 根据Id查询任务
     * @param orderId
     * @param staffId
     * @return
     */
    @GET("/api/work/workFlow/getActiveTask")
    Observable<DataValue<Task>> getActiveTask(@Query("orderId") String orderId,@Query("staffId") String staffId);

    /**
     * 根据任务名称查询任务
     * @param processId
     * @param taskName
     * @param staffId
     * @return
     */
    @GET("/api/work/workFlow/getFields")
    Observable<DataListValue<FieldModel>> getFields(@Query("processId") String processId,@Query("taskName") String taskName,@Query("staffId") String staffId);

    /**
     * 获取审批人
     * @param assignee
     * @param staffId
     * @param orderId
     * @param taskName
     * @return
     */
    @GET("/api/work/workFlow/getUser")
    Observable<DataListValue<ApprovalUserVo>> getUser(@Query("assignee") String assignee,@Query("staffId") String staffId,@Query("orderId") String orderId,@Query("taskName") String taskName);

    /**
     * 根据orderId查询工单表单值
     * @param orderId
     * @return
     */
    @GET("/api/work/workFlow/getValue")
    Observable<DataValue<Map<String,Object>>> getValue(@Query("orderId") String orderId);

    /**
     * 删除工单
     * @param processId
     * @param orderId
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/workFlow/deleteOrder")
    Observable<ReturnValue> deleteOrder(@Field("processId") String processId,@Field("orderId") String orderId,@Field("staffId") String staffId);

    /**
     * 退回任务
     * @param taskId
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/workFlow/backTask")
    Observable<ReturnValue> backTask(@Field("taskId") String taskId,@Field("staffId") String staffId);

    /**
     * 初始化所有流程
     * @return
     */
    @POST("/api/work/workFlow/initAllFlows")
    Observable<ReturnValue> initAllFlows();

    /**
     * 根据流程名称初始化流程
     * @param processName
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/workFlow/initFlowByName")
    Observable<ReturnValue> initFlowByName(@Field("processName") String processName,@Field("oemCode") String oemCode);

    /**
     * 删除工作台中通知提醒
     * @param taskId -- 任务ID
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/workbench/deleteTask")
    Observable<ReturnValue> deleteTask(@Field("taskId")String taskId);

    /**
     * 提交工单(提交或执行工单的时候)
     * @param processId
     * @param orderId
     * @param taskId
     * @param taskName
     * @param assignee
     * @param staffId
     * @param nextOperator 下一操作人
     * @param params
     * @param copyToPeopleId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/workFlow/startOrExecute")
    Observable<ReturnValue> startOrExecute(@Field("processId")String processId,
                                           @Field("orderId")String orderId,
                                           @Field("taskId")String taskId,
                                           @Field("taskName")String taskName,
                                           @Field("assignee")String assignee,
                                           @Field("staffId")String staffId,
                                           @Field("nextOperator")String nextOperator,
                                           @Field("params")String params,
                                           @Field("copyToPeopleId")String copyToPeopleId);

    /**
     * 增加一个工单
     * @param creatorId 创建者Id
     * @param content 内容
     * @param endTime 结束时间
     * @param priority 优先级
     * @param sponsorId 发起人员工Id
     * @param helperId 协助人员Id号码
     * @param senderId 发送人
     * @param imgMessage 图片
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/workbench/createTask")
    Observable<ReturnValue> createTask(@Field("creatorId")String creatorId,@Field("content")String content,@Field("endTime")String endTime,@Field("priority")String priority,
                                       @Field("sponsorId")String sponsorId,
                                       @Field("helperId")String helperId,
                                       @Field("senderId")String senderId,
                                       @Field("imgMessage")String imgMessage);

    /**
     * 修改任务状态
     *
     * @param taskId 任务ID
     * @param status 任务状态
     * @param staffId 员工ID
     * @param content 内容
     * @param statusReview 审批状态
     * @param imgMessage 图片消息
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/workbench/updateTask")
    Observable<ReturnValue> updateTask(@Field("taskId")String taskId, @Field("status")String status, @Field("staffId")String staffId,@Field("content")String content,@Field("statusReview") String statusReview,@Field("imgMessage") String imgMessage);

    /**
     * 获取任务列表
     * @param type 任务类型
     * @param staffId 员工Id
     * @param page 第几页
     * @param size 每页显示多少条
     * @return
     */
    @GET("/api/work/workFlow/getListData")
    Observable<DataPageValue<WorkItem>> getListData(@Query("type") String type,@Query("staffId") String staffId,@Query("page") Integer page,@Query("size") Integer size);

    /**
     * 员工更新信息
     * @param staffId
     * @param portraitUrl
     * @param name
     * @param sex
     * @param birthday
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/staff/updateStaff")
    Observable<ReturnValue> updateStaff(@Field("staffId")String staffId,
                                        @Field("portraitUrl")String portraitUrl,
                                        @Field("name")String name,
                                        @Field("sex")String sex,
                                        @Field("birthday")String birthday,
                                        @Field("phone")String phone );
    /**
     * 获取抄送我的人员列表
     * @param staffId
     * @param userType
     * @return
     */
    @GET("/api/work/workbench/getStaffList")
    Observable<DataListValue<StaffContactVo>> getStaffList(@Query("staffId")String staffId, @Query("userType")String userType);

    /**
     * 员工通讯录信息
     * @param staffId
     * @return
     */
    @GET("/api/work/staff/getStaffContact")
    Observable<DataListValue<StaffContactVo>> getStaffContact(@Query("staffId")String staffId);


    /**
     * 获得被分配人
     * @param projectId
     * @param staffId
     * @return
     */
    @GET("/api/work/event/getDispatchingWorker")
    Observable<DataListValue<StaffContactVo>> getDispatchingWorker(@Query("projectId")String projectId, @Query("staffId")String staffId);

    /**
     * 工作台首页流程统计
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/workbench/getTaskCount")
    Observable<DataValue<TaskCountVo>> getTaskCount(@Field("staffId")String staffId);

    /*----------------------------------------------   门禁     -----------------------------------------*/

    /**
     * 推送门禁用户信息
     * @param deviceId
     * @param buildingId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/guard/pushGuardUserInfo")
    Observable<DataValue<String>> pushGuardUserInfo(@Field("deviceId")String deviceId, @Field("buildingId")String buildingId);

    /**
     * 连接门禁设备
     * @param guardDeviceId
     * @return
     */
    @GET("/api/work/guard/connect")
    Observable<DataValue<Boolean>> connect(@Query("guardDeviceId")String guardDeviceId);

    /**
     * 开门
     * @param guardDeviceId
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/guard/openDoor")
    Observable<ReturnValue> openDoor(@Field("guardDeviceId")String guardDeviceId, @Field("staffId")String staffId);

    /**
     * 门禁设备告警
     * @param guardNum
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/guard/createGuardDeviceAlarm")
    Observable<ReturnValue> createGuardDeviceAlarm(@Field("guardNum")String guardNum);

    /**
     * 门禁开门告警
     * @param guardNum
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/guard/createGuardOpenAlarm")
    Observable<ReturnValue> createGuardOpenAlarm(@Field("guardNum")String guardNum);

    /**
     * 上报进度
     * @param value
     * @return
     */
    @GET("/api/work/guard/progress")
    Observable<ReturnValue> progress(@Query("value")String value);

    /**
     * 发送门禁心跳
     * @param guardSn
     * @return
     */
    @GET("/api/work/guard/sendHeartbeat")
    Observable<ReturnValue> sendHeartbeat(@Query("guardSn")String guardSn);

    /**
     * 获得负责人列表
     * @param staffId
     * @return
     */
    @GET("/api/work/event/getDirectorsByStaffId")
    Observable<DataListValue<DirectorVo>> getDirectorsByStaffId(@Query("staffId")String staffId);

    /**
     * 根据MAC查询管理员手机号
     * @param mac
     * @return
     */
    @GET("/api/work/guard/getManagerMobileByMacList")
    Observable<DataValue<PushingManagerVo>> getManagerMobileByMacList(@Query("mac")String mac);

    /**
     * 查看累计评价
     * @param staffId
     * @return
     */
    @GET("/api/work/event/getEventConsultAmount")
    Observable<DataValue<EventConsultAmountVo>> getEventConsultAmount(@Query("staffId")String staffId);

    /**
     * 查询业主单户信息
     * @param projectId
     * @param houseNum
     * @return
     */
    @GET("/api/work/household/getProprietor")
    Observable<DataValue<ProprietorSingleHouseVo>> getProprietor(@Query("projectId")String projectId,@Query("houseNum")String houseNum);

    /**
     * 查询住户列表
     * @param projectId
     * @param houseNum
     * @return
     */
    @GET("/api/work/household/getResidentList")
    Observable<DataListValue<ResidentVo>> getResidentList(@Query("projectId")String projectId,@Query("houseNum")String houseNum);

    /**
     * 通知公告未读数查询
     * @param staffId
     * @param deptId
     * @return
     */
    @GET("/api/work/workbench/getNoticeNumber")
    Observable<DataListValue<NoticeCountVo>> getNoticeNumber(@Query("staffId")String staffId,@Query("deptId")String deptId);

    /**
     * 获取工作台通知公告列表
     * @param staffId
     * @param deptId
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/work/workbench/getNoticesList")
    Observable<DataPageValue<NoticeVo>> getNoticesList(@Query("staffId")String staffId,@Query("deptId")String deptId,@Query("page")Integer page,@Query("pageSize")Integer pageSize);

    /**
     * 获取待审核通知公告列表
     * @param staffId
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/workbench/getNoticeForCheckList")
    Observable<DataPageValue<NoticeVo>> getNoticeForCheckList(@Field("staffId")String staffId,@Field("page")Integer page,@Field("pageSize")Integer pageSize);

    /**
     * 获取待发布通知公告列表
     * @param staffId
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/workbench/getNoticeForPublishList")
    Observable<DataPageValue<NoticeVo>> getNoticeForPublishList(@Field("staffId")String staffId,@Field("page")Integer page,@Field("pageSize")Integer pageSize);

    /**
     * 通知公告审核通过
     * @param noticeId
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/workbench/noticeCheckPass")
    Observable<ReturnValue> noticeCheckPass(@Field("noticeId")String noticeId,@Field("staffId")String staffId);

    /**
     * 通知公告审核拒绝
     * @param noticeId
     * @param staffId
     * @param reason
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/workbench/noticeCheckRefuse")
    Observable<ReturnValue> noticeCheckRefuse(@Field("noticeId")String noticeId,@Field("staffId")String staffId,@Field("reason")String reason);

    /**
     * 发布通知公告
     * @param noticeId
     * @param staffId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/workbench/noticePublish")
    Observable<ReturnValue> noticePublish(@Field("noticeId")String noticeId,@Field("staffId")String staffId);

    /**
     * 获取通知公告列表
     * @param noticeType
     * @param groupId
     * @param staffId
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/api/work/project/getNoticesList")
    Observable<DataPageValue<NoticeVo>> getNoticesList(@Query("noticeType")String noticeType,@Query("groupId")String groupId,@Query("staffId")String staffId,@Query("page")Integer page,@Query("pageSize")Integer pageSize);

    /**
     * 获得公告内容
     * @param noticeId
     * @return
     */
    @GET("/api/work/project/getNotice")
    Observable<DataValue<NoticeVo>> getNotice(@Query("noticeId")String noticeId);

    /**
     * 保存浏览通知公告 记录
     * @param staffId
     * @param noticeId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/project/saveNoticeBrowse")
    Observable<ReturnValue> saveNoticeBrowse(@Field("staffId")String staffId,@Field("noticeId")String noticeId);

    /**
     * 大屏：门禁开门数据
     * @param startTime
     * @param endTime
     * @param projectId
     * @return
     */
    @GET("/api/work/bigScreen/getGuardCardOpen")
    Observable<DataValue<GuardCardLogBo>> getGuardCardOpen(@Query("startTime")String startTime, @Query("endTime")String endTime, @Query("projectId")String projectId);

    /**
     * 大屏：缴费数据
     * @param startTime
     * @param projectId
     * @return
     */
    @GET("/api/work/bigScreen/getFeeData")
    Observable<DataValue<FeeVo>> getFeeData(@Query("startTime")String startTime, @Query("projectId")String projectId);

    /**
     * 获得上级领导
     * @param projectId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/work/staff/getLeaderOfServiceByProjectId")
    Observable<DataListValue<PropertyStaffVo>> getLeaderOfServiceByProjectId(@Field("projectId")String projectId);

    /**
     * 获取所有项目接口
     * @param staffId
     * @return
     */
    @GET("/api/work/project/getProjectByStaff")
    Observable<DataListValue<ProjectVo>> getProjectByStaff(@Query("staffId")String staffId);

    /**
     * 获取项目通知列表接口
     * @param projectId
     * @param page
     * @param size
     * @return
     */
    @GET("/api/work/project/getProjectNoticeList")
    Observable<DataPageValue<ProjectNoticeVo>> getProjectNoticeList(@Query("projectId")String projectId,@Query("page")Integer page,@Query("size")Integer size);

    /**
     * 获取项目通知详情接口
     * @param id
     * @return
     */
    @GET("/api/work/project/getProjectNotice")
    Observable<DataValue<ProjectNoticeVo>> getProjectNotice(@Query("id")String id);

    /**
     * 获取流程列表接口
     * @return
     */
    @GET("/api/work/workFlow/getProcessList")
    Observable<DataListValue<ProcessVo>> getProcessList();

    /**
     * 获取首页待处理量等数据接口
     * @param staffId
     * @return
     */
    @GET("/api/work/workFlow/getCountsToHead")
    Observable<DataValue<HeadCountVo>> getCountsToHead(@Query("staffId")String staffId);

    /**
     * 大屏：事件上报状态数据
     * @param eventType
     * @param startTime
     * @param endTime
     * @param projectId
     * @return
     */
    @GET("/api/work/bigScreen/getEventRepostStatus")
    Observable<DataValue<EventRepostVo>> getEventRepostStatus(@Query("eventType")String eventType, @Query("startTime")String startTime, @Query("endTime")String endTime, @Query("projectId")String projectId);

    /**
     * 大屏：事件上报类型列表
     * @return
     */
    @GET("/api/work/bigScreen/getEventRepostType")
    Observable<DataListValue<EventRepostTypeVo>> getEventRepostType();

}
