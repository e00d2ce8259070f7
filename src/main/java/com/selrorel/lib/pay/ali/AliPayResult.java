/*
 * Wraps the Alipay resultStatus code and maps it to a success flag, a display message and a short
 * response code.
 */
package com.selrorel.lib.pay.ali;

import com.selrorel.lib.pay.observable.PayResultInterface;

public class AliPayResult implements PayResultInterface {

    /**
     * Must be non-null, because switching on a null string throws NullPointerException in
     * getResult and getResponseCode.
     */
    private String mCode;

    public AliPayResult(String code){
        this.mCode = code;
    }

    /**
     * Only 9000 counts as success here, although getResponseCode also reports 8000 and 6004 as
     * success.
     */
    @Override
    public boolean isSuccess() {
        // 9000:订单支付成功
        // 8000:正在处理中，支付结果未知（有可能已经支付成功）
        if (("9000").equals(mCode)) {
            return true;
        }
        return false;
    }

    @Override
    public String getResult() {
        String result = null;
        switch (mCode) {
            case "9000":{
                result = "支付成功";
                break;
            }
            case "8000":{
                result = "正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
                break;
            }
            case "4000":{
                result = "订单支付失败";
                break;
            }
            case "6001":{
                result = "用户中途取消";
                break;
            }
            case "6002":{
                result = "网络连接出错";
                break;
            }
            case "6004":{
                result = "支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
                break;
            }
            // Any unlisted code lands here, such as the -1 that AliPay uses when resultStatus is
            // missing.
            default:{
                result = "支付其它支付错误成功";
                break;
            }
        }
        return result;
    }

    @Override
    public String getResultDetails() {
        // For 6001 this gives code:6001result== followed by the cancel message, with no separator
        // before result.
        return "code:"+mCode+"result=="+getResult();
    }

    @Override
    public String getResponseCode() {
        String result = null;
        switch (mCode) {
            case "9000":
            case "8000":
            case "6004":{
                result = "success";
                break;
            }
            case "4000":{
                result = "fail";
                break;
            }
            case "6001":{
                result = "cancel";
                break;
            }
            case "6002":{
                result = "network error";
                break;
            }
            // Unknown codes are reported as fail, the same as 4000.
            default:{
                result = "fail";
                break;
            }
        }
        return result;
    }
}
