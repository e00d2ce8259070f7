package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.tvbox.FamilyRoomList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * gs 版机顶盒服务的api
 */
public interface GsTvboxApi {

    /**
     * 家庭的房间列表
     */
    @GET("/api/gs/tvbox/family/findFamilyRoomList")
    Observable<DataListValue<FamilyRoomList>> findFamilyRoomList(@Query("familyId") String familyId);
}
