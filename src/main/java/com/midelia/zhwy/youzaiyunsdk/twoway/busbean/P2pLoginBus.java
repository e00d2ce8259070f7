package com.midelia.zhwy.youzaiyunsdk.twoway.busbean;

/**
 * 请求重新登录 XLink。
 */
public class P2pLoginBus {
}
