/*
 * Carries one product uid, null until set, naming the subscribed device whose video may be opened.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.eventbus;

/**
 * 已订阅的设备可在 Wi-Fi 下直接打开视频。
 */
public class HelloXLinkBus {
    private String product_uid;

    public String getProduct_uid() {
        return product_uid;
    }

    public void setProduct_uid(String product_uid) {
        this.product_uid = product_uid;
    }
}
