package com.selrorel.lib.pay.observable;

/**
 * Describle: 支付结果接口,可封装支付结果为固定格式
 * (支付接口,凡是用于支付结果封装的类都需要实现此接口).
 */
public interface PayResultInterface {

    /**
     * 是否支付成功
     */
    boolean isSuccess();

    /**
     * 获取支付结果
     */
    String getResult();

    /**
     * 获取支付结果详情
     */
    String getResultDetails();

    /**
     * 获取结果响应码
     *
     * @see ResponseCode#RESPONSE_CODE_PAY_SUCCESS
     * @see ResponseCode#RESPONSE_CODE_PAY_CANCEL
     * @see ResponseCode#RESPONSE_CODE_PAY_FAIL
     * @see ResponseCode#RESPONSE_CODE_PAY_INVALID
     * @see ResponseCode#RESPONSE_CODE_PAY_NETWORK_ERROR
     */
    String getResponseCode();

    /**
     * 响应码
     */
    interface ResponseCode {
        /**
         * 支付成功
         */
        String RESPONSE_CODE_PAY_SUCCESS = "success";

        /**
         * 支付取消(用户取消支付)
         */
        String RESPONSE_CODE_PAY_CANCEL = "cancel";

        /**
         * 支付失败
         */
        String RESPONSE_CODE_PAY_FAIL = "fail";

        /**
         * 支付无效
         */
        String RESPONSE_CODE_PAY_INVALID = "invalid";

        /**
         * 网络错误
         */
        String RESPONSE_CODE_PAY_NETWORK_ERROR = "network error";

        /**
         * 无数据
         */
        String RESPONSE_CODE_PAY_NO_DATA_ERROR = "noData";
    }
}
