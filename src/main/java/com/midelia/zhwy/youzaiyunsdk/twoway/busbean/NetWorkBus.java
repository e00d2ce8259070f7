/*
 * Carries one network name string set at construction and changeable later; nothing limits it to
 * the listed values.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.busbean;

/**
 * 网络变化：wifi、4g 或 NoNetWork。
 */
public class NetWorkBus {
    private String netWork;

    public String getNetWork() {
        return netWork;
    }

    public void setNetWork(String netWork) {
        this.netWork = netWork;
    }

    public NetWorkBus(String netWork) {
        this.netWork = netWork;
    }

}
