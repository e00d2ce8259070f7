/*
 * The event carries only the gateway uid string, which is null until set.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.busbean;

/**
 * 摄像头存储状态（设备上报的 storage 字段）。
 */
public class StorageBus {
    private String gateway_uid;

    public String getGateway_uid() {
        return gateway_uid;
    }

    public void setGateway_uid(String gateway_uid) {
        this.gateway_uid = gateway_uid;
    }
}
