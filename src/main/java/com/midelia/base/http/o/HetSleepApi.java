/*
 * Retrofit description of four GET endpoints for mattress data, each returning an RxJava
 * Observable of a response bean. Every method turns its arguments into query parameters. Each call
 * carries accessToken, appId, deviceId and timestamp as strings.
 */
package com.midelia.base.http.o;

import com.midelia.componentbase.vo.HetMonthDataBean;
import com.midelia.componentbase.vo.MattressDetailBean;
import com.midelia.componentbase.vo.MettressDefaultBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface HetSleepApi {
    /**
     * Retrofit makes the request when the returned Observable is subscribed, not when this method
     * is called.
     */
    @GET("/v1/app/csleep/mattress/getMattressDefaultData")
    Observable<MettressDefaultBean> getMattressDefaultData(@Query("accessToken") String accessToken, @Query("appId") String appId, @Query("deviceId") String deviceId, @Query("timestamp") String timestamp);

    /**
     * Adds date, queryFlag and paramId to the four common parameters; Retrofit leaves out any
     * query parameter whose value is null.
     */
    @GET("/v1/app/csleep/mattress/getMattressDetailData")
    Observable<MattressDetailBean> getMattressDetailData(@Query("accessToken") String accessToken, @Query("appId") String appId, @Query("deviceId") String deviceId, @Query("date") String date, @Query("queryFlag") String queryFlag, @Query("paramId") String paramId, @Query("timestamp") String timestamp);

    /**
     * Takes a date besides the common parameters and parses the reply into HetMonthDataBean.
     */
    @GET("/v1/app/csleep/mattress/getMonthDateList")
    Observable<HetMonthDataBean> getMonthDateList(@Query("accessToken") String accessToken, @Query("appId") String appId, @Query("deviceId") String deviceId, @Query("date") String date, @Query("timestamp") String timestamp);

    /**
     * Uses MettressDefaultBean as its response type, the same as getMattressDefaultData, so both
     * replies are parsed into one shape.
     */
    @GET("/v1/app/csleep/mattress/getLastRawStatus")
    Observable<MettressDefaultBean> getLastRawStatus(@Query("accessToken") String accessToken, @Query("appId") String appId, @Query("deviceId") String deviceId, @Query("timestamp") String timestamp);
}
