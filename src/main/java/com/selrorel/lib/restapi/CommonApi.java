package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.basiccommon.FamilyMemberVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 公共服务的api
 */
public interface CommonApi {

    /**
     * 用户各家庭的成员
     */
    @GET("/api/finger/common/findFamilyMembers")
    Observable<DataListValue<FamilyMemberVo>> findFamilyMembers(@Query("custGlobalId") String custGlobalId);

    /**
     * 上传语音文件, 请求体即文件内容; data 为文件在OSS上的地址
     */
    @POST("/api/finger/common/uploadVoiceFileToOss")
    Observable<DataValue<String>> uploadVoiceFileToOss(@Body RequestBody file);
}
