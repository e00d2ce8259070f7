/*
 * Wraps an ApiResult from a server reply that reached the client but carried an error. getMessage
 * prefers the result's message and otherwise falls back to Exception's own, which is null because
 * no message is passed to the superclass.
 */
package com.midelia.base.http;

/**
 * 请求错误异常，由接口返回，服务端和客户端连通，但是返回数据存在错误
 */
public class ApiException  extends Exception{
    private ApiResult apiResult;

    public ApiException(ApiResult apiResult){
        this.apiResult = apiResult;
    }

    @Override
    public String getMessage() {
        if (apiResult != null && apiResult.getMessage() != null)
            return apiResult.getMessage();
        else return super.getMessage();
    }

    /**
     * 获取请求结果
     * @return
     */
    public ApiResult getApiResult(){
        return apiResult;
    }

    @Override
    public String toString() {
        return this.getClass().getName() + ":" + getMessage() + ":" + apiResult.getCode();
    }
}
