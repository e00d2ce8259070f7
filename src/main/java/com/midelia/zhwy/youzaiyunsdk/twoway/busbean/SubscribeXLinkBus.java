package com.midelia.zhwy.youzaiyunsdk.twoway.busbean;

/**
 * 登录成功后请求订阅设备。
 */
public class SubscribeXLinkBus {
}
