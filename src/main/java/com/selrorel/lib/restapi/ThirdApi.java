package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.DataValue;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 第三方平台对接的api
 */
public interface ThirdApi {

    /**
     * 第三方授权用的随机码
     */
    @GET("/api/base/third/getRandomCode")
    Observable<DataValue<String>> getRandomCode(@Query("clientId") String clientId,
                                                @Query("nonce") String nonce,
                                                @Query("signature") String signature);
}
