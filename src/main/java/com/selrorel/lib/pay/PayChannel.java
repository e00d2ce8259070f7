/*
 * Holds the channel name strings for WeChat and Alipay payment.
 */
package com.selrorel.lib.pay;

public interface PayChannel {

    String CHANNEL_WECHAT = "WX_PAY";
    String CHANNEL_ALIPAY = "ALI_PAY";

}
