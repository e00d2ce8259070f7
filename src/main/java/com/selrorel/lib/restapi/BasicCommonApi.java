/*
 * Declares the Retrofit service contract for the base back end. Each abstract method maps one HTTP
 * endpoint under /api/base to a typed rx.Observable, and Retrofit builds the implementation at
 * runtime from the annotations. POST methods marked @FormUrlEncoded send their @Field arguments as
 * a form-encoded body, and GET methods put their @Query arguments in the URL. Every path starts
 * with a slash, so Retrofit resolves it against the host of the base URL and drops any path on
 * that URL. The interface holds no state and fixes no call order, so passing an id from one call's
 * reply into another call is left to callers. Replies come in one of four wrappers (ReturnValue,
 * DataValue, DataListValue, DataPageValue), and the generic argument of each names the payload
 * type the configured converter must build.
 */
package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.basiccommon.ActivityRewardLevelVo;
import com.selrorel.lib.restapi.vo.basiccommon.ActivityUserVo;
import com.selrorel.lib.restapi.vo.basiccommon.AlarmVo;
import com.selrorel.lib.restapi.vo.basiccommon.AppAdvVo;
import com.selrorel.lib.restapi.vo.basiccommon.AppInfoVo;
import com.selrorel.lib.restapi.vo.basiccommon.AppModuleCustomVo;
import com.selrorel.lib.restapi.vo.basiccommon.AppModuleOemAndUserCompVo;
import com.selrorel.lib.restapi.vo.basiccommon.AppModuleOemVo;
import com.selrorel.lib.restapi.vo.basiccommon.AppMsgSettingVo;
import com.selrorel.lib.restapi.vo.basiccommon.AppReleaseVo;
import com.selrorel.lib.restapi.vo.basiccommon.AppShortcutVo;
import com.selrorel.lib.restapi.vo.basiccommon.BoxRunStatusVo;
import com.selrorel.lib.restapi.vo.basiccommon.Charge;
import com.selrorel.lib.restapi.vo.basiccommon.CustCertificateVo;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.basiccommon.CustomerIntegralVo;
import com.selrorel.lib.restapi.vo.basiccommon.CustomerVo;
import com.selrorel.lib.restapi.vo.basiccommon.DetectItemResultVo;
import com.selrorel.lib.restapi.vo.basiccommon.DetectResultVo;
import com.selrorel.lib.restapi.vo.basiccommon.DeviceCmdVo;
import com.selrorel.lib.restapi.vo.basiccommon.DevicePrivMsgVo;
import com.selrorel.lib.restapi.vo.basiccommon.DeviceTypeVo;
import com.selrorel.lib.restapi.vo.basiccommon.DeviceUserVo;
import com.selrorel.lib.restapi.vo.basiccommon.DeviceVo;
import com.selrorel.lib.restapi.vo.basiccommon.FamilyAreaHumitureVo;
import com.selrorel.lib.restapi.vo.basiccommon.FamilyDeviceVo;
import com.selrorel.lib.restapi.vo.basiccommon.FamilyJoinDetailVo;
import com.selrorel.lib.restapi.vo.basiccommon.FamilyMemberVo;
import com.selrorel.lib.restapi.vo.basiccommon.FamilyVo;
import com.selrorel.lib.restapi.vo.basiccommon.GetTokenVo;
import com.selrorel.lib.restapi.vo.basiccommon.GovAreaVo;
import com.selrorel.lib.restapi.vo.basiccommon.HealthDetectDataVo;
import com.selrorel.lib.restapi.vo.basiccommon.HealthDetectMsgVo;
import com.selrorel.lib.restapi.vo.basiccommon.HealthDetectOnBo2Vo;
import com.selrorel.lib.restapi.vo.basiccommon.HealthDetectOnBpVo;
import com.selrorel.lib.restapi.vo.basiccommon.HealthDetectOnBsVo;
import com.selrorel.lib.restapi.vo.basiccommon.HealthDetectOnBtVo;
import com.selrorel.lib.restapi.vo.basiccommon.HealthDetectOnFatVo;
import com.selrorel.lib.restapi.vo.basiccommon.HealthDetectOnHrVo;
import com.selrorel.lib.restapi.vo.basiccommon.HealthDetectOnTcVo;
import com.selrorel.lib.restapi.vo.basiccommon.HealthDetectOnUaVo;
import com.selrorel.lib.restapi.vo.basiccommon.HealthDetectOnWgtVo;
import com.selrorel.lib.restapi.vo.basiccommon.HeartRateVo;
import com.selrorel.lib.restapi.vo.basiccommon.JudgmentStandardVo;
import com.selrorel.lib.restapi.vo.basiccommon.LinkageSceneVo;
import com.selrorel.lib.restapi.vo.basiccommon.LockOpenLogVo;
import com.selrorel.lib.restapi.vo.basiccommon.LottoryVo;
import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.selrorel.lib.restapi.vo.basiccommon.PositionVo;
import com.selrorel.lib.restapi.vo.basiccommon.ProjectAddrVo;
import com.selrorel.lib.restapi.vo.basiccommon.PushedMsgVo;
import com.selrorel.lib.restapi.vo.basiccommon.RegisterDeviceCodeVo;
import com.selrorel.lib.restapi.vo.basiccommon.ReturnPayVo;
import com.selrorel.lib.restapi.vo.basiccommon.RoomLabelVo;
import com.selrorel.lib.restapi.vo.basiccommon.SceneVo;
import com.selrorel.lib.restapi.vo.basiccommon.SmsTemplateVo;
import com.selrorel.lib.restapi.vo.basiccommon.SpecialDiseaseVo;
import com.selrorel.lib.restapi.vo.basiccommon.StickDataVo;
import com.selrorel.lib.restapi.vo.basiccommon.StickDetectDataVo;
import com.selrorel.lib.restapi.vo.basiccommon.StickVo;
import com.selrorel.lib.restapi.vo.basiccommon.SysDictVo;
import com.selrorel.lib.restapi.vo.basiccommon.TenantLiveVo;
import com.selrorel.lib.restapi.vo.basiccommon.UserDiseaseVo;
import com.selrorel.lib.restapi.vo.basiccommon.UserInfoActiveVo;
import com.selrorel.lib.restapi.vo.basiccommon.UserInfoAllOemCodeVo;
import com.selrorel.lib.restapi.vo.basiccommon.UserInfoByDay;
import com.selrorel.lib.restapi.vo.basiccommon.UserOemInfoVo;
import com.selrorel.lib.restapi.vo.basiccommon.UserRunDataVo;
import com.selrorel.lib.restapi.vo.basiccommon.UserVo;
import com.selrorel.lib.restapi.vo.basiccommon.VoiceMessageVo;
import com.selrorel.lib.restapi.vo.basiccommon.WeChatAccessToken;
import com.selrorel.lib.restapi.vo.basiccommon.WxJsSdkConfigVo;
import com.selrorel.lib.restapi.vo.basiccommon.WxLiveBroadcastReplayResult;
import com.selrorel.lib.restapi.vo.basiccommon.WxLiveBroadcastResult;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataPageValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 基础服务的api
 */
public interface BasicCommonApi {
    @POST("/api/base/finger/deviceRegister/activateDevice")
    @FormUrlEncoded
    Observable<DataValue<RegisterDeviceCodeVo>> activateDeviceFromDeviceRegisterFinger(@Field("familyId") String familyId,
                                                                                       @Field("custGlobalId") String custGlobalId,
                                                                                       @Field("globalId") String globalId);


    /**
     * 新增app模块快捷方式
     *
     * @param id             主键
     * @param userGlobalId   用户GlobalId
     * @param shortcutId     模块id
     * @param type           类型
     * @param seq            序号
     * @return
     */
    @POST("/api/base/common/addAppShortcut")
    @FormUrlEncoded
    Observable<ReturnValue> addAppShortcutFromCommonBase(@Field("id") long id,
                                                         @Field("userGlobalId") String userGlobalId,
                                                         @Field("shortcutId") String shortcutId,
                                                         @Field("type") String type, @Field("seq") int seq);


    /**
     * validTime is sent exactly as the caller formats it, because no date type or conversion sits
     * between the caller and the form body. The same custGlobalId and device id appear again in
     * deleteDevicePrivFromDevicePrivFinger, which takes a plural deviceGlobalIds string.
     */
    @POST("/api/base/finger/devicePriv/addDevicePriv")
    @FormUrlEncoded
    Observable<ReturnValue> addDevicePrivFromDevicePrivFinger(@Field("custGlobalId") String custGlobalId,
                                                              @Field("deviceGlobalId") String deviceGlobalId,
                                                              @Field("authUserGlobalId") String authUserGlobalId,
                                                              @Field("validTime") String validTime);


    /**
     * Takes the same familyId and custGlobalId pair, in the same order, as
     * deleteFamilyMemberFromFamilyUserFinger, setAdminFromFamilyUserFinger and
     * deleteAdminFromFamilyUserFinger. Both arguments are Strings, so a swapped pair still
     * compiles and still sends a well-formed request.
     */
    @POST("/api/base/finger/familyUser/addFamilyMember")
    @FormUrlEncoded
    Observable<ReturnValue> addFamilyMemberFromFamilyUserFinger(@Field("familyId") String familyId,
                                                                @Field("custGlobalId") String custGlobalId);


    /**
     * 新增用户疾病关联
     * @param custGlobalId  用户globalId
     * @param diseaseCode   疾病编码
     * @param diseaseLevel  疾病等级
     * @param status   是否已客服确认
     * @param symptom   症状
     * @return
     */
    @POST("/api/base/userDisease/addUserDisease")
    @FormUrlEncoded
    Observable<ReturnValue> addUserDiseaseFromUserDiseaseBase(@Field("custGlobalId") String custGlobalId,
                                                              @Field("diseaseCode") String diseaseCode,
                                                              @Field("diseaseLevel") String diseaseLevel,
                                                              @Field("status") String status,
                                                              @Field("symptom") String symptom);


    /**
     * Only familyJoinId is sent. ignoreFamilyJoinFromFamilyUserFinger takes the identical single
     * field, so the path is the only thing that separates accepting from ignoring. A null id
     * leaves the form body with no fields at all.
     */
    @POST("/api/base/finger/familyUser/agreeFamilyJoin")
    @FormUrlEncoded
    Observable<ReturnValue> agreeFamilyJoinFromFamilyUserFinger(@Field("familyJoinId") String familyJoinId);


    /**
     * Uses the applicant and recipient layout of createFamilyJoinFromFamilyUserFinger, with
     * deviceGlobalId in the slot where that call has familyId. Retrofit percent-encodes
     * applicantInfo in the body, so spaces and non-ASCII text need no escaping by the caller.
     */
    @POST("/api/base/finger/devicePriv/applyDevicePriv")
    @FormUrlEncoded
    Observable<ReturnValue> applyDevicePrivFromDevicePrivFinger(@Field("applicantId") String applicantId,
                                                                @Field("applicantInfo") String applicantInfo,
                                                                @Field("deviceGlobalId") String deviceGlobalId,
                                                                @Field("recipientId") String recipientId);


    /**
     * The server sees only the annotation strings mobile, oldpassword and newpassword. The Java
     * parameter names can be renamed freely, but changing the quoted names changes the request.
     */
    @POST("/api/base/uc/changePwd")
    @FormUrlEncoded
    Observable<ReturnValue> changePwdFromUcBase(@Field("mobile") String mobile,
                                                @Field("oldpassword") String oldpassword,
                                                @Field("newpassword") String newpassword);


    /**
     * Sends the same three fields in the same order (custGlobalId, globalId, familyId) as
     * updateDevice4DeleteRepeaterFromDeviceRepeaterFinger. Only the path tells the server which of
     * the two changes to make.
     */
    @POST("/api/base/finger/deviceRepeater/changeToDeviceRepeater")
    @FormUrlEncoded
    Observable<ReturnValue> changeToDeviceRepeaterFromDeviceRepeaterFinger(@Field("custGlobalId") String custGlobalId,
                                                                           @Field("globalId") String globalId,
                                                                           @Field("familyId") String familyId);


    @POST("/api/base/pay/chargeSucceeded")
    Observable<ReturnValue> chargeSucceededFromPayBase();


    @POST("/api/base/pay/chargeSucceededWebhooks")
    @FormUrlEncoded
    Observable<ReturnValue> chargeSucceededWebhooksFromPayBase(@Field("webhooksRawPostData") String webhooksRawPostData,
                                                               @Field("x-pingplusplus-signature") String xPingplusplusSignature);

    /**
     * Single-id GET whose answer is a bare ReturnValue, so any alarm state has to be read from
     * that wrapper; there is no typed payload.
     */
    @GET("/api/base/finger/fire/checkAlarmByGlobalId")
    Observable<ReturnValue> checkAlarmByGlobalIdFromFireFinger(@Query("globalId") String globalId);


    /**
     * Both values go into the query string. Retrofit percent-encodes reserved characters such as
     * '&' and '=' there, so they reach the server as part of the value rather than splitting the
     * query.
     */
    @GET("/api/base/uc/checkPassword")
    Observable<ReturnValue> checkPasswordFromUcBase(@Query("mobile") String mobile,
                                                    @Query("password") String password);


    /**
     * openId and mobile travel alongside the custGlobalId and type pair that
     * findCustCertificateFromUcBase takes as its lookup arguments. A null openId or mobile is
     * simply omitted from the form.
     */
    @POST("/api/base/uc/createCustCertificate")
    @FormUrlEncoded
    Observable<ReturnValue> createCustCertificateFromUcBase(@Field("custGlobalId") String custGlobalId,
                                                            @Field("openId") String openId,
                                                            @Field("mobile") String mobile,
                                                            @Field("type") String type);

    /**
     * Unlike most create calls here, it returns a DataValue<DeviceCmdVo> payload rather than a
     * bare ReturnValue. studyDeviceCmdFromUserDeviceFinger sends the same deviceGlobalId, title
     * and cmdCode, but as GET query values and with an id.
     */
    @POST("/api/base/finger/userDevice/createDeviceCmd")
    @FormUrlEncoded
    Observable<DataValue<DeviceCmdVo>> createDeviceCmdFromUserDeviceFinger(@Field("mark") String mark,
                                                                       @Field("deviceGlobalId") String deviceGlobalId,
                                                                       @Field("title") String title,
                                                                       @Field("cmdCode") String cmdCode);


    /**
     * Sixteen fields, all Strings except subDeviceNum. As a primitive int, subDeviceNum is always
     * present in the body, so zero goes out as "0" and cannot be dropped the way a null String is.
     * produceDate and buyTime are sent as the caller formats them.
     */
    @POST("/api/base/finger/deviceRegister/createDevice")
    @FormUrlEncoded
    Observable<ReturnValue> createDeviceFromDeviceRegisterFinger(@Field("exoticDeviceId") String exoticDeviceId,
                                                                 @Field("cmd") String cmd,
                                                                 @Field("loopValue") String loopValue,
                                                                 @Field("brandId") String brandId,
                                                                 @Field("regUser") String regUser,
                                                                 @Field("sn") String sn,
                                                                 @Field("manufacturer") String manufacturer,
                                                                 @Field("produceDate") String produceDate,
                                                                 @Field("name") String name,
                                                                 @Field("category") String category,
                                                                 @Field("roomLabel") String roomLabel,
                                                                 @Field("type") String type,
                                                                 @Field("subType") String subType,
                                                                 @Field("subDeviceNum") int subDeviceNum,
                                                                 @Field("buyTime") String buyTime,
                                                                 @Field("remark") String remark);


    /**
     * Has the same applicant and recipient layout as applyDevicePrivFromDevicePrivFinger, with
     * familyId in the third slot. Because every field is a String, calling the wrong one of the
     * two still builds a plausible request.
     */
    @POST("/api/base/finger/familyUser/createFamilyJoin")
    @FormUrlEncoded
    Observable<ReturnValue> createFamilyJoinFromFamilyUserFinger(@Field("applicantId") String applicantId,
                                                                 @Field("applicantInfo") String applicantInfo,
                                                                 @Field("familyId") String familyId,
                                                                 @Field("recipientId") String recipientId);


    /**
     * Posts to the bare create route of the deviceRegister group. busiId and busiType pass through
     * unchanged, next to the customer, tvbox and device global ids.
     */
    @POST("/api/base/finger/deviceRegister/create")
    @FormUrlEncoded
    Observable<ReturnValue> createFromDeviceRegisterFinger(@Field("busiId") String busiId,
                                                           @Field("custGlobalId") String custGlobalId,
                                                           @Field("tvboxGlobalId") String tvboxGlobalId,
                                                           @Field("deviceGlobalId") String deviceGlobalId,
                                                           @Field("busiType") String busiType);


    /**
     * content is a form field, so long feedback goes in the request body and is not subject to URL
     * length limits. Retrofit percent-encodes it on the way out.
     */
    @POST("/api/base/uc/createUserFeedback")
    @FormUrlEncoded
    Observable<ReturnValue> createUserFeedbackFromUcBase(@Field("projectCode") String projectCode,
                                                         @Field("houseNum") String houseNum,
                                                         @Field("userName") String userName,
                                                         @Field("mobile") String mobile,
                                                         @Field("content") String content);


    /**
     * Returns the paged DataPageValue wrapper. page and pageSize are primitives, so page 0 is sent
     * literally as page=0. Whether numbering starts at 0 or 1 is decided by the server, not here.
     */
    @GET("/api/base/uc/custIntegarlList")
    Observable<DataPageValue<CustomerIntegralVo>> custIntegarlListFromUcBase(@Query("custGlobalId") String custGlobalId,
                                                                             @Query("type") String type,
                                                                             @Query("busiType") String busiType,
                                                                             @Query("page") int page,
                                                                             @Query("pageSize") int pageSize);


    /**
     * Although it records something, it is a GET, so every argument, infoDesc included, is
     * appended to the URL. count is a primitive int and always appears, for example count=1.
     */
    @GET("/api/base/uc/customerSign")
    Observable<ReturnValue> customerSignFromUcBase(@Query("custGlobalId") String custGlobalId,
                                                   @Query("type") String type, @Query("count") int count,
                                                   @Query("infoId") String infoId,
                                                   @Query("infoType") String infoType,
                                                   @Query("infoDesc") String infoDesc);


    /**
     * Same two-field shape as setAdminFromFamilyUserFinger. The route alone decides whether the
     * admin flag is granted or removed.
     */
    @POST("/api/base/finger/familyUser/deleteAdmin")
    @FormUrlEncoded
    Observable<ReturnValue> deleteAdminFromFamilyUserFinger(@Field("familyId") String familyId,
                                                            @Field("custGlobalId") String custGlobalId);


    /**
     * Sends exactly the five fields of addAppShortcutFromCommonBase, so a caller can repeat the
     * values it added with. id is a long and seq an int, so both always appear; for example, zeros
     * go out as id=0 and seq=0.
     */
    @POST("/api/base/common/deleteAppShortcut")
    @FormUrlEncoded
    Observable<ReturnValue> deleteAppShortcutFromCommonBase(@Field("id") long id,
                                                            @Field("userGlobalId") String userGlobalId,
                                                            @Field("shortcutId") String shortcutId,
                                                            @Field("type") String type,
                                                            @Field("seq") int seq);


    /**
     * Removes a command by its id string alone; no device global id is sent with it. The id is a
     * String here, whatever type the caller holds it in.
     */
    @POST("/api/base/finger/userDevice/deleteDeviceCmd")
    @FormUrlEncoded
    Observable<ReturnValue> deleteDeviceCmdFromUserDeviceFinger(@Field("id") String id);


    /**
     * deviceGlobalIds is one String even though its name is plural. Joining several ids into it is
     * up to the caller, and Retrofit percent-encodes separators such as commas in the form body.
     */
    @POST("/api/base/finger/devicePriv/deleteDevicePriv")
    @FormUrlEncoded
    Observable<ReturnValue> deleteDevicePrivFromDevicePrivFinger(@Field("custGlobalId") String custGlobalId,
                                                                 @Field("deviceGlobalIds") String deviceGlobalIds);


    /**
     * Adds custGlobalId to the single deviceGlobalId that
     * deleteDeviceRegisterFromDeviceRegisterFinger sends. Here the device id comes first, the
     * reverse of the custGlobalId-first order in calls such as
     * deleteDevicePrivFromDevicePrivFinger.
     */
    @POST("/api/base/finger/deviceRegister/deleteDeviceRegisterByCustGlobalId")
    @FormUrlEncoded
    Observable<ReturnValue> deleteDeviceRegisterByCustGlobalIdFromDeviceRegisterFinger(@Field("deviceGlobalId") String deviceGlobalId,
                                                                                       @Field("custGlobalId") String custGlobalId);


    /**
     * Single-field delete keyed only by deviceGlobalId. The variant above adds the owning
     * custGlobalId.
     */
    @POST("/api/base/finger/deviceRegister/deleteDeviceRegister")
    @FormUrlEncoded
    Observable<ReturnValue> deleteDeviceRegisterFromDeviceRegisterFinger(@Field("deviceGlobalId") String deviceGlobalId);


    /**
     * Takes the same four fields, in the same order, as
     * saveDeviceRepeaterFromDeviceRepeaterFinger, so a delete can mirror an earlier save with
     * identical arguments.
     */
    @POST("/api/base/finger/deviceRepeater/deleteDeviceRepeater")
    @FormUrlEncoded
    Observable<ReturnValue> deleteDeviceRepeaterFromDeviceRepeaterFinger(@Field("custGlobalId") String custGlobalId,
                                                                         @Field("repeaterGlobalId") String repeaterGlobalId,
                                                                         @Field("deviceGlobalId") String deviceGlobalId,
                                                                         @Field("familyId") String familyId);


    /**
     * Shares its familyId and custGlobalId layout with addFamilyMemberFromFamilyUserFinger. Only
     * the route differs.
     */
    @POST("/api/base/finger/familyUser/deleteFamilyMember")
    @FormUrlEncoded
    Observable<ReturnValue> deleteFamilyMemberFromFamilyUserFinger(@Field("familyId") String familyId,
                                                                   @Field("custGlobalId") String custGlobalId);

    /**
     * GET with familyId and type in the query. The related setAlarmDefaultValueFromFireFinger and
     * updateFireDefaultValueByFamilyFromFireFinger are also GETs keyed by familyId and type.
     */
    @GET("/api/base/finger/fire/deleteFireDefaultValue")
    Observable<ReturnValue> deleteFireDefaultValueFromFireFinger(@Query("familyId") String familyId,
                                                                 @Query("type") String type);


    /**
     * Deletes by id as a form field. getLinkageSceneFromSceneBase reads by an id too, but sends it
     * as a query parameter.
     */
    @POST("/api/base/scene/deleteLinkageScene")
    @FormUrlEncoded
    Observable<ReturnValue> deleteLinkageSceneFromSceneBase(@Field("id") String id);


    /**
     * The field here is named morningCallId, while getMorningCallByIdFromUcBase and
     * saveMorningCallFromUcBase both name their key id. The annotation strings must stay as they
     * are for each route.
     */
    @POST("/api/base/uc/deleteMorningCall")
    @FormUrlEncoded
    Observable<ReturnValue> deleteMorningCallFromUcBase(@Field("morningCallId") String morningCallId);


    /**
     * A delete that answers with a DataListValue<String> instead of a bare status. Its key is the
     * level int plus activityCode, the same pair getRandomResultListFromActivityFinger takes.
     */
    @POST("/api/base/finger/activity/deleteRandomResult")
    @FormUrlEncoded
    Observable<DataListValue<String>> deleteRandomResultFromActivityFinger(@Field("level") int level,
                                                                           @Field("activityCode") String activityCode);


    /**
     * Single id field. updateVoiceMessageTimeFromCommonBase takes the identical field on another
     * route, so the path alone selects delete or update.
     */
    @POST("/api/base/common/deleteVoiceMessage")
    @FormUrlEncoded
    Observable<ReturnValue> deleteVoiceMessageFromCommonBase(@Field("id") String id);


    /**
     * Removes by one id, whereas addUserDiseaseFromUserDiseaseBase takes five descriptive fields
     * and no id. Retrofit sends the route text exactly as written, so the annotation must match
     * the server's route character for character.
     */
    @POST("/api/base/userDisease/delteUserDisease")
    @FormUrlEncoded
    Observable<ReturnValue> delteUserDiseaseFromUserDiseaseBase(@Field("id") String id);


    /**
     * The payload type is a boxed Boolean, which allows null. A caller that unboxes it to boolean
     * should check for null first to avoid a NullPointerException.
     */
    @POST("/api/base/finger/activity/drawLottoryResult")
    @FormUrlEncoded
    Observable<DataValue<Boolean>> drawLottoryResultFromActivityFinger(@Field("activityUserId") String activityUserId);


    /**
     * 根据用户,手段获取证书
     *
     * @param custGlobalId 用户custGlobalId
     * @param type         类型
     * @return CustCertificateVo对象
     */
    @GET("/api/base/uc/findCustCertificate")
    Observable<DataValue<CustCertificateVo>> findCustCertificateFromUcBase(@Query("custGlobalId") String custGlobalId,
                                                                           @Query("type") String type);


    /**
     * Looks members up by custGlobalId, while listFamilyMembersFromFamilyUserFinger looks them up
     * by familyId. Both return the same DataListValue<FamilyMemberVo> shape.
     */
    @GET("/api/base/finger/familyUser/findFamilyMembers")
    Observable<DataListValue<FamilyMemberVo>> findFamilyMembersFromFamilyUserFinger(@Query("custGlobalId") String custGlobalId);

    /**
     * Lists a family's scenes. A single scene is read by its id through
     * getLinkageSceneFromSceneBase.
     */
    @GET("/api/base/scene/findLinkageScene")
    Observable<DataListValue<LinkageSceneVo>> findLinkageSceneFromSceneBase(@Query("familyId") String familyId);


    /**
     * Just oemCode and value, with value sent as an opaque string. queryXmSelectFromAddrBase, on
     * the same addr group, takes a much wider field set.
     */
    @POST("/api/base/addr/flushXmSelect")
    @FormUrlEncoded
    Observable<ReturnValue> flushXmSelectFromAddrBase(@Field("oemCode") String oemCode, @Field("value") String value);


    /**
     * Unlike changePwdFromUcBase, it sends no old password, only mobile, the new password and a
     * code field.
     */
    @POST("/api/base/uc/forgetPwd")
    @FormUrlEncoded
    Observable<ReturnValue> forgetPwdFromUcBase(@Field("mobile") String mobile,
                                                @Field("password") String password,
                                                @Field("code") String code);


    /**
     * A read sent as a POST, paged by the currPage and pageSize form fields. It returns the list
     * wrapper rather than the paged DataPageValue.
     */
    @POST("/api/base/finger/activity/getActivityResultList")
    @FormUrlEncoded
    Observable<DataListValue<ActivityUserVo>> getActivityResultListFromActivityFinger(@Field("custGlobalId") String custGlobalId,
                                                                                      @Field("currPage") int currPage,
                                                                                      @Field("pageSize") int pageSize);


    /**
     * First of three lookups with identical signatures that differ only in route: finger/appAdv
     * here, then tvbox/appAdv and finger/appletAdv. id is a long and always sent, so 0 goes out as
     * id=0.
     */
    @GET("/api/base/finger/appAdv/getAppAdvById")
    Observable<DataValue<AppAdvVo>> getAppAdvByIdFromAppAdvFinger(@Query("id") long id);


    /**
     * The same id lookup under tvbox/appAdv. It has the same return type, so callers can switch
     * routes without changing how they handle the result.
     */
    @GET("/api/base/tvbox/appAdv/getAppAdvById")
    Observable<DataValue<AppAdvVo>> getAppAdvByIdFromAppAdvTvbox(@Query("id") long id);


    /**
     * Applet route of the same lookup. The path segment is the only difference from the two
     * methods above.
     */
    @GET("/api/base/finger/appletAdv/getAppAdvById")
    Observable<DataValue<AppAdvVo>> getAppAdvByIdFromAppletAdvFinger(@Query("id") long id);


    /**
     * The payload is a raw List, so this signature does not fix the element type and callers must
     * cast what the converter produces. time is sent in whatever format the caller gives it.
     */
    @GET("/api/base/finger/fire/getAppHistoryListByDevice")
    Observable<DataValue<List>> getAppHistoryListByDeviceFromFireFinger(@Query("deviceGlobalId") String deviceGlobalId,
                                                                        @Query("time") String time);


    /**
     * Keyed by gateWayId, not by a device id. getTvHistoryListFromFireFinger takes the same single
     * query parameter and returns the same raw-List payload.
     */
    @GET("/api/base/finger/fire/getAppHistoryList")
    Observable<DataValue<List>> getAppHistoryListFromFireFinger(@Query("gateWayId") String gateWayId);


    /**
     * Fetches one AppInfoVo by appCode and category. A null category is dropped from the query
     * string entirely.
     */
    @GET("/api/base/finger/tenant/getAppInfo")
    Observable<DataValue<AppInfoVo>> getAppInfoFromTenantFinger(@Query("appCode") String appCode,
                                                                @Query("category") String category);


    /**
     * Keyed by the mobile and appType pair that saveAppMsgSettingFromUcBase writes along with its
     * five switch fields.
     */
    @GET("/api/base/uc/getAppMsgSetting")
    Observable<DataValue<AppMsgSettingVo>> getAppMsgSettingFromUcBase(@Query("mobile") String mobile,
                                                                      @Query("appType") String appType);


    /**
     * Looks up by packageName. incrAppDownloadNumFromCommonBase instead takes a numeric releaseId.
     */
    @GET("/api/base/common/getAppRelease")
    Observable<DataValue<AppReleaseVo>> getAppReleaseFromCommonBase(@Query("packageName") String packageName);


    /**
     * start, limit and roomid are longs and always sent; for example, start 0 with limit 10 sends
     * start=0&limit=10 followed by roomid and oemCode. Paging here is by offset and count, not by
     * page number as in most list calls.
     */
    @GET("/api/base/finger/applet/getAppletWxLiveBroadcastReplay")
    Observable<DataValue<WxLiveBroadcastReplayResult>> getAppletWxLiveBroadcastReplayFromAppletFinger(@Query("start") long start,
                                                                                                      @Query("limit") long limit,
                                                                                                      @Query("roomid") long roomid,
                                                                                                      @Query("oemCode") String oemCode);


    /**
     * Uses the same offset-and-count paging as the replay call above, without roomid. The payload
     * is a single WxLiveBroadcastResult, not a list wrapper.
     */
    @GET("/api/base/finger/applet/getAppletWxLiveBroadcastRoomList")
    Observable<DataValue<WxLiveBroadcastResult>> getAppletWxLiveBroadcastRoomListFromAppletFinger(@Query("start") long start,
                                                                                                  @Query("limit") long limit,
                                                                                                  @Query("oemCode") String oemCode);


    /**
     * Reads the status of one device. listBoxRunStatusByFamilyIdFromDeviceStatusFinger returns
     * BoxRunStatusVo entries for a whole family, and pushBoxRunStatusFromDeviceStatusFinger takes
     * the same deviceGlobalId.
     */
    @GET("/api/base/finger/deviceStatus/getBoxRunStatus")
    Observable<DataValue<BoxRunStatusVo>> getBoxRunStatusFromDeviceStatusFinger(@Query("deviceGlobalId") String deviceGlobalId);


    /**
     * One free-form value is sent and a list of CustomerVo comes back, so a single input can yield
     * zero, one or many customers.
     */
    @GET("/api/base/uc/getByMobileOrNickname")
    Observable<DataListValue<CustomerVo>> getByMobileOrNicknameFromUcBase(@Query("mobileOrNickname") String mobileOrNickname);


    /**
     * Single-customer read. Its CustomerVo payload is the same type that the register calls
     * return.
     */
    @GET("/api/base/uc/getCustByGlobalId")
    Observable<DataValue<CustomerVo>> getCustByGlobalIdFromUcBase(@Query("custGlobalId") String custGlobalId);


    /**
     * Despite the Customer name it returns UserVo, like getUserByMobileFromUcBase. That method
     * sends the same mobile and oemCode pair as GET query values instead of a form body.
     */
    @POST("/api/base/uc/getCustomerByMobile")
    @FormUrlEncoded
    Observable<DataValue<UserVo>> getCustomerByMobileFromUcBase(@Field("mobile") String mobile, @Field("oemCode") String oemCode);


    /**
     * Returns CustLoginVo, the type the login and register calls return, rather than CustomerVo.
     */
    @GET("/api/base/uc/getCustomerByOpenId")
    Observable<DataValue<CustLoginVo>> getCustomerByOpenIdFromUcBase(@Query("openId") String openId,
                                                                     @Query("oemCode") String oemCode);


    /**
     * Device read through the devicePriv group. getHealthDeviceByGlobalIdFromDeviceHealth returns
     * the same DeviceVo type under the health device route.
     */
    @GET("/api/base/finger/devicePriv/getDeviceByGlobalId")
    Observable<DataValue<DeviceVo>> getDeviceByGlobalIdFromDevicePrivFinger(@Query("deviceGlobalId") String deviceGlobalId);


    /**
     * isAll is a String flag, not a boolean, so the caller picks its literal value. If it is null,
     * only deviceGlobalId reaches the query.
     */
    @GET("/api/base/finger/userDevice/getDeviceCmdList")
    Observable<DataListValue<DeviceCmdVo>> getDeviceCmdListFromUserDeviceFinger(@Query("isAll") String isAll,
                                                                              @Query("deviceGlobalId") String deviceGlobalId);


    /**
     * Every argument is a filter. The String filters can be left out by passing null, but
     * sortIndex is a primitive int and is always sent, so 0 goes out as sortIndex=0 rather than
     * meaning no filter.
     */
    @GET("/api/base/finger/deviceRegister/getDeviceTypeList")
    Observable<DataListValue<DeviceTypeVo>> getDeviceTypeListFromDeviceRegisterFinger(@Query("id") String id,
                                                                                      @Query("parentCode") String parentCode,
                                                                                      @Query("name") String name,
                                                                                      @Query("code") String code,
                                                                                      @Query("icon") String icon,
                                                                                      @Query("sortIndex") int sortIndex);


    /**
     * Returns DeviceUserVo entries for one customer. getUserDeviceTagsListFromUserDeviceFinger
     * takes the same parameter and returns the same element type.
     */
    @GET("/api/base/finger/userDevice/getDeviceUserList")
    Observable<DataListValue<DeviceUserVo>> getDeviceUserListFromUserDeviceFinger(@Query("custGlobalId") String custGlobalId);


    /**
     * setDiseaseFromHealthDetectSetupBase, on the same route group, takes this custGlobalId
     * together with two flags. This read returns a SpecialDiseaseVo.
     */
    @GET("/api/base/healthDetectSetup/getDisease")
    Observable<DataValue<SpecialDiseaseVo>> getDiseaseFromHealthDetectSetupBase(@Query("custGlobalId") String custGlobalId);


    /**
     * The query key is roomLaber, spelled differently from the roomLabel field of the register
     * calls. The server sees the annotation string, so it must stay exactly as written.
     */
    @GET("/api/base/finger/userDevice/getFamilyAreaHumiture")
    Observable<DataValue<FamilyAreaHumitureVo>> getFamilyAreaHumitureFromUserDeviceFinger(@Query("familyId") String familyId,
                                                                                          @Query("roomLaber") String roomLaber);


    /**
     * Finds one family by project code, project id and house number. Any of the three that is null
     * is dropped from the query.
     */
    @GET("/api/base/finger/familyUser/getFamily")
    Observable<DataValue<FamilyVo>> getFamilyFromFamilyUserFinger(@Query("projectCode") String projectCode,
                                                                  @Query("projectId") String projectId,
                                                                  @Query("houseNum") String houseNum);


    /**
     * Reads one alarm by id with a POST form body, unlike most single-item reads in this
     * interface, which use GET.
     */
    @POST("/api/base/finger/fire/getFireAlarm")
    @FormUrlEncoded
    Observable<DataValue<AlarmVo>> getFireAlarmFromFireFinger(@Field("id") String id);


    /**
     * Paged by page and row, not page and pageSize. For example, page 2 with row 20 sends
     * page=2&row=20 in the body, and the reply comes in the paged DataPageValue wrapper.
     */
    @POST("/api/base/finger/fire/getFireAlarmList")
    @FormUrlEncoded
    Observable<DataPageValue<AlarmVo>> getFireAlarmListFromFireFinger(@Field("projectId") String projectId,
                                                                      @Field("houseNum") String houseNum,
                                                                      @Field("page") int page,
                                                                      @Field("row") int row,
                                                                      @Field("type") String type);

    /**
     * 获取省市区列表
     * @param parentId  查询父级id
     * @param parentCode  查询父级编码
     * @return
     */
    @GET("/api/base/addr/getGovAreaList")
    Observable<DataListValue<GovAreaVo>> getGovAreaListFromAddrBase(@Query("parentId") String parentId,
                                                                    @Query("parentCode") String parentCode);


    /**
     * Shares the getGovAreaList name with the addr-group method above, but sits under common, is
     * keyed by groupCode, and returns SysDictVo entries like listSysDictFromCommonBase.
     */
    @GET("/api/base/common/getGovAreaList")
    Observable<DataListValue<SysDictVo>> getGovAreaListFromCommonBase(@Query("groupCode") String groupCode);

    /**
     * isCache is a primitive int flag, so it is always in the query; passing 0 still adds
     * isCache=0.
     */
    @GET("/api/base/addr/getGovByCode")
    Observable<DataValue<GovAreaVo>> getGovByCodeFromAddrBase(@Query("code") String code,
                                                              @Query("isCache") int isCache);

    /**
     * Health-route counterpart of getDeviceByGlobalIdFromDevicePrivFinger, returning the same
     * DeviceVo type.
     */
    @GET("/api/base/finger/health/device/getHealthDeviceByGlobalId")
    Observable<DataValue<DeviceVo>> getHealthDeviceByGlobalIdFromDeviceHealth(@Query("deviceGlobalId") String deviceGlobalId);


    /**
     * Returns a HeartRateVo. setHeartRateFromHealthDetectSetupBase sends min and max as Strings
     * for the same custGlobalId.
     */
    @GET("/api/base/healthDetectSetup/getHeartRate")
    Observable<DataValue<HeartRateVo>> getHeartRateFromHealthDetectSetupBase(@Query("custGlobalId") String custGlobalId);

    /**
     * type chooses which standard comes back. It is a free String with no enum on the client, so
     * any value reaches the server unchecked.
     */
    @GET("/api/base/healthDetect/getJudgmentStandard")
    Observable<DataValue<JudgmentStandardVo>> getJudgmentStandardFromHealthDetectBase(@Query("custGlobalId") String custGlobalId,
                                                                                      @Query("type") String type);


    /**
     * Single-scene read by id as a query value. The delete and trigger calls send the same id as a
     * form field.
     */
    @GET("/api/base/scene/getLinkageScene")
    Observable<DataValue<LinkageSceneVo>> getLinkageSceneFromSceneBase(@Query("id") String id);


    /**
     * A read sent as a POST with one field. It returns every UserDiseaseVo for the customer in the
     * list wrapper.
     */
    @POST("/api/base/userDisease/getListUserDisease")
    @FormUrlEncoded
    Observable<DataListValue<UserDiseaseVo>> getListUserDiseaseFromUserDiseaseBase(@Field("custGlobalId") String custGlobalId);


    /**
     * Pages with currPage and pageSize but returns the list wrapper, not the paged DataPageValue
     * wrapper.
     */
    @GET("/api/base/finger/userDevice/getLockOpenLog")
    Observable<DataListValue<LockOpenLogVo>> getLockOpenLogFromUserDeviceFinger(@Query("custGlobalId") String custGlobalId,
                                                                                 @Query("currPage") int currPage,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * Read sent as a POST, keyed by customer and activityCode. drawLottoryResultFromActivityFinger
     * instead takes an activityUserId.
     */
    @POST("/api/base/finger/activity/getLottoryResult")
    @FormUrlEncoded
    Observable<DataValue<LottoryVo>> getLottoryResultFromActivityFinger(@Field("custGlobalId") String custGlobalId,
                                                                         @Field("activityCode") String activityCode);

    /**
     * Single read by id. deleteMorningCallFromUcBase names the same kind of key morningCallId.
     */
    @GET("/api/base/uc/getMorningCallById")
    Observable<DataValue<MorningCallVo>> getMorningCallByIdFromUcBase(@Query("id") String id);


    /**
     * pageSize comes before currPage here, the reverse of calls such as
     * getLockOpenLogFromUserDeviceFinger. So a call written as (familyId, 1, 20) asks for page 20
     * with one item per page.
     */
    @GET("/api/base/uc/getMorningCallListByfamilyId")
    Observable<DataListValue<MorningCallVo>> getMorningCallListByfamilyIdFromUcBase(@Query("familyId") String familyId,
                                                                                    @Query("pageSize") int pageSize,
                                                                                     @Query("currPage") int currPage);


    /**
     * Same pageSize-then-currPage order as the family variant above, keyed by custGlobalId instead
     * of familyId.
     */
    @GET("/api/base/uc/getMorningCallList")
    Observable<DataListValue<MorningCallVo>> getMorningCallListFromUcBase(@Query("custGlobalId") String custGlobalId,
                                                                          @Query("pageSize") int pageSize,
                                                                           @Query("currPage") int currPage);


    /**
     * Despite Page in its name, it returns one PushedMsgVo for a single pushedMsgId. The paged
     * listing is the next method.
     */
    @GET("/api/base/uc/getPagePushedMsg")
    Observable<DataValue<PushedMsgVo>> getPagePushedMsgFromUcBase(@Query("pushedMsgId") String pushedMsgId);


    /**
     * Returns the paged DataPageValue, again with pageSize before currPage, so (id, 10, 1) means
     * ten items on page one.
     */
    @GET("/api/base/uc/getPagePushedMsgList")
    Observable<DataPageValue<PushedMsgVo>> getPagePushedMsgListFromUcBase(@Query("custGlobalId") String custGlobalId,
                                                                           @Query("pageSize") int pageSize,
                                                                            @Query("currPage") int currPage);


    /**
     * GET twin of loadProjectAddrByProjectCodeFromAddrBase, which sends the same projectCode as a
     * POST form field and returns the same ProjectAddrVo.
     */
    @GET("/api/base/addr/getProjectAddrByProjectCode")
    Observable<DataValue<ProjectAddrVo>> getProjectAddrByProjectCodeFromAddrBase(@Query("projectCode") String projectCode);
    /**
     * 获取中国所有省份
     * @return
     */
    @GET("/api/base/addr/getProvinceOfChina")
    Observable<DataListValue<GovAreaVo>> getProvinceOfChinaFromAddrBase();


    /**
     * width and page are Strings, not numbers, so the caller formats them. The payload is a single
     * String.
     */
    @GET("/api/base/uc/getQrByMini")
    Observable<DataValue<String>> getQrByMiniFromUcBase(@Query("oemCode") String oemCode,
                                                        @Query("scene") String scene,
                                                        @Query("width") String width,
                                                        @Query("page") String page);


    /**
     * Two separate ints, number and num, sit between codeList and level, and all three ints are
     * always sent. Java checks only their types, so (codes, 5, 3, ...) sends number=5 and num=3
     * whichever was meant. codeList is one String holding whatever list encoding the caller
     * builds.
     */
    @POST("/api/base/finger/activity/getRandomResult")
    @FormUrlEncoded
    Observable<DataListValue<String>> getRandomResultFromActivityFinger(@Field("codeList") String codeList,
                                                                        @Field("number") int number,
                                                                         @Field("num") int num, @Field("level") int level,
                                                                        @Field("activityCode") String activityCode);


    /**
     * Keyed by the level and activityCode pair also used by deleteRandomResultFromActivityFinger
     * and saveRandomResultFromActivityFinger. It returns ActivityRewardLevelVo entries.
     */
    @POST("/api/base/finger/activity/getRandomResultList")
    @FormUrlEncoded
    Observable<DataListValue<ActivityRewardLevelVo>> getRandomResultListFromActivityFinger(@Field("level") int level,
                                                                                            @Field("activityCode") String activityCode);


    /**
     * Single activityCode field, sent by POST, returning ActivityUserVo entries in the list
     * wrapper.
     */
    @POST("/api/base/finger/activity/getResultDataList")
    @FormUrlEncoded
    Observable<DataListValue<ActivityUserVo>> getResultDataListFromActivityFinger(@Field("activityCode") String activityCode);


    /**
     * The goal comes back as a String, matching setStepGoalFromHealthDetectSetupBase, which sends
     * it as a String field named goal. Nothing in this interface parses it as a number.
     */
    @GET("/api/base/healthDetectSetup/getStepGoal")
    Observable<DataValue<String>> getStepGoalFromHealthDetectSetupBase(@Query("custGlobalId") String custGlobalId);


    /**
     * Takes no arguments. The server time comes back as a String whose format this signature does
     * not fix.
     */
    @GET("/api/base/common/getSysCurrentTime")
    Observable<DataValue<String>> getSysCurrentTimeFromCommonBase();


    /**
     * Parameterless GET returning every SmsTemplateVo in the list wrapper.
     */
    @GET("/api/base/sms/getTemplates")
    Observable<DataListValue<SmsTemplateVo>> getTemplatesFromSmsBase();


    /**
     * Same gateWayId-keyed, raw-List shape as getAppHistoryListFromFireFinger, under a separate
     * route.
     */
    @GET("/api/base/finger/fire/getTvHistoryList")
    Observable<DataValue<List>> getTvHistoryListFromFireFinger(@Query("gateWayId") String gateWayId);


    /**
     * Keyed by userId rather than by a custGlobalId or mobile.
     */
    @GET("/api/base/uc/getUserById")
    Observable<DataValue<UserVo>> getUserByIdFromUcBase(@Query("userId") String userId);


    /**
     * GET form of getCustomerByMobileFromUcBase, with the same pair and the same UserVo payload.
     */
    @GET("/api/base/uc/getUserByMobile")
    Observable<DataValue<UserVo>> getUserByMobileFromUcBase(@Query("mobile") String mobile,
                                                            @Query("oemCode") String oemCode);


    /**
     * Spans all of a customer's families, so unlike listUserDeviceFromUserDeviceFinger it takes no
     * familyId. type narrows the result and is dropped when null.
     */
    @GET("/api/base/finger/userDevice/getUserDeviceListByAllFamily")
    Observable<DataListValue<FamilyDeviceVo>> getUserDeviceListByAllFamilyFromUserDeviceFinger(@Query("custGlobalId") String custGlobalId,
                                                                                          @Query("type") String type);


    /**
     * Takes the same custGlobalId and returns the same DeviceUserVo element type as
     * getDeviceUserListFromUserDeviceFinger.
     */
    @GET("/api/base/finger/userDevice/getUserDeviceTagsList")
    Observable<DataListValue<DeviceUserVo>> getUserDeviceTagsListFromUserDeviceFinger(@Query("custGlobalId") String custGlobalId);


    /**
     * stime and etime are longs and always sent, so 0 goes out literally rather than meaning no
     * bound; their unit is not fixed here. pageSize again comes before currPage. operName is the
     * same key that saveUserRunDataFromUcBase writes with.
     */
    @GET("/api/base/uc/getUserRunDataList")
    Observable<DataPageValue<UserRunDataVo>> getUserRunDataListFromUcBase(@Query("custGlobalId") String custGlobalId,
                                                                           @Query("operName") String operName,
                                                                           @Query("stime") long stime,
                                                                           @Query("etime") long etime,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("currPage") int currPage);


    /**
     * Unlike sendFromSmsBase, it returns a DataValue<String>. verifySmsCodeFromSmsBase later takes
     * the same phoneNum and action fields together with a code.
     */
    @POST("/api/base/sms/getVerifyCode")
    @FormUrlEncoded
    Observable<DataValue<String>> getVerifyCodeFromSmsBase(@Field("phoneNum") String phoneNum,
                                                           @Field("action") String action,
                                                           @Field("oemCode") String oemCode);


    /**
     * All four filters are Strings that are omitted when null. rptVoiceMessageFromCommonBase
     * writes the same busiType, senderId, receiveId and recFamilyId fields.
     */
    @GET("/api/base/common/getVoiceMessageList")
    Observable<DataListValue<VoiceMessageVo>> getVoiceMessageListFromCommonBase(@Query("recFamilyId") String recFamilyId,
                                                                                @Query("senderId") String senderId,
                                                                                @Query("receiveId") String receiveId,
                                                                                @Query("busiType") String busiType);

    /**
     * Sends a single code field and receives a WeChatAccessToken payload.
     */
    @POST("/api/base/userLogin/getWechatAccessToken")
    @FormUrlEncoded
    Observable<DataValue<WeChatAccessToken>> getWechatAccessTokenFromUserLoginBase(@Field("code") String code);


    /**
     * url travels as a query value, so Retrofit percent-encodes its own '?', '&' and '='. The
     * server receives it as one parameter rather than as extra query fields.
     */
    @GET("/api/base/wechat/getWxJSSDKConfig")
    Observable<DataValue<WxJsSdkConfigVo>> getWxJSSDKConfigFromWechatBase(@Query("url") String url,
                                                                          @Query("oemCode") String oemCode);


    /**
     * Same one-field shape as agreeFamilyJoinFromFamilyUserFinger on a different route.
     */
    @POST("/api/base/finger/familyUser/ignoreFamilyJoin")
    @FormUrlEncoded
    Observable<ReturnValue> ignoreFamilyJoinFromFamilyUserFinger(@Field("familyJoinId") String familyJoinId);

    /**
     * releaseId is a primitive long and always sent. Every subscription posts again, so
     * resubscribing the same Observable counts twice.
     */
    @POST("/api/base/common/incrAppDownloadNum")
    @FormUrlEncoded
    Observable<ReturnValue> incrAppDownloadNumFromCommonBase(@Field("releaseId") long releaseId);


    /**
     * Five fields and neither a verification code nor an oemCode, unlike
     * indepRegisterFingerFromUcBase below. It returns a CustomerVo.
     */
    @POST("/api/base/uc/indepLYRegisterFinger")
    @FormUrlEncoded
    Observable<DataValue<CustomerVo>> indepLYRegisterFingerFromUcBase(@Field("mobile") String mobile,
                                                                      @Field("password") String password,
                                                                      @Field("mobileId") String mobileId,
                                                                      @Field("mobileModel") String mobileModel,
                                                                      @Field("appVersion") String appVersion);


    /**
     * isHave is the only primitive among the ten fields. It is always sent, even when Strings such
     * as avatarUrl or nickName are null and left out.
     */
    @POST("/api/base/uc/indepRegisterFinger")
    @FormUrlEncoded
    Observable<DataValue<CustomerVo>> indepRegisterFingerFromUcBase(@Field("mobile") String mobile,
                                                                    @Field("password") String password,
                                                                    @Field("verifyCode") String verifyCode,
                                                                    @Field("mobileId") String mobileId,
                                                                    @Field("mobileModel") String mobileModel,
                                                                    @Field("appVersion") String appVersion,
                                                                    @Field("oemCode") String oemCode,
                                                                    @Field("avatarUrl") String avatarUrl,
                                                                    @Field("nickName") String nickName,
                                                                    @Field("isHave") int isHave);

    /**
     * Boxed Boolean payload keyed by account, accountType and oemCode. isUserExistFromUcBase asks
     * from mobile and oemCode only.
     */
    @GET("/api/base/userLogin/isExistUserByAccount")
    Observable<DataValue<Boolean>> isExistUserByAccountFromUserLoginBase(@Query("account") String account,
                                                                         @Query("accountType") String accountType,
                                                                         @Query("oemCode") String oemCode);

    /**
     * Two-value GET returning a boxed Boolean, which may be null. Check it before unboxing.
     */
    @GET("/api/base/uc/isUserExist")
    Observable<DataValue<Boolean>> isUserExistFromUcBase(@Query("mobile") String mobile,
                                                         @Query("oemCode") String oemCode);


    /**
     * Its user key is named userGlobalId, not custGlobalId. listDeviceActivateFromDevicePrivFinger
     * takes the same two parameters and returns the same DevicePrivMsgVo type.
     */
    @GET("/api/base/finger/devicePriv/listAllDevice")
    Observable<DataListValue<DevicePrivMsgVo>> listAllDeviceFromDevicePrivFinger(@Query("familyId") String familyId,
                                                                                  @Query("userGlobalId") String userGlobalId);


    /**
     * List form of the advert lookups, filtered by appCode and projectCode. The tvbox and applet
     * routes follow with identical parameters.
     */
    @GET("/api/base/finger/appAdv/listAppAdvByAppCodeAndProjectCode")
    Observable<DataListValue<AppAdvVo>> listAppAdvByAppCodeAndProjectCodeFromAppAdvFinger(@Query("appCode") String appCode,
                                                                                          @Query("projectCode") String projectCode);


    /**
     * tvbox/appAdv route of the same appCode and projectCode list query.
     */
    @GET("/api/base/tvbox/appAdv/listAppAdvByAppCodeAndProjectCode")
    Observable<DataListValue<AppAdvVo>> listAppAdvByAppCodeAndProjectCodeFromAppAdvTvbox(@Query("appCode") String appCode,
                                                                                         @Query("projectCode") String projectCode);


    /**
     * finger/appletAdv route of the same list query.
     */
    @GET("/api/base/finger/appletAdv/listAppAdvByAppCodeAndProjectCode")
    Observable<DataListValue<AppAdvVo>> listAppAdvByAppCodeAndProjectCodeFromAppletAdvFinger(@Query("appCode") String appCode,
                                                                                              @Query("projectCode") String projectCode);


    /**
     * Adds a position filter to the appCode and projectCode pair. A null position is omitted,
     * which gives the same query shape as the ByAppCodeAndProjectCode lookup on a different path.
     */
    @GET("/api/base/finger/appAdv/listAppAdv")
    Observable<DataListValue<AppAdvVo>> listAppAdvFromAppAdvFinger(@Query("appCode") String appCode,
                                                                   @Query("projectCode") String projectCode,
                                                                   @Query("position") String position);


    /**
     * tvbox route of the position-filtered list, with the same three query values.
     */
    @GET("/api/base/tvbox/appAdv/listAppAdv")
    Observable<DataListValue<AppAdvVo>> listAppAdvFromAppAdvTvbox(@Query("appCode") String appCode,
                                                                  @Query("projectCode") String projectCode,
                                                                  @Query("position") String position);


    /**
     * Applet route of the position-filtered list, with the same three query values.
     */
    @GET("/api/base/finger/appletAdv/listAppAdv")
    Observable<DataListValue<AppAdvVo>> listAppAdvFromAppletAdvFinger(@Query("appCode") String appCode,
                                                                      @Query("projectCode") String projectCode,
                                                                      @Query("position") String position);


    /**
     * GET that sends the full five-value shortcut shape as query filters. id and seq are
     * primitives and always appear, for example id=0&seq=0 when zeros are passed, while null
     * Strings are left out.
     */
    @GET("/api/base/common/listAppShortcutByUserGlobalId")
    Observable<DataListValue<AppShortcutVo>> listAppShortcutByUserGlobalIdFromCommonBase(@Query("id") long id,
                                                                                         @Query("userGlobalId") String userGlobalId,
                                                                                         @Query("shortcutId") String shortcutId,
                                                                                         @Query("type") String type,
                                                                                          @Query("seq") int seq);


    /**
     * Family-wide form of getBoxRunStatusFromDeviceStatusFinger, with the same BoxRunStatusVo
     * element type.
     */
    @GET("/api/base/finger/deviceStatus/listBoxRunStatusByFamilyId")
    Observable<DataListValue<BoxRunStatusVo>> listBoxRunStatusByFamilyIdFromDeviceStatusFinger(@Query("familyId") String familyId);


    /**
     * Returns AppModuleCustomVo entries. saveUserModuleListFromModuleBase writes for the same
     * custGlobalId and appCode.
     */
    @GET("/api/base/module/listCustomModule")
    Observable<DataListValue<AppModuleCustomVo>> listCustomModuleFromModuleBase(@Query("custGlobalId") String custGlobalId,
                                                                           @Query("oemCode") String oemCode,
                                                                            @Query("appCode") String appCode);


    /**
     * Adds repeaterGlobalId to the customer and family keys.
     * listDeviceRepeaterFromDeviceRepeaterFinger reads with a single globalId instead.
     */
    @GET("/api/base/finger/deviceRepeater/listDevice4Repeater")
    Observable<DataListValue<DeviceVo>> listDevice4RepeaterFromDeviceRepeaterFinger(@Query("custGlobalId") String custGlobalId,
                                                                                  @Query("repeaterGlobalId") String repeaterGlobalId,
                                                                                  @Query("familyId") String familyId);


    /**
     * Same userGlobalId-keyed shape and DevicePrivMsgVo result as
     * listAllDeviceFromDevicePrivFinger.
     */
    @GET("/api/base/finger/devicePriv/listDeviceActivate")
    Observable<DataListValue<DevicePrivMsgVo>> listDeviceActivateFromDevicePrivFinger(@Query("familyId") String familyId,
                                                                                        @Query("userGlobalId") String userGlobalId);


    /**
     * Lists DeviceVo entries for a customer within one family, under the repeater route group.
     */
    @GET("/api/base/finger/deviceRepeater/listDeviceByCustGlobalId")
    Observable<DataListValue<DeviceVo>> listDeviceByCustGlobalIdFromDeviceRepeaterFinger(@Query("custGlobalId") String custGlobalId,
                                                                                         @Query("familyId") String familyId);


    /**
     * One globalId query value, returning DeviceVo entries.
     */
    @GET("/api/base/finger/deviceRepeater/listDeviceRepeater")
    Observable<DataListValue<DeviceVo>> listDeviceRepeaterFromDeviceRepeaterFinger(@Query("globalId") String globalId);


    /**
     * The element type is RoomLabelVo rather than a device type, although the route names devices
     * and commands.
     */
    @GET("/api/base/finger/userDevice/listFamilyDevicesAndCmd")
    Observable<DataListValue<RoomLabelVo>> listFamilyDevicesAndCmdFromUserDeviceFinger(@Query("familyId") String familyId,
                                                                                        @Query("custGlobalId") String custGlobalId);


    /**
     * Takes familyId and custGlobalId. myFamilyJoinFromFamilyUserFinger returns the same
     * FamilyJoinDetailVo element type from custGlobalId alone.
     */
    @GET("/api/base/finger/familyUser/listFamilyJoin")
    Observable<DataListValue<FamilyJoinDetailVo>> listFamilyJoinFromFamilyUserFinger(@Query("familyId") String familyId,
                                                                                   @Query("custGlobalId") String custGlobalId);


    /**
     * familyId-keyed counterpart of findFamilyMembersFromFamilyUserFinger.
     */
    @GET("/api/base/finger/familyUser/listFamilyMembers")
    Observable<DataListValue<FamilyMemberVo>> listFamilyMembersFromFamilyUserFinger(@Query("familyId") String familyId);


    /**
     * Returns HealthDetectMsgVo entries for one customer.
     * receiveHealthDetectMsgFromHealthDetectRptBase is a POST of custGlobalId, userId and busiId.
     */
    @GET("/api/base/finger/healthDetectQuery/listHealthDetectMsg4UnReceive")
    Observable<DataListValue<HealthDetectMsgVo>> listHealthDetectMsg4UnReceiveFromHealthDetectQueryFinger(@Query("custGlobalId") String custGlobalId);


    /**
     * Lists DeviceVo entries for a customer under the health device route.
     */
    @GET("/api/base/finger/health/device/listHealthDevice")
    Observable<DataListValue<DeviceVo>> listHealthDeviceFromDeviceHealth(@Query("custGlobalId") String custGlobalId);


    /**
     * Single oemCode query returning TenantLiveVo entries.
     */
    @GET("/api/base/finger/tenant/listOemLive")
    Observable<DataListValue<TenantLiveVo>> listOemLiveFromTenantFinger(@Query("oemCode") String oemCode);


    /**
     * oem， 产品模块列表
     *
     * @param oemCode      oem编码
     * @param appCode      产品编码
     *  @param custGlobalId  客户端用户globalId
     * @param terminalType  终端类型 ANDROID_MOBILE 安卓手机端 ANDROID_TVBOX TV安卓版 APP_FINGER APP_TVBOX app端做到了TVBOX模块 APP_MOBILE
     *                     sys_group==TERMINAL_TYPE 字典数据
     * @return 返回的是oem模块列表的，是oem的
     */
    @GET("/api/base/module/listOemModuleByOemCodeAndAppCodeAndCust")
    Observable<DataListValue<AppModuleOemVo>> listOemModuleByOemCodeAndAppCodeAndCustFromModuleBase(@Query("oemCode") String oemCode,
                                                                                                    @Query("appCode") String appCode,
                                                                                                    @Query("custGlobalId") String custGlobalId,
                                                                                                    @Query("terminalType") String terminalType);

    /**
     * oem， 产品模块列表
     *
     * @param oemCode      oem编码
     * @param appCode      产品编码
     *  @param custGlobalId  客户端用户globalId
     * @param terminalType  终端类型 ANDROID_MOBILE 安卓手机端 ANDROID_TVBOX TV安卓版 APP_FINGER APP_TVBOX app端做到了TVBOX模块 APP_MOBILE
     *                     sys_group==TERMINAL_TYPE 字典数据
     * @return 返回的是oem模块列表的，是oem的
     */
    @GET("/api/base/module/listOemModuleByOemCodeAndAppCode")
    Observable<DataListValue<AppModuleOemVo>> listOemModuleByOemCodeAndAppCodeFromModuleBase(@Query("oemCode") String oemCode,
                                                                                                    @Query("appCode") String appCode,
                                                                                                    @Query("custGlobalId") String custGlobalId,
                                                                                                    @Query("terminalType") String terminalType);


    /**
     * GET twin of loadlistProjectAddrByStreetCodeFromAddrBase, which posts the same streetCode.
     */
    @GET("/api/base/addr/listProjectAddrByStreetCode")
    Observable<DataListValue<ProjectAddrVo>> listProjectAddrByStreetCodeFromAddrBase(@Query("streetCode") String streetCode);


    /**
     * The same groupCode shape as getGovAreaListFromCommonBase, returning SysDictVo entries.
     */
    @GET("/api/base/common/listSysDict")
    Observable<DataListValue<SysDictVo>> listSysDictFromCommonBase(@Query("groupCode") String groupCode);


    /**
     * paramMap is a single String, so any map must be serialized by the caller before Retrofit
     * percent-encodes it in the query. The payload is a page of raw Lists whose element type
     * callers must cast. page and pageSize are ints and always sent.
     */
    @GET("/api/base/finger/dataTable/listTableValueDataList")
    Observable<DataPageValue<List>> listTableValueDataListFromDataTableFinger(@Query("paramMap") String paramMap,
                                                                              @Query("tableId") String tableId,
                                                                              @Query("page") int page,
                                                                               @Query("pageSize") int pageSize);


    /**
     * emptyParent, isCmd, isPriv and isActivate are String flags, each dropped when null, so a
     * caller can send any subset of them.
     */
    @GET("/api/base/finger/userDevice/listUserDevice")
    Observable<DataListValue<FamilyDeviceVo>> listUserDeviceFromUserDeviceFinger(@Query("familyId") String familyId,
                                                                                @Query("custGlobalId") String custGlobalId,
                                                                                @Query("emptyParent") String emptyParent,
                                                                                @Query("isCmd") String isCmd,
                                                                                @Query("isPriv") String isPriv,
                                                                                @Query("isActivate") String isActivate);


    /**
     * Returns FamilyDeviceVo entries, the same element type as listUserDeviceFromUserDeviceFinger,
     * but takes only family and customer.
     */
    @GET("/api/base/scene/listUserLinkageSceneDevice")
    Observable<DataListValue<FamilyDeviceVo>> listUserLinkageSceneDeviceFromSceneBase(@Query("familyId") String familyId,
                                                                                     @Query("custGlobalId") String custGlobalId);


    /**
     * 返回当前用户的模块开和关状态列表
     *
     * @param custGlobalId  客户端用户globalId
     * @param oemCode        oem编码
     * @param appCode        产品编码
     * @param terminalType  终端类型 ANDROID_MOBILE 安卓手机端 ANDROID_TVBOX TV安卓版 APP_FINGER APP_TVBOX app端做到了TVBOX模块 APP_MOBILE
     *                     sys_group==TERMINAL_TYPE 字典数据
     * @return  返回的都是user里面的
     */
    @GET("/api/base/module/listUserModuleByOemCodeAndAppCodeAndCust")
    Observable<DataValue<AppModuleOemAndUserCompVo>> listUserModuleByOemCodeAndAppCodeAndCustFromModuleBase(
            @Query("custGlobalId") String custGlobalId,
            @Query("oemCode") String oemCode,
            @Query("appCode") String appCode,
            @Query("terminalType") String terminalType);


    /**
     * POST returning a CustLoginVo for a custGlobalId and oemCode, without any credential fields.
     */
    @POST("/api/base/uc/loadCustLogin")
    @FormUrlEncoded
    Observable<DataValue<CustLoginVo>> loadCustLoginFromUcBase(@Field("custGlobalId") String custGlobalId,
                                                               @Field("oemCode") String oemCode);


    /**
     * POST twin of getGovAreaListFromAddrBase, with the same parentId and parentCode sent as form
     * fields.
     */
    @POST("/api/base/addr/loadGovAreaList")
    @FormUrlEncoded
    Observable<DataListValue<GovAreaVo>> loadGovAreaListFromAddrBase(@Field("parentId") String parentId,
                                                                     @Field("parentCode") String parentCode);


    /**
     * Has the filters of loadScenes4FamilyFromSceneBase plus sceneType. exclusiveSleep and
     * exclusiveDefault are String flags, omitted when null.
     */
    @GET("/api/base/scene/loadProgramScenes4Family")
    Observable<DataListValue<SceneVo>> loadProgramScenes4FamilyFromSceneBase(@Query("familyId") String familyId,
                                                                            @Query("sceneType") String sceneType,
                                                                              @Query("exclusiveSleep") String exclusiveSleep,
                                                                              @Query("exclusiveDefault") String exclusiveDefault);


    /**
     * POST twin of getProjectAddrByProjectCodeFromAddrBase.
     */
    @POST("/api/base/addr/loadProjectAddrByProjectCode")
    @FormUrlEncoded
    Observable<DataValue<ProjectAddrVo>> loadProjectAddrByProjectCodeFromAddrBase(@Field("projectCode") String projectCode);


    @POST("/api/base/addr/loadProvinceOfChina")
    Observable<DataListValue<GovAreaVo>> loadProvinceOfChinaFromAddrBase();


    /**
     * familyId plus two String flags, returning SceneVo entries. The program variant above adds
     * sceneType.
     */
    @GET("/api/base/scene/loadScenes4Family")
    Observable<DataListValue<SceneVo>> loadScenes4FamilyFromSceneBase(@Query("familyId") String familyId,
                                                                      @Query("exclusiveSleep") String exclusiveSleep,
                                                                       @Query("exclusiveDefault") String exclusiveDefault);


    /**
     * POST twin of listProjectAddrByStreetCodeFromAddrBase.
     */
    @POST("/api/base/addr/loadlistProjectAddrByStreetCode")
    @FormUrlEncoded
    Observable<DataListValue<ProjectAddrVo>> loadlistProjectAddrByStreetCodeFromAddrBase(@Field("streetCode") String streetCode);


    /**
     * Thirteen fields, with loginType the only primitive, always sent and always last. The run
     * from mobileId through ip repeats in the same order in loginBySmsCode, loginByWechat and both
     * register calls, so one helper can fill it for all five.
     */
    @POST("/api/base/userLogin/loginByPassword")
    @FormUrlEncoded
    Observable<DataValue<CustLoginVo>> loginByPasswordFromUserLoginBase(@Field("account") String account,
                                                                       @Field("accountType") String accountType,
                                                                       @Field("password") String password,
                                                                       @Field("oemCode") String oemCode,
                                                                       @Field("mobileId") String mobileId,
                                                                       @Field("mobileModel") String mobileModel,
                                                                       @Field("appVersion") String appVersion,
                                                                       @Field("appCode") String appCode,
                                                                       @Field("appType") String appType,
                                                                       @Field("clientId") String clientId,
                                                                       @Field("mac") String mac,
                                                                       @Field("ip") String ip,
                                                                        @Field("loginType") int loginType);

    /**
     * mobile and smsCode take the place of account, accountType and password. That leaves twelve
     * fields, with loginType still last and always sent.
     */
    @POST("/api/base/userLogin/loginBySmsCode")
    @FormUrlEncoded
    Observable<DataValue<CustLoginVo>> loginBySmsCodeFromUserLoginBase(@Field("mobile") String mobile,
                                                                       @Field("smsCode") String smsCode,
                                                                       @Field("oemCode") String oemCode,
                                                                       @Field("mobileId") String mobileId,
                                                                       @Field("mobileModel") String mobileModel,
                                                                       @Field("appVersion") String appVersion,
                                                                       @Field("appCode") String appCode,
                                                                       @Field("appType") String appType,
                                                                       @Field("clientId") String clientId,
                                                                       @Field("mac") String mac,
                                                                       @Field("ip") String ip,
                                                                       @Field("loginType") int loginType);

    /**
     * Identifies the user by openid, unionid and account, all lower-case names that must match the
     * server exactly. No password is sent.
     */
    @POST("/api/base/userLogin/loginByWechat")
    @FormUrlEncoded
    Observable<DataValue<CustLoginVo>> loginByWechatFromUserLoginBase(@Field("openid") String openid,
                                                                      @Field("unionid") String unionid,
                                                                      @Field("account") String account,
                                                                      @Field("oemCode") String oemCode,
                                                                      @Field("mobileId") String mobileId,
                                                                      @Field("mobileModel") String mobileModel,
                                                                      @Field("appVersion") String appVersion,
                                                                      @Field("appCode") String appCode,
                                                                      @Field("appType") String appType,
                                                                      @Field("clientId") String clientId,
                                                                      @Field("mac") String mac,
                                                                      @Field("ip") String ip,
                                                                      @Field("loginType") int loginType);


    /**
     * Trades a jsCode and oemCode for a CustLoginVo. wxProgramLoginFromUcBase has the identical
     * signature on another route.
     */
    @POST("/api/base/uc/miniProgramLogin")
    @FormUrlEncoded
    Observable<DataValue<CustLoginVo>> miniProgramLoginFromUcBase(@Field("jsCode") String jsCode, @Field("oemCode") String oemCode);


    /**
     * height, weight and step are doubles and age an int, so all four are always sent and cannot
     * be skipped the way null Strings can. Retrofit's default string conversion turns 170 into
     * "170.0".
     */
    @POST("/api/base/uc/modifyCust")
    @FormUrlEncoded
    Observable<ReturnValue> modifyCustFromUcBase(@Field("custGlobalId") String custGlobalId,
                                                 @Field("nickName") String nickName,
                                                 @Field("avatarUrl") String avatarUrl,
                                                 @Field("email") String email,
                                                 @Field("sex") String sex,
                                                 @Field("maritalStatus") String maritalStatus,
                                                 @Field("height") double height,
                                                 @Field("weight") double weight,
                                                 @Field("step") double step,
                                                 @Field("age") int age);


    /**
     * newMobile comes first and oldMobile second, the reverse of the old-then-new order in
     * changePwdFromUcBase. Both are Strings, so a swap compiles.
     */
    @POST("/api/base/uc/modifyMobile")
    @FormUrlEncoded
    Observable<ReturnValue> modifyMobileFromUcBase(@Field("newMobile") String newMobile,
                                                   @Field("oldMobile") String oldMobile);


    /**
     * Takes only custGlobalId, while listFamilyJoinFromFamilyUserFinger also takes familyId. Both
     * return FamilyJoinDetailVo lists.
     */
    @GET("/api/base/finger/familyUser/myFamilyJoin")
    Observable<DataListValue<FamilyJoinDetailVo>> myFamilyJoinFromFamilyUserFinger(@Query("custGlobalId") String custGlobalId);


    /**
     * amount is a double converted with String.valueOf, so 12.5 is sent as "12.5" and 10000000 as
     * "1.0E7". The reply carries a Charge payload.
     */
    @POST("/api/base/pay/obtainPaymentCredentials")
    @FormUrlEncoded
    Observable<DataValue<Charge>> obtainPaymentCredentialsFromPayBase(@Field("channel") String channel,
                                                                      @Field("amount") double amount,
                                                                      @Field("clientIp") String clientIp,
                                                                      @Field("productId") String productId,
                                                                      @Field("oemCode") String oemCode,
                                                                      @Field("orderInfo") String orderInfo,
                                                                      @Field("payTime") String payTime,
                                                                      @Field("boxGlobalId") String boxGlobalId);


    /**
     * Ten String fields, left out of the body when null. wxUserLoginFromUcBase begins with the
     * same ten in the same order, then adds encryptedData, iv and wxtype.
     */
    @POST("/api/base/uc/oemUserRegister")
    @FormUrlEncoded
    Observable<DataValue<CustomerVo>> oemUserRegisterFromUcBase(@Field("oemCode") String oemCode,
                                                                @Field("projectCode") String projectCode,
                                                                @Field("mobile") String mobile,
                                                                @Field("password") String password,
                                                                @Field("verifyCode") String verifyCode,
                                                                @Field("mobileId") String mobileId,
                                                                @Field("mobileModel") String mobileModel,
                                                                @Field("appVersion") String appVersion,
                                                                @Field("jsCode") String jsCode,
                                                                @Field("custGlobalId") String custGlobalId);


    /**
     * Seventeen fields, with amount the only non-String. Its leading fields follow
     * obtainPaymentCredentialsFromPayBase, with goodsTitle and goodsDescribe inserted after
     * amount, and amount uses the same double-to-text conversion.
     */
    @POST("/api/base/pay/payCreate")
    @FormUrlEncoded
    Observable<DataValue<ReturnPayVo>> payCreateFromPayBase(@Field("channel") String channel,
                                                            @Field("amount") double amount,
                                                            @Field("goodsTitle") String goodsTitle,
                                                            @Field("goodsDescribe") String goodsDescribe,
                                                            @Field("clientIp") String clientIp,
                                                            @Field("productId") String productId,
                                                            @Field("oemCode") String oemCode,
                                                            @Field("orderInfo") String orderInfo,
                                                            @Field("payTime") String payTime,
                                                            @Field("boxGlobalId") String boxGlobalId,
                                                            @Field("payType") String payType,
                                                            @Field("tradeType") String tradeType,
                                                            @Field("requestKey") String requestKey,
                                                            @Field("custGlobalId") String custGlobalId,
                                                            @Field("orderId") String orderId,
                                                            @Field("orderIdInfo") String orderIdInfo,
                                                            @Field("trxType") String trxType);


    /**
     * Returns the same ReturnPayVo type as payCreateFromPayBase. amount is a double sent in its
     * decimal form, so 0.01 goes out as "0.01".
     */
    @POST("/api/base/pay/payRefund")
    @FormUrlEncoded
    Observable<DataValue<ReturnPayVo>> payRefundFromPayBase(@Field("orderId") String orderId,
                                                          @Field("goodsId") String goodsId,
                                                          @Field("amount") double amount,
                                                          @Field("description") String description,
                                                          @Field("oemCode") String oemCode,
                                                          @Field("openId") String openId,
                                                          @Field("custGlobalId") String custGlobalId);


    /**
     * Takes the deviceGlobalId of getBoxRunStatusFromDeviceStatusFinger, but as a GET that answers
     * with a bare ReturnValue.
     */
    @GET("/api/base/finger/deviceStatus/pushBoxRunStatus")
    Observable<ReturnValue> pushBoxRunStatusFromDeviceStatusFinger(@Query("deviceGlobalId") String deviceGlobalId);


    /**
     * First of the per-measure paged queries. All take custGlobalId, currentPage and pageSize in
     * that order and return DataPageValue. The page key here is currentPage, not currPage or page
     * as elsewhere.
     */
    @GET("/api/base/healthDetect/queryBloodOxygens")
    Observable<DataPageValue<HealthDetectOnBo2Vo>> queryBloodOxygensFromHealthDetectBase(@Query("custGlobalId") String custGlobalId,
                                                                                         @Query("currentPage") int currentPage,
                                                                                          @Query("pageSize") int pageSize);


    /**
     * Same currentPage and pageSize paging, with a HealthDetectOnBpVo page as the payload.
     */
    @GET("/api/base/healthDetect/queryBloodPressures")
    Observable<DataPageValue<HealthDetectOnBpVo>> queryBloodPressuresFromHealthDetectBase(@Query("custGlobalId") String custGlobalId,
                                                                                           @Query("currentPage") int currentPage,
                                                                                           @Query("pageSize") int pageSize);


    /**
     * Same paging shape, with HealthDetectOnBsVo entries.
     */
    @GET("/api/base/healthDetect/queryBloodSugars")
    Observable<DataPageValue<HealthDetectOnBsVo>> queryBloodSugarsFromHealthDetectBase(@Query("custGlobalId") String custGlobalId,
                                                                                        @Query("currentPage") int currentPage,
                                                                                       @Query("pageSize") int pageSize);


    /**
     * Same paging shape, with HealthDetectOnBtVo entries.
     */
    @GET("/api/base/healthDetect/queryBodyTemps")
    Observable<DataPageValue<HealthDetectOnBtVo>> queryBodyTempsFromHealthDetectBase(@Query("custGlobalId") String custGlobalId,
                                                                                      @Query("currentPage") int currentPage,
                                                                                      @Query("pageSize") int pageSize);


    /**
     * No paging: one custGlobalId returns the whole DetectItemResultVo list.
     */
    @GET("/api/base/healthDetect/queryDetectResultDetail")
    Observable<DataListValue<DetectItemResultVo>> queryDetectResultDetailFromHealthDetectBase(@Query("custGlobalId") String custGlobalId);


    /**
     * Same paging shape, with HealthDetectOnFatVo entries.
     */
    @GET("/api/base/healthDetect/queryFats")
    Observable<DataPageValue<HealthDetectOnFatVo>> queryFatsFromHealthDetectBase(@Query("custGlobalId") String custGlobalId,
                                                                                 @Query("currentPage") int currentPage,
                                                                                  @Query("pageSize") int pageSize);


    /**
     * Keyed by userId rather than custGlobalId, like queryUserDetectResultFromHealthDetectBase.
     */
    @GET("/api/base/healthDetect/queryFinallHealthDetect")
    Observable<DataValue<HealthDetectMsgVo>> queryFinallHealthDetectFromHealthDetectBase(@Query("userId") String userId);


    /**
     * Same paging shape, with HealthDetectOnHrVo entries.
     */
    @GET("/api/base/healthDetect/queryHeartRates")
    Observable<DataPageValue<HealthDetectOnHrVo>> queryHeartRatesFromHealthDetectBase(@Query("custGlobalId") String custGlobalId,
                                                                                      @Query("currentPage") int currentPage,
                                                                                      @Query("pageSize") int pageSize);


    /**
     * type selects the measure as a free String, and the result is an unpaged HealthDetectDataVo
     * list.
     */
    @GET("/api/base/healthDetect/queryLatestPartDetect")
    Observable<DataListValue<HealthDetectDataVo>> queryLatestPartDetectFromHealthDetectBase(@Query("custGlobalId") String custGlobalId,
                                                                                            @Query("type") String type);


    /**
     * familyId-keyed list of DetectResultVo. queryUserDetectResultFromHealthDetectBase returns one
     * of the same type by userId.
     */
    @GET("/api/base/healthDetect/queryMembersDetectResult")
    Observable<DataListValue<DetectResultVo>> queryMembersDetectResultFromHealthDetectBase(@Query("familyId") String familyId);


    /**
     * Same custGlobalId and type shape as queryLatestPartDetectFromHealthDetectBase, on the month
     * route.
     */
    @GET("/api/base/healthDetect/queryThisMonthDetect")
    Observable<DataListValue<HealthDetectDataVo>> queryThisMonthDetectFromHealthDetectBase(@Query("custGlobalId") String custGlobalId,
                                                                                             @Query("type") String type);


    /**
     * Year-route counterpart of the month query, with identical parameters and result type.
     */
    @GET("/api/base/healthDetect/queryThisYearDetect")
    Observable<DataListValue<HealthDetectDataVo>> queryThisYearDetectFromHealthDetectBase(@Query("custGlobalId") String custGlobalId,
                                                                                            @Query("type") String type);


    /**
     * Same paging shape, with HealthDetectOnTcVo entries.
     */
    @GET("/api/base/healthDetect/queryTotalCholesterol")
    Observable<DataPageValue<HealthDetectOnTcVo>> queryTotalCholesterolFromHealthDetectBase(@Query("custGlobalId") String custGlobalId,
                                                                                            @Query("currentPage") int currentPage,
                                                                                             @Query("pageSize") int pageSize);


    /**
     * Same paging shape, with HealthDetectOnUaVo entries.
     */
    @GET("/api/base/healthDetect/queryUricAcid")
    Observable<DataPageValue<HealthDetectOnUaVo>> queryUricAcidFromHealthDetectBase(@Query("custGlobalId") String custGlobalId,
                                                                                    @Query("currentPage") int currentPage,
                                                                                     @Query("pageSize") int pageSize);


    /**
     * Single DetectResultVo for one userId.
     */
    @GET("/api/base/healthDetect/queryUserDetectResult")
    Observable<DataValue<DetectResultVo>> queryUserDetectResultFromHealthDetectBase(@Query("userId") String userId);


    /**
     * Last of the paged measure queries, with HealthDetectOnWgtVo entries.
     */
    @GET("/api/base/healthDetect/queryWeights")
    Observable<DataPageValue<HealthDetectOnWgtVo>> queryWeightsFromHealthDetectBase(@Query("custGlobalId") String custGlobalId,
                                                                                     @Query("currentPage") int currentPage,
                                                                                    @Query("pageSize") int pageSize);


    /**
     * Despite its name, this is a POST with twelve String fields. projectList, streetList and
     * commonList are single Strings, so lists are serialized by the caller and then
     * percent-encoded by Retrofit.
     */
    @POST("/api/base/addr/queryXmSelect")
    @FormUrlEncoded
    Observable<ReturnValue> queryXmSelectFromAddrBase(@Field("id") String id,
                                                      @Field("projectName") String projectName,
                                                      @Field("projectCode") String projectCode,
                                                      @Field("provinceCode") String provinceCode,
                                                      @Field("cityCode") String cityCode,
                                                      @Field("areaCode") String areaCode,
                                                      @Field("streetCode") String streetCode,
                                                      @Field("oemCode") String oemCode,
                                                      @Field("projectList") String projectList,
                                                      @Field("streetList") String streetList,
                                                      @Field("commonList") String commonList,
                                                      @Field("tag") String tag);


    /**
     * 接收消息，回执
     */
    @POST("/api/base/healthDetectRpt/receiveHealthDetectMsg")
    @FormUrlEncoded
    Observable<ReturnValue> receiveHealthDetectMsgFromHealthDetectRptBase(@Field("custGlobalId") String custGlobalId,
                                                                          @Field("userId") String userId,
                                                                          @Field("busiId") String busiId);


    /**
     * Single oemCode query returning a GetTokenVo payload.
     */
    @GET("/api/base/uc/refreshMiniProgramAccessToken")
    Observable<DataValue<GetTokenVo>> refreshMiniProgramAccessTokenFromUcBase(@Query("oemCode") String oemCode);


    /**
     * smsCode comes first here, while loginBySmsCodeFromUserLoginBase puts mobile first and
     * smsCode second. The trailing device fields and loginType keep the login order.
     */
    @POST("/api/base/userLogin/registerBySmsCode")
    @FormUrlEncoded
    Observable<DataValue<CustLoginVo>> registerBySmsCodeFromUserLoginBase(@Field("smsCode") String smsCode,
                                                                          @Field("account") String account,
                                                                          @Field("accountType") String accountType,
                                                                          @Field("oemCode") String oemCode,
                                                                          @Field("mobileId") String mobileId,
                                                                          @Field("mobileModel") String mobileModel,
                                                                          @Field("appVersion") String appVersion,
                                                                          @Field("appCode") String appCode,
                                                                          @Field("appType") String appType,
                                                                          @Field("clientId") String clientId,
                                                                          @Field("mac") String mac,
                                                                          @Field("ip") String ip,
                                                                          @Field("loginType") int loginType);

    /**
     * Fifteen fields: the fields of registerBySmsCode with openid and unionid inserted after
     * smsCode. loginType is the only primitive and is always sent.
     */
    @POST("/api/base/userLogin/registerByWechat")
    @FormUrlEncoded
    Observable<DataValue<CustLoginVo>> registerByWechatFromUserLoginBase(@Field("smsCode") String smsCode,
                                                                          @Field("openid") String openid,
                                                                          @Field("unionid") String unionid,
                                                                          @Field("account") String account,
                                                                          @Field("accountType") String accountType,
                                                                          @Field("oemCode") String oemCode,
                                                                          @Field("mobileId") String mobileId,
                                                                          @Field("mobileModel") String mobileModel,
                                                                          @Field("appVersion") String appVersion,
                                                                          @Field("appCode") String appCode,
                                                                          @Field("appType") String appType,
                                                                          @Field("clientId") String clientId,
                                                                          @Field("mac") String mac,
                                                                          @Field("ip") String ip,
                                                                          @Field("loginType") int loginType);

    /**
     * 设备注册校验
     */
    @POST("/api/base/finger/deviceRegister/registerDeviceCheck")
    @FormUrlEncoded
    Observable<DataValue<RegisterDeviceCodeVo>> registerDeviceCheckFromDeviceRegisterFinger(@Field("cmd") String cmd);


    /**
     * subDeviceNum is an int and always sent, while subDeviceJson is a String percent-encoded in
     * the body. The two are independent arguments, so the caller keeps the count and the JSON
     * consistent.
     */
    @POST("/api/base/finger/deviceRegister/registerDevice")
    @FormUrlEncoded
    Observable<DataValue<RegisterDeviceCodeVo>> registerDeviceFromDeviceRegisterFinger(@Field("familyId") String familyId,
                                                                                       @Field("regUser") String regUser,
                                                                                       @Field("name") String name,
                                                                                       @Field("roomLabel") String roomLabel,
                                                                                       @Field("type") String type,
                                                                                       @Field("subType") String subType,
                                                                                       @Field("subDeviceNum") int subDeviceNum,
                                                                                       @Field("subDeviceJson") String subDeviceJson,
                                                                                       @Field("manufacturer") String manufacturer,
                                                                                       @Field("brandId") String brandId);


    /**
     * Four String ids, returning the same RegisterDeviceCodeVo payload as the other register
     * calls.
     */
    @POST("/api/base/finger/deviceRepeater/registerRepeater")
    @FormUrlEncoded
    Observable<DataValue<RegisterDeviceCodeVo>> registerRepeaterFromDeviceRepeaterFinger(@Field("familyId") String familyId,
                                                                                         @Field("custGlobalId") String custGlobalId,
                                                                                         @Field("globalId") String globalId,
                                                                                         @Field("repeaterGlobalId") String repeaterGlobalId);


    /**
     * Single activityCode field, answering with a bare status.
     */
    @POST("/api/base/finger/activity/resetResult")
    @FormUrlEncoded
    Observable<ReturnValue> resetResultFromActivityFinger(@Field("activityCode") String activityCode);


    /**
     * diastolicPress, systolicPress and pulse are Strings, so number formatting is the caller's
     * choice. busiId is last here.
     */
    @POST("/api/base/healthDetectRpt/rptBloodPressure")
    @FormUrlEncoded
    Observable<ReturnValue> rptBloodPressureFromHealthDetectRptBase(@Field("custGlobalId") String custGlobalId,
                                                                    @Field("tvboxId") String tvboxId,
                                                                    @Field("diastolicPress") String diastolicPress,
                                                                    @Field("systolicPress") String systolicPress,
                                                                    @Field("pulse") String pulse,
                                                                    @Field("deviceId") String deviceId,
                                                                    @Field("busiId") String busiId);


    /**
     * healthDetect-group variant with neither tvboxId nor busiId. It returns DataValue<String>,
     * where most report calls return a bare ReturnValue.
     */
    @POST("/api/base/healthDetect/rptBloodSugar")
    @FormUrlEncoded
    Observable<DataValue<String>> rptBloodSugarFromHealthDetectBase(@Field("custGlobalId") String custGlobalId,
                                                                    @Field("bloodSugar") String bloodSugar,
                                                                    @Field("isAfterMeal") String isAfterMeal,
                                                                    @Field("deviceId") String deviceId,
                                                                    @Field("unit") String unit);


    /**
     * healthDetectRpt-group form of the call above, adding tvboxId and busiId. unit and deviceId
     * swap places between the two, so their argument lists are not interchangeable by position.
     */
    @POST("/api/base/healthDetectRpt/rptBloodSugar")
    @FormUrlEncoded
    Observable<DataValue<String>> rptBloodSugarFromHealthDetectRptBase(@Field("custGlobalId") String custGlobalId,
                                                                       @Field("tvboxId") String tvboxId,
                                                                       @Field("bloodSugar") String bloodSugar,
                                                                       @Field("isAfterMeal") String isAfterMeal,
                                                                       @Field("unit") String unit,
                                                                       @Field("deviceId") String deviceId,
                                                                       @Field("busiId") String busiId);


    /**
     * busiId comes second here, right after custGlobalId, unlike
     * rptBloodPressureFromHealthDetectRptBase, where it is last.
     */
    @POST("/api/base/healthDetectRpt/rptBodyTemp")
    @FormUrlEncoded
    Observable<ReturnValue> rptBodyTempFromHealthDetectRptBase(@Field("custGlobalId") String custGlobalId,
                                                               @Field("busiId") String busiId,
                                                               @Field("tvboxId") String tvboxId,
                                                               @Field("temperature") String temperature,
                                                               @Field("deviceId") String deviceId);


    /**
     * logContent is a form field, so a long trace goes in the percent-encoded body, not the URL.
     * crashTime is formatted by the caller.
     */
    @POST("/api/base/finger/deviceStatus/rptCrashLog")
    @FormUrlEncoded
    Observable<ReturnValue> rptCrashLogFromDeviceStatusFinger(@Field("terminalType") String terminalType,
                                                              @Field("custGlobalId") String custGlobalId,
                                                              @Field("boxGlobalId") String boxGlobalId,
                                                              @Field("deviceModel") String deviceModel,
                                                              @Field("osVersion") String osVersion,
                                                              @Field("appVersion") String appVersion,
                                                              @Field("logContent") String logContent,
                                                              @Field("crashTime") String crashTime);


    /**
     * Identified by mac alone, with no custGlobalId. deviceOnLine and onBed are Strings, not
     * booleans.
     */
    @POST("/api/base/healthDetectRpt/rptDYQHealthData")
    @FormUrlEncoded
    Observable<ReturnValue> rptDYQHealthDataFromHealthDetectRptBase(@Field("mac") String mac,
                                                                    @Field("respiratoryRate") String respiratoryRate,
                                                                    @Field("heartRate") String heartRate,
                                                                    @Field("deviceOnLine") String deviceOnLine,
                                                                    @Field("onBed") String onBed);


    /**
     * Batch form of the call above. The single paramJson field carries whatever JSON the caller
     * builds, percent-encoded in the body.
     */
    @POST("/api/base/healthDetectRpt/rptDYQHealthListData")
    @FormUrlEncoded
    Observable<ReturnValue> rptDYQHealthListDataFromHealthDetectRptBase(@Field("paramJson") String paramJson);


    /**
     * Four readings as Strings, followed by deviceId and then busiId.
     */
    @POST("/api/base/healthDetectRpt/rptFat")
    @FormUrlEncoded
    Observable<ReturnValue> rptFatFromHealthDetectRptBase(@Field("custGlobalId") String custGlobalId,
                                                          @Field("tvboxId") String tvboxId,
                                                          @Field("fatPercent") String fatPercent,
                                                          @Field("waterPercent") String waterPercent,
                                                          @Field("musclePercent") String musclePercent,
                                                          @Field("viscusFatLevel") String viscusFatLevel,
                                                          @Field("deviceId") String deviceId,
                                                          @Field("busiId") String busiId);


    /**
     * Maximum, average and real-time rates are three separate Strings. busiId comes before tvboxId
     * here.
     */
    @POST("/api/base/healthDetectRpt/rptHeartRate")
    @FormUrlEncoded
    Observable<ReturnValue> rptHeartRateFromHealthDetectRptBase(@Field("custGlobalId") String custGlobalId,
                                                                @Field("busiId") String busiId,
                                                                @Field("tvboxId") String tvboxId,
                                                                @Field("maxHeartRate") String maxHeartRate,
                                                                @Field("avgHeartRate") String avgHeartRate,
                                                                @Field("realHeartRate") String realHeartRate,
                                                                @Field("deviceId") String deviceId);


    /**
     * healthDetect-group cholesterol report without tvboxId or busiId, returning
     * DataValue<String>.
     */
    @POST("/api/base/healthDetect/rptTotalCholesterol")
    @FormUrlEncoded
    Observable<DataValue<String>> rptTotalCholesterolFromHealthDetectBase(@Field("custGlobalId") String custGlobalId,
                                                                          @Field("totalCholesterol") String totalCholesterol,
                                                                          @Field("unit") String unit,
                                                                          @Field("deviceId") String deviceId);


    /**
     * Field order is custGlobalId, busiId, value, unit, tvboxId, deviceId.
     * rptUricAcidFromHealthDetectRptBase below puts tvboxId before the value instead.
     */
    @POST("/api/base/healthDetectRpt/rptTotalCholesterol")
    @FormUrlEncoded
    Observable<DataValue<String>> rptTotalCholesterolFromHealthDetectRptBase(@Field("custGlobalId") String custGlobalId,
                                                                             @Field("busiId") String busiId,
                                                                             @Field("totalCholesterol") String totalCholesterol,
                                                                             @Field("unit") String unit,
                                                                             @Field("tvboxId") String tvboxId,
                                                                             @Field("deviceId") String deviceId);


    /**
     * Same four-field shape as the healthDetect cholesterol report, with uricAcid in place of
     * totalCholesterol.
     */
    @POST("/api/base/healthDetect/rptUricAcid")
    @FormUrlEncoded
    Observable<DataValue<String>> rptUricAcidFromHealthDetectBase(@Field("custGlobalId") String custGlobalId,
                                                                  @Field("uricAcid") String uricAcid,
                                                                  @Field("unit") String unit,
                                                                  @Field("deviceId") String deviceId);


    /**
     * Rpt-group uric acid report. tvboxId comes before the reading, unlike the cholesterol Rpt
     * call above.
     */
    @POST("/api/base/healthDetectRpt/rptUricAcid")
    @FormUrlEncoded
    Observable<DataValue<String>> rptUricAcidFromHealthDetectRptBase(@Field("custGlobalId") String custGlobalId,
                                                                     @Field("busiId") String busiId,
                                                                     @Field("tvboxId") String tvboxId,
                                                                     @Field("uricAcid") String uricAcid,
                                                                     @Field("unit") String unit,
                                                                     @Field("deviceId") String deviceId);


    /**
     * msgLength is an int and always sent. messageFile is sent as a String field, not as a
     * multipart part, because a form-encoded body has no file parts.
     */
    @POST("/api/base/common/rptVoiceMessage")
    @FormUrlEncoded
    Observable<DataValue<String>> rptVoiceMessageFromCommonBase(@Field("busiType") String busiType,
                                                                @Field("senderId") String senderId,
                                                                @Field("receiveId") String receiveId,
                                                                @Field("messageFile") String messageFile,
                                                                @Field("content") String content,
                                                                @Field("recFamilyId") String recFamilyId,
                                                                @Field("msgLength") int msgLength);


    /**
     * Three values and two ids, with busiId last, as in rptBloodPressureFromHealthDetectRptBase.
     */
    @POST("/api/base/healthDetectRpt/rptWeight")
    @FormUrlEncoded
    Observable<ReturnValue> rptWeightFromHealthDetectRptBase(@Field("custGlobalId") String custGlobalId,
                                                             @Field("tvboxId") String tvboxId,
                                                             @Field("weight") String weight,
                                                             @Field("deviceId") String deviceId,
                                                             @Field("busiId") String busiId);


    /**
     * WIRED_MAC and WIRELESS_MAC are upper case with underscores, unlike the camel-case names
     * elsewhere. They are sent exactly as written in the annotations.
     */
    @POST("/api/base/finger/deviceRegister/saveAndActiveTVBox")
    @FormUrlEncoded
    Observable<ReturnValue> saveAndActiveTVBoxFromDeviceRegisterFinger(@Field("WIRED_MAC") String WIRED_MAC,
                                                                       @Field("WIRELESS_MAC") String WIRELESS_MAC,
                                                                       @Field("brandId") String brandId,
                                                                       @Field("community") String community,
                                                                       @Field("projectCode") String projectCode,
                                                                       @Field("batch") String batch,
                                                                       @Field("houseNum") String houseNum,
                                                                       @Field("oemCode") String oemCode);


    /**
     * The five switches (sound, popFlag, floatFlag, lockFlag, wakeUp) are Strings whose literal
     * values the caller chooses. wakeUp comes after appType, not with the other switches.
     */
    @POST("/api/base/uc/saveAppMsgSetting")
    @FormUrlEncoded
    Observable<ReturnValue> saveAppMsgSettingFromUcBase(@Field("mobile") String mobile,
                                                        @Field("sound") String sound,
                                                        @Field("popFlag") String popFlag,
                                                        @Field("floatFlag") String floatFlag,
                                                        @Field("lockFlag") String lockFlag,
                                                        @Field("appType") String appType,
                                                        @Field("wakeUp") String wakeUp);


    /**
     * Single chargeId field, answering with a bare status.
     */
    @POST("/api/base/pay/saveChargeRecord")
    @FormUrlEncoded
    Observable<ReturnValue> saveChargeRecordFromPayBase(@Field("chargeId") String chargeId);


    /**
     * Six Strings tied to a device mac, each left out of the body when null.
     */
    @POST("/api/base/finger/userDevice/saveDYQUserDevice")
    @FormUrlEncoded
    Observable<ReturnValue> saveDYQUserDeviceFromUserDeviceFinger(@Field("mac") String mac,
                                                                  @Field("userName") String userName,
                                                                  @Field("mobile") String mobile,
                                                                  @Field("idNum") String idNum,
                                                                  @Field("sex") String sex,
                                                                  @Field("address") String address);


    /**
     * customType and customValue are paired Strings. Their meaning is decided by the server, not
     * checked here.
     */
    @POST("/api/base/finger/userDevice/saveDeviceCustom")
    @FormUrlEncoded
    Observable<ReturnValue> saveDeviceCustomFromUserDeviceFinger(@Field("custGlobalId") String custGlobalId,
                                                                 @Field("deviceGlobalId") String deviceGlobalId,
                                                                 @Field("customType") String customType,
                                                                 @Field("customValue") String customValue);


    /**
     * Mirrors deleteDeviceRepeaterFromDeviceRepeaterFinger field for field.
     */
    @POST("/api/base/finger/deviceRepeater/saveDeviceRepeater")
    @FormUrlEncoded
    Observable<ReturnValue> saveDeviceRepeaterFromDeviceRepeaterFinger(@Field("custGlobalId") String custGlobalId,
                                                                       @Field("repeaterGlobalId") String repeaterGlobalId,
                                                                       @Field("deviceGlobalId") String deviceGlobalId,
                                                                       @Field("familyId") String familyId);


    /**
     * gmtCreate is supplied by the client as a String. userTags and deviceTags are single Strings,
     * so multiple tags must be joined by the caller.
     */
    @POST("/api/base/finger/userDevice/saveDeviceUserInfo")
    @FormUrlEncoded
    Observable<ReturnValue> saveDeviceUserInfoFromUserDeviceFinger(@Field("id") String id,
                                                                   @Field("custGlobalId") String custGlobalId,
                                                                   @Field("deviceGlobalId") String deviceGlobalId,
                                                                   @Field("userTags") String userTags,
                                                                   @Field("deviceTags") String deviceTags,
                                                                   @Field("gmtCreate") String gmtCreate,
                                                                   @Field("name") String name,
                                                                   @Field("mobile") String mobile);


    /**
     * Coordinates travel as Strings, so 31.2304 is sent exactly as typed. Precision is whatever
     * the caller's formatting keeps.
     */
    @POST("/api/base/uc/saveLocation")
    @FormUrlEncoded
    Observable<ReturnValue> saveLocationFromUcBase(@Field("mobile") String mobile,
                                                   @Field("longitude") String longitude,
                                                   @Field("latitude") String latitude);


    /**
     * Twenty String fields. Because Retrofit drops null fields, passing null for id sends no id
     * field at all.
     */
    @POST("/api/base/uc/saveMorningCall")
    @FormUrlEncoded
    Observable<ReturnValue> saveMorningCallFromUcBase(@Field("id") String id,
                                                      @Field("title") String title,
                                                      @Field("timing") String timing,
                                                      @Field("weekTime") String weekTime,
                                                      @Field("terminalType") String terminalType,
                                                      @Field("familyId") String familyId,
                                                      @Field("musicName") String musicName,
                                                      @Field("musicUrl") String musicUrl,
                                                      @Field("sceneId") String sceneId,
                                                      @Field("showName") String showName,
                                                      @Field("showUrl") String showUrl,
                                                      @Field("custGlobalId") String custGlobalId,
                                                      @Field("trackRouteStart") String trackRouteStart,
                                                      @Field("trackRouteEnd") String trackRouteEnd,
                                                      @Field("healthTip") String healthTip,
                                                      @Field("memo") String memo,
                                                      @Field("weather") String weather,
                                                      @Field("temperatureInfo") String temperatureInfo,
                                                      @Field("status") String status,
                                                      @Field("voiceIdList") String voiceIdList);


    /**
     * codeList is one String. level and activityCode form the same key used by the other
     * random-result calls.
     */
    @POST("/api/base/finger/activity/saveRandomResult")
    @FormUrlEncoded
    Observable<DataListValue<String>> saveRandomResultFromActivityFinger(@Field("codeList") String codeList,
                                                                         @Field("level") int level,
                                                                          @Field("activityCode") String activityCode);


    /**
     * moduleIdAndCustAndSeq packs several values into one String composed by the caller. Retrofit
     * percent-encodes its separators in the body.
     */
    @POST("/api/base/module/saveUserModuleList")
    @FormUrlEncoded
    Observable<ReturnValue> saveUserModuleListFromModuleBase(@Field("custGlobalId") String custGlobalId,
                                                         @Field("appCode") String appCode,
                                                          @Field("moduleIdAndCustAndSeq") String moduleIdAndCustAndSeq);


    /**
     * Writes the operName and operValue pair that getUserRunDataListFromUcBase later filters by
     * operName.
     */
    @POST("/api/base/uc/saveUserRunData")
    @FormUrlEncoded
    Observable<ReturnValue> saveUserRunDataFromUcBase(@Field("custGlobalId") String custGlobalId,
                                                      @Field("operName") String operName,
                                                      @Field("operValue") String operValue);


    /**
     * Shares phoneNum, action and oemCode with getVerifyCodeFromSmsBase, adds paramString, and
     * answers with a bare ReturnValue.
     */
    @POST("/api/base/sms/send")
    @FormUrlEncoded
    Observable<ReturnValue> sendFromSmsBase(@Field("phoneNum") String phoneNum,
                                            @Field("action") String action,
                                            @Field("paramString") String paramString,
                                            @Field("oemCode") String oemCode);


    /**
     * Same shape as deleteAdminFromFamilyUserFinger.
     */
    @POST("/api/base/finger/familyUser/setAdmin")
    @FormUrlEncoded
    Observable<ReturnValue> setAdminFromFamilyUserFinger(@Field("familyId") String familyId,
                                                         @Field("custGlobalId") String custGlobalId);


    /**
     * GET with defaultValue as a String. deleteFireDefaultValueFromFireFinger uses the same
     * familyId and type keys.
     */
    @GET("/api/base/finger/fire/setAlarmDefaultValue")
    Observable<ReturnValue> setAlarmDefaultValueFromFireFinger(@Query("familyId") String familyId,
                                                               @Query("defaultValue") String defaultValue,
                                                               @Query("type") String type);


    /**
     * Single custGlobalId field, answering with a bare status.
     */
    @POST("/api/base/uc/setAppModuleOfMall")
    @FormUrlEncoded
    Observable<ReturnValue> setAppModuleOfMallFromUcBase(@Field("custGlobalId") String custGlobalId);


    /**
     * isHypertension and isDiabetes are String flags, not booleans.
     */
    @POST("/api/base/healthDetectSetup/setDisease")
    @FormUrlEncoded
    Observable<ReturnValue> setDiseaseFromHealthDetectSetupBase(@Field("custGlobalId") String custGlobalId,
                                                                @Field("isHypertension") String isHypertension,
                                                                @Field("isDiabetes") String isDiabetes);


    /**
     * min and max are Strings, so nothing in this interface checks that min is below max.
     */
    @POST("/api/base/healthDetectSetup/setHeartRate")
    @FormUrlEncoded
    Observable<ReturnValue> setHeartRateFromHealthDetectSetupBase(@Field("custGlobalId") String custGlobalId,
                                                                  @Field("min") String min,
                                                                  @Field("max") String max);


    /**
     * goal is a String, matching the String that getStepGoalFromHealthDetectSetupBase returns.
     */
    @POST("/api/base/healthDetectSetup/setStepGoal")
    @FormUrlEncoded
    Observable<ReturnValue> setStepGoalFromHealthDetectSetupBase(@Field("custGlobalId") String custGlobalId,
                                                                 @Field("goal") String goal);


    /**
     * Paired with unTvFireFlagFromFireFinger, which takes the same boxGlobalId query on its own
     * route.
     */
    @GET("/api/base/finger/fire/setTvFireFlag")
    Observable<ReturnValue> setTvFireFlagFromFireFinger(@Query("boxGlobalId") String boxGlobalId);


    /**
     * 绑定手杖
     *
     * @param custGlobalId  用户ID
     * @param mac           MAC地址
     * @param name          备注名称
     * @param mobile        用户电话
     * @return id ID
     */
    @POST("/api/base/stick/stickBind2User")
    @FormUrlEncoded
    Observable<DataValue<String>> stickBind2UserFromStickBase(@Field("custGlobalId") String custGlobalId,
                                                                  @Field("mac") String mac,
                                                                  @Field("name") String name,
                                                                  @Field("mobile") String mobile);


    /**
     * Lists every StickVo for a customer. Reads of a single stick go through
     * stickGetByStickIdFromStickBase by id.
     */
    @GET("/api/base/stick/stickGetByCustGloblId")
    Observable<DataListValue<StickVo>> stickGetByCustGloblIdFromStickBase(@Query("custGlobalId") String custGlobalId);

    /**
     * Single stick read keyed by id.
     */
    @GET("/api/base/stick/stickGetByStickId")
    Observable<DataValue<StickVo>> stickGetByStickIdFromStickBase(@Query("id") String id);


    /**
     * startTime and endTime are Strings, so their format is the caller's. The result is an unpaged
     * list.
     */
    @GET("/api/base/stick/stickGetDetectList")
    Observable<DataListValue<StickDetectDataVo>> stickGetDetectListFromStickBase(@Query("id") String id,
                                                                               @Query("startTime") String startTime,
                                                                               @Query("endTime") String endTime);


    /**
     * Latest general data for one stick id, returned as StickDataVo.
     */
    @GET("/api/base/stick/stickGetLatestData")
    Observable<DataValue<StickDataVo>> stickGetLatestDataFromStickBase(@Query("id") String id);


    /**
     * Latest detection entry, the same StickDetectDataVo type as the detect list above.
     */
    @GET("/api/base/stick/stickGetLatestDetectData")
    Observable<DataValue<StickDetectDataVo>> stickGetLatestDetectDataFromStickBase(@Query("id") String id);


    /**
     * Same id and time-window shape as the detect list, returning PositionVo entries.
     */
    @GET("/api/base/stick/stickGetTrail")
    Observable<DataListValue<PositionVo>> stickGetTrailFromStickBase(@Query("id") String id,
                                                    @Query("startTime") String startTime,
                                                    @Query("endTime") String endTime);


    /**
     * Two Strings: the stick id and the new number.
     */
    @POST("/api/base/stick/stickSetNumber")
    @FormUrlEncoded
    Observable<ReturnValue> stickSetNumberFromStickBase(@Field("id") String id,
                                                        @Field("stickNumber") String stickNumber);


    /**
     * Same id-plus-value shape as stickSetNumberFromStickBase.
     */
    @POST("/api/base/stick/stickSetSosPhone")
    @FormUrlEncoded
    Observable<ReturnValue> stickSetSosPhoneFromStickBase(@Field("id") String id,
                                                          @Field("sosPhone") String sosPhone);


    /**
     * Adds custGlobalId to the id that stickUnbindFromStickBase sends alone.
     */
    @POST("/api/base/stick/stickUnbindByCustGlobalId")
    @FormUrlEncoded
    Observable<ReturnValue> stickUnbindByCustGlobalIdFromStickBase(@Field("id") String id,
                                                                   @Field("custGlobalId") String custGlobalId);


    /**
     * Unbinds by stick id only, without a customer id.
     */
    @POST("/api/base/stick/stickUnbind")
    @FormUrlEncoded
    Observable<ReturnValue> stickUnbindFromStickBase(@Field("id") String id);


    /**
     * GET counterpart of the createDeviceCmdFromUserDeviceFinger fields, with an id added,
     * answering with a bare ReturnValue.
     */
    @GET("/api/base/finger/userDevice/studyDeviceCmd")
    Observable<ReturnValue> studyDeviceCmdFromUserDeviceFinger(@Query("id") String id,
                                                               @Query("deviceGlobalId") String deviceGlobalId,
                                                               @Query("title") String title,
                                                               @Query("cmdCode") String cmdCode);


    /**
     * code plus a type String, returning CustLoginVo like the other login calls.
     */
    @POST("/api/base/uc/thirdPartyLogin")
    @FormUrlEncoded
    Observable<DataValue<CustLoginVo>> thirdPartyLoginFromUcBase(@Field("code") String code,
                                                               @Field("type") String type);


    /**
     * GET keyed by deviceGlobalId, answering with a bare status.
     */
    @GET("/api/base/scene/timeingLinkageScene")
    Observable<ReturnValue> timeingLinkageSceneFromSceneBase(@Query("deviceGlobalId") String deviceGlobalId);


    /**
     * Sends the scene id together with custGlobalId as form fields.
     */
    @POST("/api/base/scene/triggerLinkageScene")
    @FormUrlEncoded
    Observable<ReturnValue> triggerLinkageSceneFromSceneBase(@Field("id") String id,
                                                             @Field("custGlobalId") String custGlobalId);


    /**
     * Family-wide GET. The next calls act on a single globalId.
     */
    @GET("/api/base/finger/fire/unAlarmByFamily")
    Observable<ReturnValue> unAlarmByFamilyFromFireFinger(@Query("familyId") String familyId);


    /**
     * Single-device GET by globalId.
     */
    @GET("/api/base/finger/fire/unAlarmById")
    Observable<ReturnValue> unAlarmByIdFromFireFinger(@Query("globalId") String globalId);


    /**
     * Same globalId shape as unAlarmByIdFromFireFinger, on a tv route.
     */
    @GET("/api/base/finger/fire/unAlarmByIdTv")
    Observable<ReturnValue> unAlarmByIdTvFromFireFinger(@Query("globalId") String globalId);


    /**
     * Reverse of setTvFireFlagFromFireFinger, with the same boxGlobalId query.
     */
    @GET("/api/base/finger/fire/unTvFireFlag")
    Observable<ReturnValue> unTvFireFlagFromFireFinger(@Query("boxGlobalId") String boxGlobalId);


    /**
     * Fourteen fields combining password, verification code, code, encryptedData and iv. type is
     * an int and always sent, and any credential field left null is omitted.
     */
    @POST("/api/base/uc/unifyAuth")
    @FormUrlEncoded
    Observable<DataValue<CustLoginVo>> unifyAuthFromUcBase(@Field("mobile") String mobile,
                                                       @Field("password") String password,
                                                       @Field("verifyCode") String verifyCode,
                                                       @Field("mobileId") String mobileId,
                                                       @Field("mobileModel") String mobileModel,
                                                       @Field("appVersion") String appVersion,
                                                       @Field("clientId") String clientId,
                                                       @Field("appCode") String appCode,
                                                       @Field("oemCode") String oemCode,
                                                       @Field("code") String code,
                                                       @Field("wxtype") String wxtype,
                                                       @Field("encryptedData") String encryptedData,
                                                       @Field("iv") String iv,
                                                       @Field("type") int type);


    /**
     * Same three fields as changeToDeviceRepeaterFromDeviceRepeaterFinger.
     */
    @POST("/api/base/finger/deviceRepeater/updateDevice4DeleteRepeater")
    @FormUrlEncoded
    Observable<ReturnValue> updateDevice4DeleteRepeaterFromDeviceRepeaterFinger(@Field("custGlobalId") String custGlobalId,
                                                                                @Field("globalId") String globalId,
                                                                                @Field("familyId") String familyId);


    /**
     * Five Strings including channel. A null channel or appCode is dropped from the body.
     */
    @POST("/api/base/uc/updateFingerClientId")
    @FormUrlEncoded
    Observable<ReturnValue> updateFingerClientIdFromUcBase(@Field("mobile") String mobile,
                                                           @Field("clientId") String clientId,
                                                           @Field("channel") String channel,
                                                           @Field("appCode") String appCode,
                                                           @Field("oemCode") String oemCode);


    /**
     * value is a double in the query, so 55 is sent as value=55.0.
     * updateFireDefaultValueByIdFromFireFinger sends defaultValue as a String the caller formats.
     */
    @GET("/api/base/finger/fire/updateFireDefaultValueByFamily")
    Observable<ReturnValue> updateFireDefaultValueByFamilyFromFireFinger(@Query("familyId") String familyId,
                                                                         @Query("type") String type,
                                                                         @Query("value") double value);


    /**
     * Keyed by a single globalId rather than by family.
     */
    @GET("/api/base/finger/fire/updateFireDefaultValueById")
    Observable<ReturnValue> updateFireDefaultValueByIdFromFireFinger(@Query("globalId") String globalId,
                                                                     @Query("type") String type,
                                                                     @Query("defaultValue") String defaultValue);


    /**
     * Nineteen fields. timeDelayed is the only int and always sent. sceneItemStr and
     * linkageSceneItem are Strings the caller serializes, and Retrofit percent-encodes them.
     */
    @POST("/api/base/scene/updateLinkageScene")
    @FormUrlEncoded
    Observable<ReturnValue> updateLinkageSceneFromSceneBase(@Field("id") String id,
                                                            @Field("name") String name,
                                                            @Field("picUrl") String picUrl,
                                                            @Field("timingStart") String timingStart,
                                                            @Field("timingEnd") String timingEnd,
                                                            @Field("weekTime") String weekTime,
                                                            @Field("custGlobalId") String custGlobalId,
                                                            @Field("familyId") String familyId,
                                                            @Field("status") String status,
                                                            @Field("lockingStatus") String lockingStatus,
                                                            @Field("deviceGlobalId") String deviceGlobalId,
                                                            @Field("deviceType") String deviceType,
                                                            @Field("linkageType") String linkageType,
                                                            @Field("linkageAttribute") String linkageAttribute,
                                                            @Field("repeat") String repeat,
                                                            @Field("sceneType") String sceneType,
                                                            @Field("timeDelayed") int timeDelayed,
                                                            @Field("sceneItemStr") String sceneItemStr,
                                                            @Field("linkageSceneItem") String linkageSceneItem);


    /**
     * Single id, the same as deleteVoiceMessageFromCommonBase.
     */
    @POST("/api/base/common/updateVoiceMessageTime")
    @FormUrlEncoded
    Observable<ReturnValue> updateVoiceMessageTimeFromCommonBase(@Field("id") String id);


    /**
     * time is a caller-formatted String. The payload is one UserInfoActiveVo.
     */
    @GET("/api/base/finger/userInfo/userInfoActiveByAllOemCode")
    Observable<DataValue<UserInfoActiveVo>> userInfoActiveByAllOemCodeFromUserInfoFinger(@Query("time") String time);


    /**
     * Same time key, returning CustomerVo entries.
     */
    @GET("/api/base/finger/userInfo/userInfoActiveCustomerVo")
    Observable<DataListValue<CustomerVo>> userInfoActiveCustomerVoFromUserInfoFinger(@Query("time") String time);


    /**
     * Same time key, returning UserInfoByDay entries.
     */
    @GET("/api/base/finger/userInfo/userInfoActiveUserInfoByDay")
    Observable<DataListValue<UserInfoByDay>> userInfoActiveUserInfoByDayFromUserInfoFinger(@Query("time") String time);


    /**
     * Same time key, returning one UserInfoAllOemCodeVo.
     */
    @GET("/api/base/finger/userInfo/userInfoByAllOemCode")
    Observable<DataValue<UserInfoAllOemCodeVo>> userInfoByAllOemCodeFromUserInfoFinger(@Query("time") String time);


    /**
     * Same time key, returning UserOemInfoVo entries.
     */
    @GET("/api/base/finger/userInfo/userInfoByOemCode")
    Observable<DataListValue<UserOemInfoVo>> userInfoByOemCodeFromUserInfoFinger(@Query("time") String time);


    /**
     * Sends the phoneNum and action of getVerifyCodeFromSmsBase together with the code to check.
     */
    @POST("/api/base/sms/verifySmsCode")
    @FormUrlEncoded
    Observable<ReturnValue> verifySmsCodeFromSmsBase(@Field("phoneNum") String phoneNum,
                                                     @Field("action") String action,
                                                     @Field("code") String code);


    /**
     * Same signature as miniProgramLoginFromUcBase on the wx route.
     */
    @POST("/api/base/uc/wxProgramLogin")
    @FormUrlEncoded
    Observable<DataValue<CustLoginVo>> wxProgramLoginFromUcBase(@Field("jsCode") String jsCode, @Field("oemCode") String oemCode);

    /**
     * Seven Strings, a subset of unifyAuthFromUcBase without the device fields, verifyCode or the
     * int type.
     */
    @POST("/api/base/uc/wxUnifyAuth")
    @FormUrlEncoded
    Observable<DataValue<CustLoginVo>> wxUnifyAuthFromUcBase(@Field("mobile") String mobile,
                                                             @Field("password") String password,
                                                             @Field("oemCode") String oemCode,
                                                             @Field("code") String code,
                                                             @Field("wxtype") String wxtype,
                                                             @Field("encryptedData") String encryptedData,
                                                             @Field("iv") String iv);


    /**
     * Thirteen Strings: the ten of oemUserRegisterFromUcBase in the same order, followed by
     * encryptedData, iv and wxtype.
     */
    @POST("/api/base/uc/wxUserLogin")
    @FormUrlEncoded
    Observable<DataValue<CustLoginVo>> wxUserLoginFromUcBase(@Field("oemCode") String oemCode,
                                                             @Field("projectCode") String projectCode,
                                                             @Field("mobile") String mobile,
                                                             @Field("password") String password,
                                                             @Field("verifyCode") String verifyCode,
                                                             @Field("mobileId") String mobileId,
                                                             @Field("mobileModel") String mobileModel,
                                                             @Field("appVersion") String appVersion,
                                                             @Field("jsCode") String jsCode,
                                                             @Field("custGlobalId") String custGlobalId,
                                                             @Field("encryptedData") String encryptedData,
                                                             @Field("iv") String iv,
                                                             @Field("wxtype") String wxtype);


    /**
     * xicoo 电器注册接口
     *
     * @param custGlobalId 用户全局唯一Id
     * @param deviceGlobalId 设备编号
     * @return
     */
    @POST("/api/base/finger/deviceRegister/xicooDeviceRegister")
    @FormUrlEncoded
    Observable<DataValue<RegisterDeviceCodeVo>> xicooDeviceRegisterFromDeviceRegisterFinger(@Field("custGlobalId") String custGlobalId,
                                                                                            @Field("deviceGlobalId") String deviceGlobalId);



}
