package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataPageValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.property.ActivityUserVo;
import com.selrorel.lib.restapi.vo.property.AppFriendVo;
import com.selrorel.lib.restapi.vo.property.AppHomeImageVo;
import com.selrorel.lib.restapi.vo.property.AppMsgSettingVo;
import com.selrorel.lib.restapi.vo.property.CardInfoListVo;
import com.selrorel.lib.restapi.vo.property.Charge;
import com.selrorel.lib.restapi.vo.property.CheckinQueueVo;
import com.selrorel.lib.restapi.vo.property.CurrNumVo;
import com.selrorel.lib.restapi.vo.property.CustomerFaceVo;
import com.selrorel.lib.restapi.vo.property.CustomerVo;
import com.selrorel.lib.restapi.vo.property.DevicePasswordVo;
import com.selrorel.lib.restapi.vo.property.DeviceVo;
import com.selrorel.lib.restapi.vo.property.EventConsultVo;
import com.selrorel.lib.restapi.vo.property.EventReportVo;
import com.selrorel.lib.restapi.vo.property.EventTypeVo;
import com.selrorel.lib.restapi.vo.property.FamilyDeviceVo;
import com.selrorel.lib.restapi.vo.property.FeeNotPayVo;
import com.selrorel.lib.restapi.vo.property.GuardCardVo;
import com.selrorel.lib.restapi.vo.property.GuardDeviceVo;
import com.selrorel.lib.restapi.vo.property.GuardOpenLogVo;
import com.selrorel.lib.restapi.vo.property.HomeAlarmVo;
import com.selrorel.lib.restapi.vo.property.HouseInfoVo;
import com.selrorel.lib.restapi.vo.property.KeyVo;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.LottoryVo;
import com.selrorel.lib.restapi.vo.property.MothFeeItemVo;
import com.selrorel.lib.restapi.vo.property.MothFeeVo;
import com.selrorel.lib.restapi.vo.property.MsgRecordVo;
import com.selrorel.lib.restapi.vo.property.NoticeVo;
import com.selrorel.lib.restapi.vo.property.PayAccountVo;
import com.selrorel.lib.restapi.vo.property.PrivilegeDeviceVo;
import com.selrorel.lib.restapi.vo.property.ProjectAndCameraNumberVo;
import com.selrorel.lib.restapi.vo.property.ProjectCardApplyVo;
import com.selrorel.lib.restapi.vo.property.ProjectNoticeVo;
import com.selrorel.lib.restapi.vo.property.ProjectVo;
import com.selrorel.lib.restapi.vo.property.PropertyStaffVo;
import com.selrorel.lib.restapi.vo.property.ProprietorSingleHouseVo;
import com.selrorel.lib.restapi.vo.property.PublicCameraGrantApplyVo;
import com.selrorel.lib.restapi.vo.property.PublicCameraVo;
import com.selrorel.lib.restapi.vo.property.PublicKey;
import com.selrorel.lib.restapi.vo.property.PushedMsgVo;
import com.selrorel.lib.restapi.vo.property.Questionnaire4AppVo;
import com.selrorel.lib.restapi.vo.property.QuestionnaireSubject4AppVo;
import com.selrorel.lib.restapi.vo.property.QuestionnaireSubjectVo;
import com.selrorel.lib.restapi.vo.property.ResidentVo;
import com.selrorel.lib.restapi.vo.property.ReturnPayVo;
import com.selrorel.lib.restapi.vo.property.UnreadNumberVo;
import com.selrorel.lib.restapi.vo.property.UserCardInfoVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.selrorel.lib.restapi.vo.property.UserVo;
import com.selrorel.lib.restapi.vo.property.VisitorVo;
import com.selrorel.lib.restapi.vo.property.WeiboSupportVo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 物业接口
 */

public interface PropertyApi {
    /**
     * 登录
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/auth/login")
    Observable<DataValue<LoginUserVo>> login(@Field("mobile") String mobile,
                                             @Field("password") String password,
                                             @Field("verifyCode") String verifyCode,
                                             @Field("mobileId") String mobileId,
                                             @Field("mobileModel") String mobileModel,
                                             @Field("appVersion") String appVersion,
                                             @Field("clientId") String clientId);

    /**
     * 获取登录用户信息
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/user/v2/getLoginUser")
    Observable<DataValue<LoginUserVo>> getLoginUser(@Field("loginId") String loginId,
                                                    @Field("householdType") String householdType,
                                                    @Field("houseId") String houseId,
                                                    @Field("oemCode") String oemCode,
                                                    @Field("mobile") String mobile);

    /**
     * 忘记密码后修改密码
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/auth/updatePwdByForget")
    Observable<ReturnValue> updatePwdByForget(@Field("mobile") String mobile,
                                              @Field("password") String password,
                                              @Field("code") String code);

    /**
     * dashboard消息未读数
     *
     */
    @GET("/api/finger/project/getOverAllUnreadCount")
    Observable<DataValue<Integer>> getOverAllUnreadCount(
            @Query("projectId") String projectId,
            @Query("groupId") String groupId,
            @Query("userId") String userId,
            @Query("phone") String phone,
            @Query("houseNum") String houseNum);



    /**
     * 登录后修改密码
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/auth/updatePwdAfterLogin")
    Observable<ReturnValue> updatePwdAfterLogin(@Field("userId") String userId,
                                               @Field("oldpassword") String oldpassword,
                                               @Field("newpassword") String newpassword);

    /**
     * 查询轮播图片
     *
     */
    @GET("/api/finger/project/getHomeImages")
    Observable<DataListValue<AppHomeImageVo>> getHomeImages(@Query("projectId") String projectId);

    /**
     * 更新推送客户端ID及app版本号
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/auth/updateClientId")
    Observable<ReturnValue> updateClientId(@Field("userId") String userId,
                                           @Field("clientId") String clientId,
                                           @Field("appVersion") String appVersion);

    //************************************公告**********************

    /**
     * 普通公告
     *
     */
    @GET("/api/finger/project/getNotice")
    Observable<DataValue<NoticeVo>> getNotice(@Query("noticeId") String noticeId);

    /**
     * 公告列表
     *
     */
    @GET("/api/finger/project/getNoticesList")
    Observable<DataPageValue<NoticeVo>> getNoticesList(@Query("noticeType") String noticeType,
                                                       @Query("projectId") String projectId,
                                                       @Query("groupId") String groupId,
                                                       @Query("userId") String userId,
                                                       @Query("page") Integer page,
                                                       @Query("pageSize") Integer pageSize);

    /**
     * 公告未读消息数量
     *
     */
    @GET("/api/finger/project/getNoticeUnreadCount")
    Observable<DataValue<Integer>> getNoticeUnreadCount(@Query("noticeType") String noticeType,
                                                        @Query("projectId") String projectId,
                                                        @Query("groupId") String groupId,
                                                        @Query("userId") String userId);

    /**
     * 保存公告阅读情况
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/project/saveNoticeBrowse")
    Observable<ReturnValue> saveNoticeBrowse(@Field("userType") String userType,
                                             @Field("userId") String userId,
                                             @Field("noticeId") String noticeId);

    //************************************公告**********************

    //**************************** 物业集团 ****************************

    /**
     * 根据用户ID获取所在所有可用的项目
     *
     */
    @GET("/api/finger/project/getUserPorject")
    Observable<DataListValue<ProjectVo>> getUserPorject(@Query("globalId") String globalId);

    //**************************** 物业集团 ****************************

    //**************************** 物业消息推送 ****************************

    /**
     * 用户所有系统未读消息数
     *
     */
    @GET("/api/finger/msg/getUnreadCountOfMsgRecord")
    Observable<DataListValue<UnreadNumberVo>> getUnreadCountOfMsgRecord(@Query("userId") String userId);

    //**************************** 物业消息推送 ****************************

    //**************************** 活动 ****************************

    /**
     * 查询用户中奖信息
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/activity/getLottoryResult")
    Observable<DataValue<LottoryVo>> getLottoryResult(@Field("userId") String userId,
                                                      @Field("houseNum") String houseNum,
                                                      @Field("projectId") String projectId);

    /**
     * 查询项目所有中奖人信息
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/activity/getLottoryResultList")
    Observable<DataListValue<ActivityUserVo>> getLottoryResultList(@Field("userId") String userId);

    /**
     * 分页查询活动结果列表
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/activity/getActivityResultList")
    Observable<DataListValue<ActivityUserVo>> getActivityResultList(@Field("currPage") Integer currPage,
                                                                    @Field("pageSize") Integer pageSize);

    //**************************** 活动 ****************************

    //**************************** 缴费 *******************************************

    /**
     * 根据项目ID查询住户缴费未读条数
     *
     */
    @GET("/api/finger/fee/getUnpaidNumCount")
    Observable<DataValue<Integer>> getUnpaidNumCount(@Query("projectId") String projectId,
                                                     @Query("houseNum") String houseNum);

    /**
     * 获取户主余额和未缴费用
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/fee/getBalanceAndNotPay")
    Observable<DataValue<FeeNotPayVo>> getBalanceAndNotPay(@Field("projectId") String projectId,
                                                           @Field("houseNum") String houseNum,
                                                           @Field("meterType") String meterType);



    /**
     * 费表类型（房租表，车位表，公共区域表）
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/fee/getCurrNumList")
    Observable<DataListValue<CurrNumVo>> getCurrNumList(@Field("projectId") String projectId,
                                                        @Field("houseNum") String houseNum,
                                                        @Field("meterType") String meterType);

    /**
     * 月账单项目（根据月份查询每一个月账单明细）
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/fee/getMonthFeeItemList")
    Observable<DataListValue<MothFeeItemVo>> getMonthFeeItemList(@Field("projectId") String projectId,
                                                                 @Field("houseNum") String houseNum,
                                                                 @Field("yearofmonth") String yearofmonth);

    /**
     * 月账单（根据房号查询该房号一年中每个月的总费用）
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/fee/getMonthFeeSumList")
    Observable<DataListValue<MothFeeVo>> getMonthFeeSumList(@Field("projectId") String projectId,
                                                            @Field("houseNum") String houseNum,
                                                            @Field("meterType") String meterType);

    /**
     * 未读消息统计
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/fee/countMsg")
    Observable<DataValue<Integer>> countMsg(@Field("content") String content);

    /**
     * 修改费表浏览次数，浏览时间
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/fee/updateBrowseNumAndBowseTime")
    Observable<ReturnValue> updateBrowseNumAndBowseTime(@Field("feeNoticeDetailId") String feeNoticeDetailId);

    //**************************** 缴费 **********************************************

    //**************************** 物品号微信 ****************************

    /**
     * 查询微博内容
     *
     */
    @GET("/api/finger/third/sns/getWeiBoSupport")
    Observable<DataListValue<WeiboSupportVo>> getWeiBoSupport(@Query("projectId") String projectId,
                                                              @Query("content") String content);

    /**
     * 查询微博最大id
     *
     */
    @GET("/api/finger/third/sns/getWeiBoMaxID")
    Observable<DataValue<Integer>> getWeiBoMaxID();

    //**************************** 物品号微信 ****************************

    //**************************** 住户 ****************************

    /**
     * 获取住户信息
     *
     */
    @GET("/api/finger/household/getUserHouses")
    Observable<DataListValue<UserHouseVo>> getUserHouses(@Query("globalId") String globalId);

    /**
     * 根据身份证号查询住户
     *
     */
    @GET("/api/finger/household/getCustByIdNum")
    Observable<DataValue<CustomerVo>> getCustByIdNum(@Query("idNum") String idNum);

    /**
     * 根据人员标识和平台编码查询人脸数据
     *
     */
    @GET("/api/finger/user/getUserFace")
    Observable<DataValue<CustomerFaceVo>> getUserFace(@Query("projectCode") String projectCode,
                                                      @Query("custGlobalId") String custGlobalId);

    /**
     * 获取同一房间号的人员列表
     *
     */
    @GET("/api/finger/guard/getHouseUserList")
    Observable<DataListValue<UserCardInfoVo>> getHouseUserList(
            @Query("projectId") String projectId,
            @Query("custGlobalId") String custGlobalId,
            @Query("userId") String userId
    );

    //**************************** 住户 ****************************

    //**************************** 梯控 ****************************

    //获取卡片
    @GET("/api/finger/guard/getCardListBycustGlobalId")
    Observable<DataListValue<CardInfoListVo>> getCardListBycustGlobalId(@Query("custGlobalId") String custGlobalId);

    //同步数据
    @FormUrlEncoded
    @POST("/api/finger/guard/saveFaceRecord")
    Observable<ReturnValue> saveFaceRecord(@Field("faceRecord") String faceRecord);

    /**
     * 获取已申请的卡号，用于展示电梯及门禁卡信息
     *
     */
    @GET("/api/finger/guard/getCardResident")
    Observable<DataListValue<ProjectCardApplyVo>> getCardResident(@Query("custGlobalId") String custGlobalId);

    /**
     * 住户卡片挂失申请
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/rptCardApply")
    Observable<ReturnValue> rptCardApply(@Field("custGlobalId") String custGlobalId,
                                         @Field("projectId") String projectId,
                                         @Field("applyCustGlobalId") String applyCustGlobalId);

    /**
     * 住户发卡
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/giveCardByResident")
    Observable<ReturnValue> giveCardByResident(@Field("userId") String userId,
                                               @Field("userType") String userType,
                                               @Field("cardId") String cardId);

    /**
     * 查询未申请卡片的列表，用于展示申请或取消卡片列表
     *
     */
    @GET("/api/finger/guard/getNoneCardList")
    Observable<DataListValue<ProjectCardApplyVo>> getNoneCardList(@Query("custGlobalId") String custGlobalId);

    /**
     * 上传用户人脸信息
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/user/uploadUserFace")
    Observable<ReturnValue> uploadUserFace(@Field("projectCode") String projectCode,
                                           @Field("custGlobalId") String custGlobalId,
                                           @Field("faceUrl") String faceUrl);

    /**
     * 同步用户人脸信息
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/user/syncUserFace")
    Observable<ReturnValue> syncUserFace(@Field("projectCode") String projectCode,
                                         @Field("custGlobalId") String custGlobalId);

    /**
     * 删除用户人脸信息
     *
     */
    @GET("/api/finger/user/deleteUserFace")
    Observable<ReturnValue> deleteUserFace(@Query("custGlobalId") String custGlobalId);

    /**
     * 获取蓝牙开门列表
     *
     */
    @GET("/api/finger/guard/listBuletoothPassword")
    Observable<DataListValue<DevicePasswordVo>> listBuletoothPassword(@Query("custGlobalId") String custGlobalId);


    //**************************** 梯控 ****************************

    //**************************** 物业员工 ****************************

    /**
     * 处理事件时查询的员工列表
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/event/getEventStaffList")
    Observable<DataListValue<PropertyStaffVo>> getEventStaffList(@Field("eventId") String eventId);

    //**************************** 物业员工 ****************************

    //**************************** 报事 ****************************

    /**
     * 查询事件类型
     *
     */
    @GET("/api/finger/event/getEventTypeList")
    Observable<DataListValue<EventTypeVo>> getEventTypeList(@Query("projectId") String projectId);

    /**
     * 生成事件信息
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/event/createEventReport")
    Observable<ReturnValue> createEventReport(@Field("projectId") String projectId,
                                              @Field("location") String address,
                                              @Field("houseNum") String houseNum,
                                              @Field("content") String content,
                                              @Field("phone") String phone,
                                              @Field("picUrl") String picUrl,
                                              @Field("reporterName") String reporterName,
                                              @Field("proprietorName") String proprietorName);

    /**
     * 事件评价
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/event/createEventAccepterEval")
    Observable<ReturnValue> createEventAccepterEval(@Field("eventId") String eventId,
                                                    @Field("accepterLikes") String accepterLikes,
                                                    @Field("timeliness") String timeliness,
                                                    @Field("level") String level,
                                                    @Field("attitude") String attitude,
                                                    @Field("result") String result);

    /**
     * 咨询信息
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/event/createEventConsult")
    Observable<ReturnValue> createEventConsult(@Field("eventId") String eventId,
                                               @Field("content") String content,
                                               @Field("creatorName") String creatorName);

    /**
     * 咨询信息列表
     *
     */
    @GET("/api/finger/event/getEventConsultList")
    Observable<DataListValue<EventConsultVo>> getEventConsultList(@Query("eventId") String eventId);

    /**
     * 报事列表
     *
     */
    @GET("/api/finger/event/getEventReportList")
    Observable<DataPageValue<EventReportVo>> getEventReportList(@Query("projectId") String projectId,
                                                                @Query("houseNum") String houseNum,
                                                                @Query("phone") String phone,
                                                                @Query("page") Integer page,
                                                                @Query("pageSize") Integer pageSize);

    /**
     * 查询用户未读事件状态
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/event/getUnReadByCount")
    Observable<DataValue<Integer>> getUnReadByCount(@Field("phone") String phone,
                                                    @Field("projectId") String projectId);

    /**
     * 修改住户事件状态为已读
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/event/updateToRead")
    Observable<ReturnValue> updateToRead(@Field("eventId") String eventId);


    //**************************** 报事 ****************************

    //**************************** 微信用户 ****************************

    /**
     * 根据用户id查询用户信息
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/user/getUserById")
    Observable<DataValue<UserVo>> getUserById(@Field("userId") String userId);

    /**
     * 修改用户推送消息
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/user/saveAppMsgSetting")
    Observable<ReturnValue> saveAppMsgSetting(@Field("userId") String userId,
                                              @Field("sound") String sound,
                                              @Field("popFlag") String popFlag,
                                              @Field("floatFlag") String floatFlag,
                                              @Field("lockFlag") String lockFlag
    );

    /**
     * 查询用户推送设置
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/user/getAppMsgSetting")
    Observable<DataValue<AppMsgSettingVo>> getAppMsgSetting(@Field("userId") String userId);

    /**
     * 查询用户联系好友列表
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/user/getAppFriendList")
    Observable<DataListValue<AppFriendVo>> getAppFriendList(@Field("userId") String userId);

    /**
     * 查询用户联系人
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/user/getUserList")
    Observable<DataListValue<AppFriendVo>> getUserList(@Field("userId") String userId,
                                                       @Field("conditon") String condition);

    /**
     * 申请添加好友
     *
     * @param userId   申请人ID
     * @param friendId 受邀人ID
     * @return res
     */
    @FormUrlEncoded
    @POST("/api/finger/user/createAppFriend")
    Observable<ReturnValue> createAppFriend(@Field("userId") String userId,
                                            @Field("friendId") String friendId
    );

    /**
     * 响应好友申请
     *
     * @param id     消息ID
     * @param status 响应状态
     */
    @FormUrlEncoded
    @POST("/api/finger/user/respondAppFriendApply")
    Observable<ReturnValue> respondAppFriendApply(@Field("id") String id,
                                                  @Field("status") String status
    );

    /**
     * 删除好友
     *
     * @param userId   删除人
     * @param friendId 被删除人
     * @return res
     */
    @FormUrlEncoded
    @POST("/api/finger/user/deleteAppFriend")
    Observable<ReturnValue> deleteAppFriend(@Field("userId") String userId,
                                            @Field("friendId") String friendId
    );

    /**
     * 获取删除好友列表
     *
     * @param userId 用户ID
     * @return 好友列表
     */
    @FormUrlEncoded
    @POST("/api/finger/user/getAppFriendHistoryList")
    Observable<DataListValue<AppFriendVo>> getAppFriendHistoryList(@Field("userId") String userId);


    //**************************** 微信用户 ****************************

    //**************************** 访客通行 ****************************

    /**
     * 新增访客
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/household/addVisitor")
    Observable<DataValue<String>> addVisitor(@Field("name") String name,
                                             @Field("idNum") String idNum,
                                             @Field("phone") String phone,
                                             @Field("projectId") String projectId,
                                             @Field("interviewee") String interviewee,
                                             @Field("houseNum") String houseNum,
                                             @Field("plateNum") String plateNum,
                                             @Field("applicantId") String applicantId,
                                             @Field("visitDate") String visitDate,

                                             @Field("remark") String remark);

    /**
     * 查询用户访客记录
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/household/getVisitorHistory")
    Observable<DataListValue<VisitorVo>> getVisitorHistory(@Field("phone") String phone);

    /**
     * 查询用户所有访客
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/household/getVisitorList")
    Observable<DataListValue<VisitorVo>> getVisitorList(@Field("userId") String userId);

    /**
     * 根据id查询访客信息
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/household/getVisitor")
    Observable<DataValue<VisitorVo>> getVisitor(@Field("visitorId") String visitorId);

    //**************************** 访客通行 ****************************

    //**************************** 户主登记相关 ****************************

    /**
     * 查询户主
     *
     */
    @GET("/api/finger/household/getProprietor")
    Observable<DataValue<ProprietorSingleHouseVo>> getProprietor(@Query("projectId") String projectId,
                                                                 @Query("houseNum") String houseNum);

    /**
     * 检查户主状态
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/household/checkProrietorStatus")
    Observable<ReturnValue> checkProrietorStatus(@Field("proprietorId") String proprietorId,
                                                 @Field("userId") String userId,
                                                 @Field("projectId") String projectId,
                                                 @Field("houseId") String houseId);

    /**
     * 根据提供的户主id 查询户主信息(用在户主注册时，修改户主信息)
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/household/getProprietorOfRegister")
    Observable<DataValue<ProprietorSingleHouseVo>> getProprietorOfRegister(@Field("proprietorId") String proprietorId);

    /**
     * 注册户主信息
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/household/registerProprietor")
    Observable<ReturnValue> registerProprietor(@Field("proprietorId") String proprietorId,
                                               @Field("picUrl") String picUrl,
                                               @Field("sex") String sex,
                                               @Field("workUnit") String workUnit,
                                               @Field("emergencyContact") String emergencyContact,
                                               @Field("emergencyPhone") String emergencyPhone
    );

    /**
     * 注册居住人
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/household/registerResident")
    Observable<ReturnValue> registerResident(@Field("proprietorId") String proprietorId,
                                             @Field("houseId") String houseId,
                                             @Field("pic") String pic,
                                             @Field("name") String name,
                                             @Field("sex") String sex,
                                             @Field("idNum") String idNum,
                                             @Field("mobile") String mobile,
                                             @Field("residentRelation") String residentRelation,
                                             @Field("workUnit") String workUnit,
                                             @Field("nativePlace") String nativePlace,
                                             @Field("projectId") String projectId
    );

    /**
     * 修改居住人信息
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/household/updateResident")
    Observable<ReturnValue> updateResident(@Field("residentId") String residentId,
                                           @Field("custGlobalId") String custGlobalId,
                                           @Field("houseId") String houseId,
                                           @Field("pic") String pic,
                                           @Field("name") String name,
                                           @Field("sex") String sex,
                                           @Field("idNum") String idNum,
                                           @Field("mobile") String mobile,
                                           @Field("residentRelation") String residentRelation,
                                           @Field("workUnit") String workUnit,
                                           @Field("nativePlace") String nativePlace
    );

    /**
     * 根据房间id查询居住人列表（包括户主）
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/household/getResidentList")
    Observable<DataListValue<ResidentVo>> getResidentList(@Field("houseId") String houseId);

    //****************通过居住人ID获得居住人信息，用于修改居住人信息***************************

    @FormUrlEncoded
    @POST("/api/finger/household/getResident")
    Observable<DataValue<ResidentVo>> getResident(@Field("houseId") String houseId,
                                                  @Field("residentId") String residentId);

    /**
     * 创建入住排队
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/household/createCheckinQueue")
    Observable<DataValue<CheckinQueueVo>> createCheckinQueue(@Field("projectId") String projectId,
                                                             @Field("houseId") String houseId,
                                                             @Field("userId") String userId);

    /**
     * 查询入住排队
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/household/getCheckinQueue")
    Observable<DataValue<CheckinQueueVo>> getCheckinQueue(@Field("projectId") String projectId,
                                                          @Field("houseId") String houseId,
                                                          @Field("userId") String userId);

    /**
     * 分页查询项目入住排队列表
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/household/getCheckinQueueList")
    Observable<DataPageValue<CheckinQueueVo>> getCheckinQueueList(@Field("projectId") String projectId,
                                                                  @Field("page") Integer page,
                                                                  @Field("size") Integer size);

    /**
     * 获取支付凭证
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/pay/obtainPaymentCredentials")
    Observable<DataValue<Charge>> obtainPaymentCredentials(@Field("channel") String channel,
                                                           @Field("orderNo") String orderNo,
                                                           @Field("amount") Double amount,
                                                           @Field("goodsTitle") String goodsTitle,
                                                           @Field("goodsDescribe") String goodsDescribe,
                                                           @Field("clientIp") String clientIp,
                                                           @Field("productId") String productId,
                                                           @Field("projectId") String projectId,
                                                           @Field("houseNum") String houseNum,
                                                           @Field("yearofmonth") String yearofmonth,
                                                           @Field("custGlobalId") String custGlobalId,
                                                           @Field("boxGlobalId") String boxGlobalId
    );

    //**************************** 户主登记相关 ****************************

    //**************************** 问卷 ****************************
    /**
     * 查询门禁密码
     *
     */
    @GET("/api/finger/guard/getGuardPassword")
    Observable<DataValue<String>> getGuardPassword(@Query("projectId") String projectId,
                                                   @Query("houseNum") String houseNum,
                                                   @Query("householderId") String householderId,
                                                   @Query("householdType") String householdType,
                                                   @Query("deviceId") String deviceId);
    /**
     * 查询是否有问卷
     *
     */
    @GET("/api/finger/questionnaire/getUnreadCountOfQuestionnaire")
    Observable<DataValue<Long>> getUnreadCountOfQuestionnaire(@Query("projectId") String projectId,
                                                              @Query("buildingId") String buildingId,
                                                              @Query("userId") String userId,
                                                              @Query("type") String type,
                                                              @Query("questionnaireType") String questionnaireType);

    /**
     * 查询问卷
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/questionnaire/listQuestionnaires")
    Observable<DataListValue<Questionnaire4AppVo>> listQuestionnaires(@Field("projectId") String projectId,
                                                                      @Field("buildingId") String buildingId,
                                                                      @Field("userId") String userId,
                                                                      @Field("type") String type,
                                                                      @Field("questionnaireType") String questionnaireType,
                                                                      @Field("page") Integer page,
                                                                      @Field("size") Integer size);

    /**
     * 查询一个问卷的详情
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/questionnaire/getQuestionnaireInfo")
    Observable<DataValue<Questionnaire4AppVo>> getQuestionnaireInfo(@Field("questionnaireId") String questionnaireId);

    /**
     * 查询问卷的题目及题目选项列表
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/questionnaire/getSubjectsAndItems")
    Observable<DataListValue<QuestionnaireSubject4AppVo>> getSubjectsAndItems(@Field("questionnaireId") String questionnaireId);

    /**
     * 提交答案列表
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/questionnaire/commitQuestionnaire")
    Observable<ReturnValue> commitQuestionnaire(@Field("questionnaireId") String questionnaireId,
                                                @Field("userId") String userId);


    /**
     * 新增答题
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/questionnaire/createVotes")
    Observable<ReturnValue> createVotes(@Field("projectId") String projectId,
                                        @Field("userId") String userId,
                                        @Field("subjectId") String subjectId,
                                        @Field("subjectItemid") String subjectItemid,
                                        @Field("result") String result);

    /**
     * 查询问卷题目内容
     *
     */
    @GET("/api/finger/questionnaire/listByUserId")
    Observable<DataListValue<QuestionnaireSubjectVo>> listByUserId(@Query("questionnaireId") String questionnaireId,
                                                                   @Query("userId") String userId);


    //**************************** 问卷 ****************************

    //**************************** 公共区域 ****************************

    /**
     * 查询公共区域列表
     *
     */
    @GET("/api/finger/publicCamera/getProjectPublicCameraList")
    Observable<DataPageValue<PublicCameraVo>> getProjectPublicCameraList(
            @Query("projectId") String projectId,
            @Query("currentPage") Integer currentPage,
            @Query("pageSize") Integer pageSize
    );

    /**
     * 查询项目中公共区域的数量
     *
     */
    @GET("/api/finger/publicCamera/getProjectAndCameraNumber")
    Observable<DataListValue<ProjectAndCameraNumberVo>> getProjectAndCameraNumber(
            @Query("custGlobalId") String custGlobalId);

    /**
     * 查询已有权限公共区域列表
     *
     */
    @GET("/api/finger/publicCamera/listGrantedPublicCamera")
    Observable<DataPageValue<PublicCameraVo>> listGrantedPublicCamera(@Query("projectId") String projectId,
                                                                      @Query("custGlobalId") String custGlobalId,
                                                                      @Query("currentPage") Integer currentPage,
                                                                      @Query("pageSize") Integer pageSize);

    /**
     * 查询无权限公共区域列表
     *
     */
    @GET("/api/finger/publicCamera/listUnGrantPublicCamera")
    Observable<DataPageValue<PublicCameraVo>> listUnGrantPublicCamera(@Query("projectId") String projectId,
                                                                      @Query("custGlobalId") String custGlobalId,
                                                                      @Query("currentPage") Integer currentPage,
                                                                      @Query("pageSize") Integer pageSize);

    /**
     * 业主申请公共区域
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/publicCamera/createPublicCameraGrantApply")
    Observable<ReturnValue> createPublicCameraGrantApply(@Field("cameraId") String cameraId,
                                                         @Field("custGlobalId") String custGlobalId,
                                                         @Field("startDate") String startDate,
                                                         @Field("endDate") String endDate);

    /**
     * 查询人员的公共区域申请记录
     *
     */
    @GET("/api/finger/publicCamera/listPublicCameraGrantApply4User")
    Observable<DataPageValue<PublicCameraGrantApplyVo>> listPublicCameraGrantApply4User(@Query("projectId") String projectId,
                                                                                        @Query("custGlobalId") String custGlobalId,
                                                                                        @Query("currentPage") Integer currentPage,
                                                                                        @Query("pageSize") Integer pageSize);

    /**
     * 获取公共区域的设备信息
     *
     */
    @GET("/api/finger/device/getCameraInfo")
    Observable<DataValue<PublicCameraVo>> getCameraInfo(@Query("deviceSn") String deviceSn);

    /**
     * 保存物业反馈
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/user/createResidentFeedback")
    Observable<ReturnValue> createResidentFeedback(@Field("houseId") String houseId,
                                                    @Field("residentId") String residentId,
                                                    @Field("isProprietor") String isProprietor,
                                                    @Field("content") String content);

    /**
     * 获取项目相关信息
     *
     */

    @GET("/api/finger/project/getProject")
    Observable<DataValue<ProjectVo>> getProject(@Query("projectId") String projectId);

    //获取所有项目
    @GET ("/api/finger/project/getAllProject")
    Observable<DataListValue<ProjectVo>> getAllProject();


    /**
     * 根据房间id获取房间信息
     *
     */
    @GET("/api/finger/household/getHouseInfo")
    Observable<DataValue<HouseInfoVo>> getHouseInfo(@Query("houseId") String houseId);

    /**
     * 查询同一个项目的通知，公告
     *
     */
    @GET("/api/finger/project/getProjectNoticeList")
    Observable<DataPageValue<ProjectNoticeVo>> getProjectNoticeList(@Query("projectId") String projectId,
                                                                    @Query("page") Integer page,
                                                                    @Query("size") Integer size);

    /**
     * 根据id查询通知，公告
     *
     */
    @GET("/api/finger/project/getProjectNotice")
    Observable<DataValue<ProjectNoticeVo>> getProjectNotice(@Query("id") String id);

    /**
     * 设备注册
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/device/register")
    Observable<ReturnValue> register(@Field("deviceVo") String deviceVo);

    /**
     * 根据设备序列号查询接入网关
     *
     */

    @GET("/api/finger/device/getDeviceGateWay")
    Observable<DataValue<DeviceVo>> getDeviceGateWay(@Query("deviceGlobalId") String deviceGlobalId);

    /**
     * 更新排序
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/updateSort")
    Observable<ReturnValue> updateSort(@Field("strJson") String strJson);


    /**
     * 解密ping++密钥
     *
     */
    @GET("/api/finger/pay/decryptPingKey")
    Observable<DataValue<KeyVo>> decryptPingKey(@Query("pingKey") String pingKey);

    /**
     * 获取公钥
     *
     */
    @GET("/api/finger/pay/getPublicKey")
    Observable<DataValue<PublicKey>> getPublicKey();

    /**
     * 查询用户权限设备列表
     */
    @GET("/api/finger/guard/getPrivilegeDeviceList")
    Observable<DataListValue<PrivilegeDeviceVo>> getPrivilegeDeviceList(@Query("householderId") String householderId, @Query("householdType") String householdType, @Query("guardType") String guardType);

    /**
     * 查询用户默认蓝牙设备
     *
     */
    @GET("/api/finger/guard/getPrivilegeDefDevice")
    Observable<DataValue<PrivilegeDeviceVo>> getPrivilegeDefDevice(@Query("householderId") String householderId, @Query("householdType") String householdType);

    /**
     * 获取设备信息
     *
     */
    @GET("/api/finger/guard/getGuardDevice")
    Observable<DataValue<GuardDeviceVo>> getGuardDevice(@Query("guardDeviceSn") String guardDeviceSn);

    /**
     * 查询住户权限一卡通列表
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/listPrivilegeCard")
    Observable<DataListValue<GuardCardVo>> listPrivilegeCard(@Field("deviceSn") String deviceSn, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    /**
     * 开门
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/openDoor")
    Observable<DataValue<String>> openDoor(@Field("guardDeviceId") String guardDeviceId, @Field("householderId") String householderId, @Field("householdType") String householdType, @Field("openType") String openType);

    /**
     * 根据华夏平台删除卡请求信息
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/hkRollBack")
    Observable<ReturnValue> hkRollBack(@Field("openType") String openType, @Field("deviceCustGlobalId") String deviceCustGlobalId, @Field("cardNo") String cardNo, @Field("empNo") String empNo);

    /**
     * 回传删除卡结果消息
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/hkRollBackMsg")
    Observable<ReturnValue> hkRollBackMsg(@Field("deviceGlobalId") String deviceGlobalId, @Field("sn") String sn, @Field("status") String status, @Field("type") String type, @Field("resultDesc") String resultDesc);

    /**
     * 设置默认开门设备
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/setPrivilegeDefDevice")
    Observable<DataValue<Boolean>> setPrivilegeDefDevice(@Field("privilegeId") String privilegeId);

    /**
     * 蓝牙连接状态
     *
     */
    @GET("/api/finger/guard/connect")
    Observable<DataValue<Boolean>> connect(@Query("guardDeviceId") String guardDeviceId);

    /**
     * 保存开门记录
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/saveOpenDoorRecord")
    Observable<ReturnValue> saveOpenDoorRecord(@Field("jsonData") String jsonData);

    /**
     * 保存人脸门禁开门记录
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/saveFaceGuardOpenLog")
    Observable<ReturnValue> saveFaceGuardOpenLog(@Field("deviceSn") String deviceSn, @Field("cardSn") String cardSn, @Field("userId") String userId, @Field("openType") String openType, @Field("openTime") String openTime);

    /**
     * 保存管理员开门记录
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/saveAdministratorOpenDoorRecord")
    Observable<ReturnValue> saveAdministratorOpenDoorRecord(@Field("deviceSn") String deviceSn, @Field("staffId") String staffId, @Field("createTime") String createTime);

    /**
     * 人脸同步发卡类型
     *
     */
    @GET("/api/finger/guard/sysnSendCardByHK")
    Observable<ReturnValue> sysnSendCardByHK(@Query("projectId") String projectId, @Query("deviceGlobalId") String deviceGlobalId);

    /**
     * 管理员发卡或回收后同步到住户APP
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/updateCardInfo")
    Observable<ReturnValue> updateCardInfo(@Field("cardId") String cardId, @Field("custGlobalId") String custGlobalId, @Field("status") String status);

    /**
     * 获取我的开门记录
     *
     */
    @GET("/api/finger/guard/listMyOpenLog")
    Observable<DataListValue<GuardOpenLogVo>> listMyOpenLog(@Query("custGlobalId") String custGlobalId, @Query("currentPage") Integer currentPage, @Query("pageSize") Integer pageSize);

    /**
     * 获取项目开门日志列表
     *
     */
    @GET("/api/finger/guard/getProjectOpenLogList")
    Observable<DataListValue<GuardOpenLogVo>> getProjectOpenLogList(@Query("projectId") String projectId, @Query("currentPage") Integer currentPage, @Query("pageSize") Integer pageSize);

    /**
     * 查询物业管理员的开门记录
     *
     */
    @GET("/api/finger/guard/findProjectAdministratorOpenDoorRecord")
    Observable<DataListValue<GuardOpenLogVo>> findProjectAdministratorOpenDoorRecord(@Query("staffId") String staffId, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 查询用户所有权限设备
     *
     */
    @GET("/api/finger/guard/findPrivilegeDeviceList")
    Observable<DataListValue<PrivilegeDeviceVo>> findPrivilegeDeviceList(@Query("custGlobalId") String custGlobalId, @Query("guardType") String guardType);

    /**
     * 根据人脸识别设备状态更新华夏平台设备状态
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/saveFaceDeviceStatus")
    Observable<ReturnValue> saveFaceDeviceStatus(@Field("faceDeviceStatus") String faceDeviceStatus);

    /**
     * 查询人脸识别设备状态
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/queryFaceDeviceStatus")
    Observable<ReturnValue> queryFaceDeviceStatus(@Field("guardType") String guardType, @Field("localCode") String localCode);

    /**
     * 人脸识别设备在线上报
     *
     */
    @GET("/api/finger/guard/faceGuardOnLine")
    Observable<ReturnValue> faceGuardOnLine(@Query("deviceSn") String deviceSn);

    /**
     * 人脸识别设备布防警告上报
     *
     */
    @GET("/api/finger/guard/faceGuardAlarm")
    Observable<ReturnValue> faceGuardAlarm(@Query("deviceSn") String deviceSn);

    /**
     * 保存挂失卡开门记录
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/saveRptOpenDoorRecord")
    Observable<ReturnValue> saveRptOpenDoorRecord(@Field("deviceSn") String deviceSn, @Field("cardSn") String cardSn, @Field("createTime") String createTime);

    //*************************************公共区域**********************************************

    //******************************************微信公众平台***************************************

    /**
     * 华夏请求删除卡后再请求平台回传消息函数
     *
     */
    @GET("/api/finger/guard/hkRollBackPushMsg")
    Observable<ReturnValue> hkRollBackPushMsg(@Query("deviceGlobalId") String deviceGlobalId, @Query("msg") String msg, @Query("cardNo") String cardNo, @Query("real") String real);

    /**
     * 获取支付凭证
     *
     */

    @FormUrlEncoded
    @POST("/api/finger/lfpay/obtainPaymentCredentials")
    Observable<DataValue<ReturnPayVo>> obtainPaymentCredentials(@Field("channel") String channel,
                                                                @Field("orderNo") String orderNo,
                                                                @Field("amount") Double amount,
                                                                @Field("goodsTitle") String goodsTitle,
                                                                @Field("goodsDescribe") String goodsDescribe,
                                                                @Field("clientIp") String clientIp,
                                                                @Field("productId") String productId,
                                                                @Field("projectId") String projectId,
                                                                @Field("houseNum") String houseNum,
                                                                @Field("yearofmonth") String yearofmonth,
                                                                @Field("custGlobalId") String custGlobalId,
                                                                @Field("boxGlobalId") String boxGlobalId,
                                                                @Field("oemCode") String oemCode,
                                                                @Field("orderInfo") String orderInfo,
                                                                @Field("payTime") String payTime,
                                                                @Field("payType") String payType,
                                                                @Field("tradeType") String tradeType,
                                                                @Field("requestKey") String requestKey,
                                                                @Field("orderId") String orderId,
                                                                @Field("orderIdInfo") String orderIdInfo,// 收银宝自定义订单消息
                                                                @Field("trxType") String trxType);

    /**
     * 保存支付记录
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/pay/saveChargeRecord")
    Observable<ReturnValue> saveChargeRecord(
            @Field("chargeId") String chargeId
    );

    /**
     * 支付成功后回调函数
     *
     */

    @POST("/api/finger/lfpay/chargeSucceeded")
    Observable<ReturnValue> chargeSucceeded();

    //******************************************微信公众平台***************************************

    //******************************************app消息***************************************
    /**
     * 费表app消息列表
     *
     */

    @FormUrlEncoded
    @POST("/api/finger/msg/getMsgRecordPage")
    Observable<DataPageValue<MsgRecordVo>> getMsgRecordPage(@Field("userId") String userId,
                                                            @Field("businesstype") String businesstype,
                                                            @Field("projectId") String projectId,
                                                            @Field("houseNum") String houseNum,
                                                            @Field("page") Integer page,
                                                            @Field("pageSize") Integer pageSize);

    /**
     * 修改消息为已读
     *
     */

    @FormUrlEncoded
    @POST("/api/finger/msg/updateMsgRecordOfBusinessId")
    Observable<ReturnValue> updateMsgRecordOfBusinessId(@Field("userId") String userId,
                                                        @Field("businessId") String businessId
    );

    /**
     * 按业务类型修改消息为已读
     *
     */

    @FormUrlEncoded
    @POST("/api/finger/msg/updateMsgRecordOfBusinessType")
    Observable<ReturnValue> updateMsgRecordOfBusinessType(@Field("userId") String userId,
                                                          @Field("businessType") String businessType
    );
    //******************************************app消息***************************************

    //******************************************开锁记录***************************************

    /**
     * 获取列表
     *
     */
    @GET("/api/finger/device/listFamilyDevices")
    Observable<DataListValue<FamilyDeviceVo>> listFamilyDevices(@Query("projectId") String projectId,
                                                                @Query("houseNum") String houseNum,
                                                                @Query("custGlobalId") String custGlobalId
    );

    /**
     * Lists, one page at a time, the devices of one family as DeviceVo entries inside a
     * DataPageValue, filtered by the form field "type". The paging fields are named "currPage" and
     * "pageSize" here, while other endpoints in this interface use "page"/"size", "currentPage" or
     * "pageNo", so copy each endpoint's names exactly. Because the parameters are boxed Integers,
     * passing null sends no field at all, since Retrofit leaves out null form values. What the
     * server then does with no page or size is not set by this interface.
     */
    @FormUrlEncoded
    @POST("/api/finger/device/listFireDeviceByFamily")
    Observable<DataPageValue<DeviceVo>> listFireDeviceByFamily(@Field("familyId") String familyId,
                                                               @Field("type") String type,
                                                               @Field("currPage") Integer currPage,
                                                               @Field("pageSize") Integer pageSize
    );


    /**
     * 根据公共区域设备sn获取密码
     *
     */
    @GET("/api/finger/device/listCameraPw")
    Observable<ReturnValue> listCameraPw(@Query("rsvvidlist") String rsvvidlist);

    //******************************************开锁记录***************************************


    //******************************************防技防小区推送***************************************

    /**
     * 操作记录回传保存
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/device/createOrUpdateDeviceLog")
    Observable<ReturnValue> createOrUpdateDeviceLog(
            @Field("id") String id,
            @Field("deviceType") String deviceType,
            @Field("operType") String operType,
            @Field("createTime") String createTime,
            @Field("endTime") String endTime,
            @Field("cameraSn") String cameraSn,
            @Field("operUserId") String operUserId
    );

    /**
     * 设备报警上报
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/device/alarm")
    Observable<ReturnValue> alarm(@Field("alarmRo") String alarmRo);

    /**
     * 查询家庭报警信息
     *
     */
    @GET("/api/finger/homeAlarm/getHomeAlarm")
    Observable<DataValue<HomeAlarmVo>> getHomeAlarm(@Query("homeAlarmId") Integer homeAlarmId);

    /**
     * 查询默认支付账号
     *
     */
    @GET("/api/finger/project/listPaymentAccount")
    Observable<DataListValue<PayAccountVo>> listPaymentAccount(@Query("projectCode") String projectCode);

    /**
     * 取得请求的业主推送消息列表
     *
     */
    @GET("/api/finger/msg/getMsgHistory")
    Observable<DataPageValue<PushedMsgVo>> getMsgHistory(
            @Query("userId") String userId,
            @Query("msgType") String msgType,
            @Query("houseId") String houseId,
            @Query("page") Integer page,
            @Query("size") Integer size
    );

    /**
     * 根据custGlobalId直接开门
     *
     */

    @FormUrlEncoded
    @POST("/api/finger/guard/openDoorByCustGlobalId")
    Observable<DataValue<String>> openDoorByCustGlobalId(@Field("guardDeviceId") String guardDeviceId,
                                                         @Field("openType") String openType, @Field("custGlobalId") String custGlobalId);


    //!!!!!!------------------------------公众号------------------------------------------!!!!!!//

    /**
     * 上传照片
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/guard/lqhUpload")
    Observable<DataValue<String>> lqhUpload(@Field("deviceId") String deviceId,
                                                         @Field("houseNum") String houseNum, @Field("photoFile") String photoFile);


    /**
     * 根据chargeId获取支付信息
     *
     */
    @GET("/api/finger/pay/getPingPayInfo")
    Observable<DataValue<String>> getPingPayInfo(@Query("chargeId") String chargeId);

     /**
     * 公寓相关请求
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/household/apartment")
    Observable<ReturnValue> apartment(@Field("typeCode") String typeCode,
                                      @Field("param") String param
    );

  /**
     * ping++ webhooks支付成功通知
     *
     */
    @FormUrlEncoded
    @POST("/api/finger/pay/chargeSucceededWebhooks")
    Observable<ReturnValue> chargeSucceededWebhooks(@Field("webhooksRawPostData") String webhooksRawPostData,
                                                    @Field("x-pingplusplus-signature") String xpingplusplussignature
    );

}
