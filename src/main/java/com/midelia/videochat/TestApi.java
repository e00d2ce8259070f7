/*
 * Chains four HTTP calls against HOST, each started by flatMap only after the previous one emits.
 * It lists the families for a mobile number, binds this device to the first family (by MAC address
 * and a fixed oem code), fetches a family using the familyId from the bind response, and lists its
 * members by the id from that response. Only the final response is logged on success. An error
 * from any request, or an exception thrown while reading a response, skips the remaining steps and
 * goes to the error action.
 */
package com.midelia.videochat;

import com.google.gson.reflect.TypeToken;
import com.midelia.base.http.ApiResult;
import com.midelia.base.http.Request;
import com.midelia.base.utils.NetworkUtil;
import com.midelia.lib.base.utils.LogUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class TestApi {
    private final String HOST = "http://api.prod.example";
    private final String HOST_TEST = "http://api.test.example";

    public void onEnterClick(String mobile) {

        // Step one is a GET with the mobile number as a URL parameter.
        Request.build(HOST + "/api/tvbox/family/listFamilyByMobile")
                .setMethod(Request.HTTP_METHOD_GET)
                .addUrlParams("mobile", mobile)
                .toRxJava()
                .flatMap(new Func1<ApiResult, Observable<ApiResult>>() {
                    @Override
                    public Observable<ApiResult> call(ApiResult apiResult) {
                        LogUtils.e(apiResult.getData().toString());
                        // Reads the "dataList" entry of the result as a list; infos.get(0) below
                        // throws on an empty list, and RxJava routes that exception to the error
                        // action, so no bind request is sent.
                        List<FamilyInfo> infos = apiResult.getSuccessList(new TypeToken<List<FamilyInfo>>() {
                        }.getType(), "dataList");
                        // The POST sends its parameters in the body, and the response becomes the
                        // input to the next flatMap.
                        return Request.build(HOST + "/api/tvbox/family/bindTvboxToFamily")
                                .setMethod(Request.HTTP_METHOD_POST)
                                .addBodyParams("oemCode", "zjsm")
                                .addBodyParams("macAddr", NetworkUtil.getCurrentMac())
                                .addBodyParams("familyId", infos.get(0).id)
                                .toRxJava();
                    }
                })
                .flatMap(new Func1<ApiResult, Observable<ApiResult>>() {
                    @Override
                    public Observable<ApiResult> call(ApiResult apiResult) {
                        // Reads familyId from the bind response, not the id used in the request
                        // before it.
                        return Request.build(HOST + "/api/tvbox/family/getFamilyById")
                                .setMethod(Request.HTTP_METHOD_GET)
                                .addUrlParams("familyId", apiResult.getSuccess(FamilyInfo.class).familyId)
                                .toRxJava();
                    }
                })
                .flatMap(new Func1<ApiResult, Observable<ApiResult>>() {
                    @Override
                    public Observable<ApiResult> call(ApiResult apiResult) {
                        // This time the id field is read, from the getFamilyById response.
                        return Request.build(HOST + "/api/tvbox/family/listFamilyMembers")
                                .setMethod(Request.HTTP_METHOD_GET)
                                .addUrlParams("familyId", apiResult.getSuccess(FamilyInfo.class).id)
                                .toRxJava();
                    }
                })
                .subscribe(new Action1<ApiResult>() {
                    @Override
                    public void call(ApiResult apiResult) {
                        LogUtils.e(apiResult.getData().toString());
                    }
                }, new Action1<Throwable>() {
                    // Receives a failure from any of the four requests or response parsing; the
                    // chain ends after logging it.
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e(throwable);
                    }
                });
    }

    /**
     * Filled from response JSON by the Gson type machinery through getSuccess and getSuccessList;
     * a key missing from the JSON leaves its field null.
     */
    private class FamilyInfo {
        protected String familyId;
        protected String id;
    }
}
