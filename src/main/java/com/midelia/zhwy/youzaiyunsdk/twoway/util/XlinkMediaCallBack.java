package com.midelia.zhwy.youzaiyunsdk.twoway.util;

/**
 * The link's media callback (audio and video frames of open sessions); the CDK calls it by this
 * method name.
 */
public interface XlinkMediaCallBack {
    void xcloudMediaCallBack(int session, int mediaType, int infoFlag, int pts, byte[] data, int len);
}
