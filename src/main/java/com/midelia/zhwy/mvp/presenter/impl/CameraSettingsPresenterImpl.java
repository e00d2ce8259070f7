/*
 * Handles two camera-settings actions: renaming a device and removing a device. Each builds a
 * request object, passes it to the provider, and subscribes to the result. A reply counts as
 * success only when isSuccess is true and its code equals DataValue.SUCCESS. On success the
 * contract is updated and a success toast is shown. Otherwise, including on a stream error, a
 * failure toast is shown, and stream errors are also logged.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.data.ICameraSettingsProvider;
import com.midelia.zhwy.data.ro.RemoveUserDeviceRo;
import com.midelia.zhwy.data.ro.UpdateDeviceNameRo;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.videomonitor.ez.contract.ICameraSettingsContract;
import com.midelia.zhwy.modules.videomonitor.ez.presenter.ICameraSettingsPresenter;

public class CameraSettingsPresenterImpl extends BasePresenterImpl implements ICameraSettingsPresenter {
    private ICameraSettingsProvider mProvider;
    private ICameraSettingsContract mContract;

    public CameraSettingsPresenterImpl(ICameraSettingsProvider provider, ICameraSettingsContract contract) {
        mProvider = provider;
        mContract = contract;
    }

    @Override
    public void changeDevName(String globalId, String deviceName) {
        UpdateDeviceNameRo ro = new UpdateDeviceNameRo();
        ro.setDeviceName(deviceName);
        ro.setGlobalId(globalId);
        // The contract's changeDevName receives the new name only when both checks pass, so on
        // failure it is never called.
        mProvider.updateDeviceName(ro).subscribe(value -> {
            if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {
                mContract.changeDevName(deviceName);
                mContract.showToast("修改成功！");
            } else {
                mContract.showToast("修改失败！");
            }
        }, e -> {
            mContract.showToast("修改失败！");
            LogUtils.e(e);
        });
    }

    @Override
    public void deleDev(String deviceGlobalId, String familyId) {
        RemoveUserDeviceRo ro = new RemoveUserDeviceRo();
        ro.setDeviceGlobalId(deviceGlobalId);
        ro.setFamilyId(familyId);
        // deletdev is called on the contract only after both success checks pass. A false
        // isSuccess or any other code is reported the same way as a stream error.
        mProvider.removeUserDevice(ro).subscribe(value -> {
            if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {
                mContract.deletdev();
                mContract.showToast("删除成功！");
            } else {
                mContract.showToast("删除失败！");
            }
        }, e -> {
            mContract.showToast("删除失败！");
            LogUtils.e(e);
        });
    }
}
