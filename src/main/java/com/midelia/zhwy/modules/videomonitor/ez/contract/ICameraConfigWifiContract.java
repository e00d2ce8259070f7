package com.midelia.zhwy.modules.videomonitor.ez.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * 摄像头配网页（输入 Wi-Fi 密码）。
 */
public interface ICameraConfigWifiContract extends IBaseContract {
}
