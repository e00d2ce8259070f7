package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.DataPageValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.gsbasic.GsFamilyIdVo;
import com.selrorel.lib.restapi.vo.gsbasic.SysTermVo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * gs 版基础服务的api
 */
public interface GsBasicApi {

    /**
     * 用户所在的家庭(房屋)列表
     */
    @GET("/api/gs/base/family/listFamilyByCustGlobalId")
    Observable<DataPageValue<GsFamilyIdVo>> listFamilyByCustGlobalId(@Query("custGlobalId") String custGlobalId);

    /**
     * 使用条款, termVal 为 html
     */
    @GET("/api/gs/base/sysTerm/sysTerm")
    Observable<DataValue<SysTermVo>> sysTerm();
}
