/*
 * Turns a WeChat error code string into the library's common result format. "0" means success;
 * "-1", "-2" and "-3" map to fail, cancel and invalid; any other code counts as a failure.
 */
package com.selrorel.lib.pay.wechat;

import com.selrorel.lib.pay.observable.PayResultInterface;

/**
 * Describle: 微信支付结果
 * (微信支付结果).
 */
public class WeChatPayResult implements PayResultInterface {

    /**
     * 微信无效错误码(微信未安装)
     */
    public static final String ERROR_CODE_INVALID = "-3";

    /**
     * 错误码
     */
    private String mCode;

    /**
     * 微信支付结果
     *
     * @param code 错误码
     */
    public WeChatPayResult(String code) {
        mCode = code;
    }

    @Override
    public boolean isSuccess() {
        return "0".equals(mCode);
    }

    @Override
    public String getResult() {
        // A null code makes this switch throw NullPointerException, while isSuccess just returns
        // false.
        switch (mCode) {
            case "0":
                return "支付成功";
            case "-1":
                return "支付错误";
            case "-2":
                return "用户取消";
            case "-3":
                return "微信未安装";
            default:
                return "支付错误";
        }
    }

    @Override
    public String getResultDetails() {
        // For code "-2" this gives "code:-2result==用户取消", with no separator between the two parts.
        return "code:" + mCode + "result==" + getResult();
    }

    @Override
    public String getResponseCode() {
        switch (mCode) {
            case "0":
                return ResponseCode.RESPONSE_CODE_PAY_SUCCESS;
            case "-1":
                return ResponseCode.RESPONSE_CODE_PAY_FAIL;
            case "-2":
                return ResponseCode.RESPONSE_CODE_PAY_CANCEL;
            case "-3":
                return ResponseCode.RESPONSE_CODE_PAY_INVALID;
            default:
                return ResponseCode.RESPONSE_CODE_PAY_FAIL;
        }
    }
}
