package com.midelia.zhwy.youzaiyunsdk.twoway.util;

/**
 * The link's message callback (login, subscribe, device on/offline, messages); the CDK calls it
 * by this method name.
 */
public interface XlinkCallBack {
    void xcloudMsgCallBack(int msg, int hParam, int lParam, String text, int textLen);
}
