/*
 * Adds two callbacks to IBaseContract: changeDevName carries the new device name, while deletdev
 * carries no data.
 */
package com.midelia.zhwy.modules.videomonitor.ez.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * 摄像头设置页：改名成功后显示新名称，删除成功后关闭。
 */
public interface ICameraSettingsContract extends IBaseContract {
    void changeDevName(String devName);

    void deletdev();
}
