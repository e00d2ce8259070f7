package com.midelia.zhwy.modules.buried;

/**
 * Implemented by BuriedPointImpl; BuriedPointHelper forwards both calls to it unchanged.
 */
public interface IBuriedPoint {
    /**
     * 上报网络类型
     *
     * @param type
     */
    void uploadInternetType(final String type);

    /**
     * 上报设备信息
     *
     * @param appCode //需要上报应用编码
     * @param saveId  //标识是否是上报开始时间
     */

    void uploadDevices(final String appCode, final boolean saveId);
}
