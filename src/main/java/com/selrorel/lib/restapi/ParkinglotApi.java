/*
 * Declares a Retrofit service interface in which each method maps to one HTTP call on the
 * parking-lot backend. GET methods send their arguments as URL query parameters, while the
 * form-encoded POST methods send them as form fields in the request body. Each call returns an
 * RxJava Observable, so no request goes out until something subscribes, and the body is converted
 * into the wrapper type named in the signature. The calls share no state, and the caller decides
 * the order they run in.
 */
package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataPageValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.parkinglot.AccessRecordVo;
import com.selrorel.lib.restapi.vo.parkinglot.Charge;
import com.selrorel.lib.restapi.vo.parkinglot.FeePayVo;
import com.selrorel.lib.restapi.vo.parkinglot.FindPaymentByCarNoVo;
import com.selrorel.lib.restapi.vo.parkinglot.LicenseCheckVo;
import com.selrorel.lib.restapi.vo.parkinglot.LicenseLockVo;
import com.selrorel.lib.restapi.vo.parkinglot.ParkingBookVo;
import com.selrorel.lib.restapi.vo.parkinglot.ParkingLotVo;
import com.selrorel.lib.restapi.vo.parkinglot.ParkingRentalApplyVo;
import com.selrorel.lib.restapi.vo.parkinglot.ParkingRentalVo;
import com.selrorel.lib.restapi.vo.parkinglot.ParkingVo;
import com.selrorel.lib.restapi.vo.parkinglot.ReturnPayVo;
import com.selrorel.lib.restapi.vo.parkinglot.UnBookNumberVo;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime. Every path here starts with a slash, so it is
 * resolved from the root of the base URL's host. Any path segment in the base URL is dropped, so a
 * base ending in /app/ loses the /app segment.
 */
public interface ParkinglotApi {

    /**
     * Form fields are sent by their annotation names. Retrofit leaves a null argument out of the
     * body rather than sending it empty, and this holds for every nullable field in this
     * interface.
     */
    @FormUrlEncoded
    @POST("/api/finger/accessLock/saveAccessLock")
    Observable<ReturnValue> saveAccessLock(@Field("operatorId") String operatorId, @Field("license") String license, @Field("status") String status, @Field("parkCode") String parkCode);

    @FormUrlEncoded
    @POST("/api/finger/accessLock/pushTest")
    Observable<ReturnValue> pushTest(@Field("custGlobalId") String custGlobalId, @Field("license") String license);

    /**
     * The query key comes from the annotation, not the Java parameter name, and a null
     * custGlobalId removes the parameter from the URL entirely.
     */
    @GET("/api/finger/accessLock/listLicenseByCustGlobalId")
    Observable<DataListValue<LicenseLockVo>> listLicenseByCustGlobalId(@Query("custGlobalId") String custGlobalId);

    /**
     * The server matches these thirteen fields by name. All of them are String, so the compiler
     * cannot catch two swapped arguments, such as recotime and createTime; callers must keep the
     * declared order.
     */
    @FormUrlEncoded
    @POST("/api/finger/accessRecord/saveAccessRecognition")
    Observable<DataValue<LicenseCheckVo>> saveAccessRecognition(@Field("parkinglotId") String parkinglotId, @Field("license") String license, @Field("recotime") String recotime, @Field("channel") String channel, @Field("position") String position, @Field("imgUrl") String imgUrl, @Field("deviceSn") String deviceSn, @Field("accessType") String accessType, @Field("serialNumber") String serialNumber, @Field("synchroStatus") String synchroStatus, @Field("createTime") String createTime, @Field("http") String http, @Field("dataRecord") String dataRecord);

    /**
     * Unlike saveAccessRecognition, this yields only the status wrapper and no LicenseCheckVo
     * payload.
     */
    @FormUrlEncoded
    @POST("/api/finger/accessRecord/saveAccessRecord")
    Observable<ReturnValue> saveAccessRecord(@Field("parkinglotId") String parkinglotId, @Field("position") String position, @Field("license") String license, @Field("accessType") String accessType, @Field("imgUrl") String imgUrl, @Field("channel") String channel, @Field("recotime") String recotime, @Field("deviceSn") String deviceSn, @Field("cardType") String cardType);

    @FormUrlEncoded
    @POST("/api/finger/accessRecord/synchroAccessRecognition")
    Observable<ReturnValue> synchroAccessRecognition(@Field("parkinglotId") String parkinglotId, @Field("license") String license, @Field("recotime") String recotime, @Field("channel") String channel, @Field("position") String position, @Field("imgUrl") String imgUrl, @Field("deviceSn") String deviceSn, @Field("serialNumber") String serialNumber, @Field("synchroStatus") String synchroStatus);

    /**
     * Carries both the entry and exit sides of one passage in a single request, as into/out pairs
     * of position, time, image and status, fifteen String fields in all.
     */
    @FormUrlEncoded
    @POST("/api/finger/accessRecord/synchroAccessRecord")
    Observable<ReturnValue> synchroAccessRecord(@Field("parkinglotId") String parkinglotId, @Field("intoPosition") String intoPosition, @Field("outPosition") String outPosition, @Field("license") String license, @Field("accessType") String accessType, @Field("cardId") String cardId, @Field("cardType") String cardType, @Field("intoTime") String intoTime, @Field("outTime") String outTime, @Field("intoImg") String intoImg, @Field("outImg") String outImg, @Field("intoStatus") String intoStatus, @Field("outStatus") String outStatus, @Field("serialNumber") String serialNumber, @Field("synchroStatus") String synchroStatus);

    @FormUrlEncoded
    @POST("/api/finger/accessRecord/synchroLiftingRecord")
    Observable<ReturnValue> synchroLiftingRecord(@Field("parkinglotId") String parkinglotId, @Field("deviceSn") String deviceSn, @Field("liftingTime") String liftingTime, @Field("operatorId") String operatorId, @Field("serialNumber") String serialNumber, @Field("license") String license, @Field("liftingType") String liftingType, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("/api/finger/parking/createParkingRentalApply")
    Observable<ReturnValue> createParkingRentalApply(@Field("parkingId") String parkingId, @Field("parkingRentalId") String parkingRentalId, @Field("dealType") String dealType, @Field("custGlobalId") String custGlobalId, @Field("startDate") String startDate, @Field("endDate") String endDate, @Field("applyDate") String applyDate);

    /**
     * page and pageSize are boxed Integers, so either can be null and is then omitted from the
     * query. The result arrives inside a DataPageValue rather than a plain list.
     */
    @GET("/api/finger/parking/listParkingRentalApplyByCustGlobalId")
    Observable<DataPageValue<ParkingRentalApplyVo>> listParkingRentalApplyByCustGlobalId(@Query("custGlobalId") String custGlobalId, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * The key is spelled parkingLotCode here, while createParkingBook sends parkinglotCode. Keys
     * go out exactly as written, so any rename must match what the server reads.
     */
    @GET("/api/finger/parking/getParkingFreeCount")
    Observable<DataValue<Integer>> getParkingFreeCount(@Query("parkingLotCode") String parkingLotCode);

    @FormUrlEncoded
    @POST("/api/finger/parking/createParkingBook")
    Observable<ReturnValue> createParkingBook(@Field("parkinglotCode") String parkinglotCode, @Field("license") String license, @Field("custGlobalId") String custGlobalId, @Field("intoTime") String intoTime, @Field("outTime") String outTime);

    @GET("/api/finger/parking/listParkingBook4PageByCustGlobalId")
    Observable<DataPageValue<ParkingBookVo>> listParkingBook4PageByCustGlobalId(@Query("custGlobalId") String custGlobalId, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("/api/finger/parking/cancelParkingBook")
    Observable<ReturnValue> cancelParkingBook(@Field("parkingBookId") String parkingBookId);

    /**
     * The method name writes GLobal, but the wire key is custGlobalId, and only the key reaches
     * the server.
     */
    @GET("/api/finger/parking/listParkingBook4NotUsedByCustGLobalId")
    Observable<DataListValue<ParkingBookVo>> listParkingBook4NotUsedByCustGLobalId(@Query("custGlobalId") String custGlobalId);

    /**
     * Despite the get prefix, this yields a list wrapper of ParkingRentalVo rather than a single
     * value.
     */
    @GET("/api/finger/parking/getParkingByCustGlobalId")
    Observable<DataListValue<ParkingRentalVo>> getParkingByCustGlobalId(@Query("custGlobalId") String custGlobalId);

    @GET("/api/finger/parking/getParkingById")
    Observable<DataValue<ParkingVo>> getParkingById(@Query("id") String id);

    @GET("/api/finger/parking/getParkingBookNumber")
    Observable<DataListValue<UnBookNumberVo>> getParkingBookNumber(@Query("custGlobalId") String custGlobalId);

    /**
     * Pages access records by project. listAccessRecordByCustGlobalId below returns the same
     * AccessRecordVo pages filtered by customer instead.
     */
    @GET("/api/finger/accessRecord/getProjectAccessRecordList")
    Observable<DataPageValue<AccessRecordVo>> getProjectAccessRecordList(@Query("projectId") String projectId, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("/api/finger/accessRecord/listAccessRecordByCustGlobalId")
    Observable<DataPageValue<AccessRecordVo>> listAccessRecordByCustGlobalId(@Query("custGlobalId") String custGlobalId, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("/api/finger/bigScreen/getParkingLotData")
    Observable<DataValue<ParkingLotVo>> getParkingLotData(@Query("carType") String carType, @Query("projectCode") String projectCode);

    /**
     * Takes no parameters and yields a string-to-string map inside a DataValue.
     */
    @GET("/api/finger/bigScreen/getCarType")
    Observable<DataValue<Map<String, String>>> getCarType();

    /**
     * The query key sent is the annotation string, not the Java parameter name projectCode, so
     * renaming the Java parameter changes nothing on the wire.
     */
    @GET("/api/finger/parking/getParkingList")
    Observable<DataListValue<ParkingLotVo>> getParkingList(@Query("prejectCode") String projectCode);

    /**
     * Reuses LicenseLockVo as the element type, the same one listLicenseByCustGlobalId returns.
     */
    @GET("/api/finger/fee/getCarNoListByCharge")
    Observable<DataListValue<LicenseLockVo>> getCarNoListByCharge(@Query("custGlobalId") String custGlobalId, @Query("parkNo") String parkNo);

    @GET("/api/finger/js/getJieShunToken")
    Observable<DataValue<String>> getJieShunToken();

    @GET("/api/finger/js/getJieShunPark")
    Observable<DataValue<String>> getJieShunPark(@Query("parkCodes") String parkCodes);

    /**
     * The body comes back as a bare String with no DataValue wrapper, so callers must parse it
     * themselves.
     */
    @GET("/api/finger/js/findParkingInfo")
    Observable<String> findParkingInfo(@Query("parkCode") String parkCode, @Query("carNo") String carNo);

    @GET("/api/finger/fee/findPaymentByCarNo")
    Observable<DataValue<FindPaymentByCarNoVo>> findPaymentByCarNo(@Query("carNo") String carNo);

    /**
     * Paging here uses currentPage instead of page, and the result is a list wrapper rather than a
     * DataPageValue.
     */
    @GET("/api/finger/fee/getPaymentList")
    Observable<DataListValue<FeePayVo>> getPaymentList(@Query("payer") String payer, @Query("status") String status, @Query("feeType") String feeType, @Query("currentPage") Integer currentPage, @Query("pageSize") Integer pageSize);

    /**
     * Non-String fields are turned into text before sending, so an amount of 12.5 is sent as 12.5
     * and an amount of 10.0 as 10.0. feeType is written the same way from its Integer value.
     */
    @FormUrlEncoded
    @POST("/api/finger/pay/obtainPaymentCredentials")
    Observable<DataValue<Charge>> obtainPaymentCredentials(@Field("channel") String channel, @Field("orderNo") String orderNo, @Field("amount") Double amount, @Field("goodsTitle") String goodsTitle, @Field("goodsDescribe") String goodsDescribe, @Field("clientIp") String clientIp, @Field("productId") String productId, @Field("feeType") Integer feeType, @Field("custGlobalId") String custGlobalId, @Field("businessId") String businessId, @Field("parkinglotCode") String parkinglotCode, @Field("oemCode") String oemCode, @Field("orderInfo") String orderInfo, @Field("payTime") String payTime, @Field("payType") String payType, @Field("tradeType") String tradeType, @Field("orderId") String orderId, @Field("orderIdInfo") String orderIdInfo, @Field("trxType") String trxType);

    /**
     * Overloads the method above with an extra requestKey argument between tradeType and orderId,
     * posts to the lfpay path, and yields ReturnPayVo. The argument count alone, 20 versus 19,
     * selects which endpoint a call reaches.
     */
    @FormUrlEncoded
    @POST("/api/finger/lfpay/obtainPaymentCredentials")
    Observable<DataValue<ReturnPayVo>> obtainPaymentCredentials(@Field("channel") String channel, @Field("orderNo") String orderNo, @Field("amount") Double amount, @Field("goodsTitle") String goodsTitle, @Field("goodsDescribe") String goodsDescribe, @Field("clientIp") String clientIp, @Field("productId") String productId, @Field("feeType") Integer feeType, @Field("custGlobalId") String custGlobalId, @Field("businessId") String businessId, @Field("parkinglotCode") String parkinglotCode, @Field("oemCode") String oemCode, @Field("orderInfo") String orderInfo, @Field("payTime") String payTime, @Field("payType") String payType, @Field("tradeType") String tradeType, @Field("requestKey") String requestKey, @Field("orderId") String orderId, @Field("orderIdInfo") String orderIdInfo, @Field("trxType") String trxType);
}
