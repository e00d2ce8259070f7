/*
 * Retrofit interface for the set-top box service, covering families, scenes, home-control
 * commands, devices, health records, remote video and usage reporting. @GET methods put their
 * parameters in the query string, and @FormUrlEncoded @POST methods send them as a form body. In
 * both cases the keys are the annotation names, not the Java parameter names. Every method returns
 * an Observable that makes no request until it is subscribed, and each subscription makes its own
 * call. Replies are parsed into DataValue for one item, DataListValue for a list, DataPageValue
 * for a page, or ReturnValue when no payload type is given.
 */
package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataPageValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.tvbox.BoxControlDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.DeviceBrandVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyVo;
import com.selrorel.lib.restapi.vo.tvbox.HealthDetectOnBpVo;
import com.selrorel.lib.restapi.vo.tvbox.HealthDetectOnBtVo;
import com.selrorel.lib.restapi.vo.tvbox.HealthDetectOnFatVo;
import com.selrorel.lib.restapi.vo.tvbox.HealthDetectOnWgtVo;
import com.selrorel.lib.restapi.vo.tvbox.MenuPageVo;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoInfoVo;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoResponseVo;
import com.selrorel.lib.restapi.vo.tvbox.SceneVo;
import com.selrorel.lib.restapi.vo.tvbox.UserBehaviorTypeVo;
import com.selrorel.lib.restapi.vo.tvbox.UserBehaviorVo;
import com.selrorel.lib.restapi.vo.tvbox.YingShiParmVo;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 机顶盒(家庭、场景、家居控制、远程视频)服务的api
 */
public interface TvboxApi {

    /**
     * 按房号和项目查家庭
     */
    @GET("/api/base/tvbox/family/loadFamily")
    Observable<DataValue<FamilyVo>> loadFamily(@Query("houseNum") String houseNum,
                                               @Query("projectId") String projectId);

    /**
     * 家庭的场景列表
     */
    @GET("/api/base/tvbox/scene/loadScenes4Family")
    Observable<DataListValue<SceneVo>> loadScenes4Family(@Query("familyId") String familyId,
                                                         @Query("exclusiveSleep") String exclusiveSleep,
                                                         @Query("exclusiveDefault") String exclusiveDefault);

    /**
     * 触发场景
     */
    @POST("/api/base/tvbox/scene/triggerScene")
    @FormUrlEncoded
    Observable<ReturnValue<DataValue>> triggerScene(@Field("id") long id,
                                                    @Field("custGlobalId") String custGlobalId);

    /**
     * 通过机顶盒下发控制命令, cmdJson 是命令(CmdSetVo)的json
     */
    @POST("/api/base/tvbox/homeControl/sendCommandToBox")
    @FormUrlEncoded
    Observable<DataValue<BoxControlDeviceVo>> sendCommandToBox(@Field("projectId") String projectId,
                                                               @Field("houseNum") String houseNum,
                                                               @Field("familyId") String familyId,
                                                               @Field("stamp") String stamp,
                                                               @Field("clientId") String clientId,
                                                               @Field("cmdJson") String cmdJson,
                                                               @Field("createAction") String createAction,
                                                               @Field("creater") String creater,
                                                               @Field("custGlobalId") String custGlobalId);

    /**
     * 通过网关下发控制命令, 成功时 data 为 "200"
     */
    @POST("/api/base/tvbox/homeControl/sendCommandToGateway")
    @FormUrlEncoded
    Observable<DataValue<String>> sendCommandToGateway(@Field("familyId") String familyId,
                                                       @Field("cmdType") String cmdType,
                                                       @Field("cmdValue") int cmdValue,
                                                       @Field("custGlobalId") String custGlobalId,
                                                       @Field("deviceGlobalId") String deviceGlobalId,
                                                       @Field("remark") String remark);

    /**
     * 设备最新的控制状态, 如 {"temperature":"26","wind":"1","cold":"1"}
     */
    @GET("/api/base/tvbox/homeControl/getNewestControlMsg")
    Observable<DataValue<Map<String, String>>> getNewestControlMsg(@Query("deviceGlobalId") String deviceGlobalId,
                                                                   @Query("deviceType") String deviceType);

    /**
     * Fetches one FamilyDeviceVo. Its single query key is globalId, as in updateDeviceName,
     * whereas removeUserDevice, getYingShiParm and the video calls key on deviceGlobalId.
     */
    @GET("/api/base/tvbox/familyDevice/getFamilyDeviceByGlobalId")
    Observable<DataValue<FamilyDeviceVo>> getFamilyDeviceByGlobalId(@Query("globalId") String globalId);

    /**
     * Lists FamilyDeviceVo entries for a family and roomLabel. Retrofit leaves out a query
     * parameter whose value is null, so a null roomLabel or custGlobalId is sent as no key at all
     * rather than an empty one.
     */
    @GET("/api/base/tvbox/familyDevice/listDeviceByFamilyIdAndRoomLabal")
    Observable<DataListValue<FamilyDeviceVo>> listDeviceByFamilyIdAndRoomLabal(@Query("familyId") String familyId,
                                                                               @Query("roomLabel") String roomLabel,
                                                                               @Query("custGlobalId") String custGlobalId);

    /**
     * Form POST with globalId and deviceName. The reply is a ReturnValue with no type argument, so
     * any payload it carries is parsed untyped. A null deviceName is dropped from the form rather
     * than sent empty.
     */
    @POST("/api/base/tvbox/familyDevice/updateDeviceName")
    @FormUrlEncoded
    Observable<ReturnValue> updateDeviceName(@Field("globalId") String globalId,
                                             @Field("deviceName") String deviceName);

    @POST("/api/base/tvbox/familyDevice/removeUserDevice")
    @FormUrlEncoded
    Observable<ReturnValue> removeUserDevice(@Field("deviceGlobalId") String deviceGlobalId,
                                             @Field("familyId") String familyId);

    /**
     * GET with the single query key deviceType, answered with a list of DeviceBrandVo;
     * getNewestControlMsg sends a deviceType key of the same name.
     */
    @GET("/api/base/tvbox/deviceBrand/listDeviceBrandByDeviceType")
    Observable<DataListValue<DeviceBrandVo>> listDeviceBrandByDeviceType(@Query("deviceType") String deviceType);

    /**
     * 萤石摄像头的 accessToken、验证码和序列号
     */
    @GET("/api/base/tvbox/familyDevice/getYingShiParm")
    Observable<DataValue<YingShiParmVo>> getYingShiParm(@Query("deviceGlobalId") String deviceGlobalId);

    /**
     * 语音可打开的页面菜单
     */
    @GET("/api/base/tvbox/menuPage/getPageMenuList")
    Observable<DataListValue<MenuPageVo>> getPageMenuList(@Query("appCode") String appCode,
                                                          @Query("terminalType") String terminalType);

    /**
     * Pages through blood-pressure records for one customer. currentPage and pageSize are ints, so
     * unlike the String keys they are always sent; e.g. 2 and 20 become currentPage=2&pageSize=20
     * in the query.
     */
    @GET("/api/base/tvbox/healthDetect/queryBloodPressures")
    Observable<DataPageValue<HealthDetectOnBpVo>> queryBloodPressures(@Query("custGlobalId") String custGlobalId,
                                                                      @Query("currentPage") int currentPage,
                                                                      @Query("pageSize") int pageSize);

    /**
     * Same three query keys and paging as queryBloodPressures, answered with a page of
     * HealthDetectOnBtVo.
     */
    @GET("/api/base/tvbox/healthDetect/queryBodyTemps")
    Observable<DataPageValue<HealthDetectOnBtVo>> queryBodyTemps(@Query("custGlobalId") String custGlobalId,
                                                                 @Query("currentPage") int currentPage,
                                                                 @Query("pageSize") int pageSize);

    /**
     * Same query keys and paging as queryBloodPressures, answered with a page of
     * HealthDetectOnFatVo.
     */
    @GET("/api/base/tvbox/healthDetect/queryFats")
    Observable<DataPageValue<HealthDetectOnFatVo>> queryFats(@Query("custGlobalId") String custGlobalId,
                                                             @Query("currentPage") int currentPage,
                                                             @Query("pageSize") int pageSize);

    /**
     * Same query keys and paging as queryBloodPressures, answered with a page of
     * HealthDetectOnWgtVo.
     */
    @GET("/api/base/tvbox/healthDetect/queryWeights")
    Observable<DataPageValue<HealthDetectOnWgtVo>> queryWeights(@Query("custGlobalId") String custGlobalId,
                                                                @Query("currentPage") int currentPage,
                                                                @Query("pageSize") int pageSize);

    /**
     * 发起远程视频
     */
    @POST("/api/base/tvbox/remoteVideo/sendRemoteVideo")
    @FormUrlEncoded
    Observable<DataValue<RemoteVideoInfoVo>> sendRemoteVideo(@Field("remoteType") String remoteType,
                                                             @Field("sendMobile") String sendMobile,
                                                             @Field("recipientsMobile") String recipientsMobile,
                                                             @Field("sendFamilyId") String sendFamilyId,
                                                             @Field("recipientsFamilyId") String recipientsFamilyId,
                                                             @Field("deviceGlobalId") String deviceGlobalId,
                                                             @Field("boxGlobalId") String boxGlobalId,
                                                             @Field("custGlobalId") String custGlobalId);

    /**
     * Form POST with videoRecordId, custGlobalId and remoteType. It carries the same videoRecordId
     * key as rptRemoteVideoResponse and replies with a RemoteVideoInfoVo, as sendRemoteVideo does.
     */
    @POST("/api/base/tvbox/remoteVideo/updateEndRemoteVideo")
    @FormUrlEncoded
    Observable<DataValue<RemoteVideoInfoVo>> updateEndRemoteVideo(@Field("videoRecordId") String videoRecordId,
                                                                  @Field("custGlobalId") String custGlobalId,
                                                                  @Field("remoteType") String remoteType);

    /**
     * 远程视频时发给家庭的文字消息
     */
    @POST("/api/base/tvbox/remoteVideo/sendRemoteVideoMsg")
    @FormUrlEncoded
    Observable<ReturnValue> sendRemoteVideoMsg(@Field("content") String content,
                                               @Field("familyId") String familyId,
                                               @Field("custGlobalId") String custGlobalId);

    /**
     * 应答远程视频请求, status: 1 接听, 2 拒绝, 3 超时
     */
    @POST("/api/base/tvbox/remoteVideo/rptRemoteVideoResponse")
    @FormUrlEncoded
    Observable<ReturnValue> rptRemoteVideoResponse(@Field("responseType") String responseType,
                                                   @Field("status") String status,
                                                   @Field("deviceGlobalId") String deviceGlobalId,
                                                   @Field("boxGlobalId") String boxGlobalId,
                                                   @Field("custGlobalId") String custGlobalId,
                                                   @Field("videoRecordId") String videoRecordId);

    /**
     * 应答电视发起的视频请求, agreeStatus: 1 接听, 2 忽略
     */
    @POST("/api/base/tvbox/tvVideo/rptTvVideoResponse")
    @FormUrlEncoded
    Observable<DataValue<RemoteVideoResponseVo>> rptTvVideoResponse(@Field("agreeStatus") String agreeStatus,
                                                                    @Field("videoRecordId") String videoRecordId,
                                                                    @Field("busiType") String busiType,
                                                                    @Field("custGlobalId") String custGlobalId);

    /**
     * Keyed by videoRecordId and busiType, the same two keys rptTvVideoResponse sends. Unlike
     * updateEndRemoteVideo, it sends no custGlobalId.
     */
    @POST("/api/base/tvbox/tvVideo/updateEndTvVideo")
    @FormUrlEncoded
    Observable<DataValue<RemoteVideoInfoVo>> updateEndTvVideo(@Field("videoRecordId") String videoRecordId,
                                                              @Field("busiType") String busiType);

    /**
     * 上报网络类型, behaviorValue: 0 有线, 1 WIFI, 2 移动网络
     */
    @POST("/api/base/tvbox/userBehavior/saveOrUpdateUserBehaviorType")
    @FormUrlEncoded
    Observable<DataValue<UserBehaviorTypeVo>> saveOrUpdateUserBehaviorType(@Field("id") String id,
                                                                           @Field("custGlobalId") String custGlobalId,
                                                                           @Field("deviceGlobalId") String deviceGlobalId,
                                                                           @Field("behaviorType") String behaviorType,
                                                                           @Field("behaviorValue") String behaviorValue);

    /**
     * 上报终端信息与在线时段; id 为空时新增, 返回的 id 用于结束时更新同一条记录
     */
    @POST("/api/base/tvbox/userBehavior/saveOrUpdateUserBehavior")
    @FormUrlEncoded
    Observable<DataValue<UserBehaviorVo>> saveOrUpdateUserBehavior(@Field("id") String id,
                                                                   @Field("custGlobalId") String custGlobalId,
                                                                   @Field("deviceGlobalId") String deviceGlobalId,
                                                                   @Field("cpu") String cpu,
                                                                   @Field("gpu") String gpu,
                                                                   @Field("appCode") String appCode,
                                                                   @Field("screenSize") String screenSize,
                                                                   @Field("systemVersion") String systemVersion,
                                                                   @Field("terminalType") String terminalType,
                                                                   @Field("remark") String remark,
                                                                   @Field("startOnlineTime") String startOnlineTime,
                                                                   @Field("endOnlineTime") String endOnlineTime);
}
