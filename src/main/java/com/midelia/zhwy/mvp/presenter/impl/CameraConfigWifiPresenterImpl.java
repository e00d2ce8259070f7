package com.midelia.zhwy.mvp.presenter.impl;

import com.midelia.zhwy.data.ICameraConfigWifiProvider;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.videomonitor.ez.contract.ICameraConfigWifiContract;
import com.midelia.zhwy.modules.videomonitor.ez.presenter.ICameraConfigWifiPresenter;

/**
 * Presenter of the camera Wi-Fi screen. The screen hands the Wi-Fi name and password straight to
 * CameraConfigWifiResultActivity, so only the lifecycle of BasePresenterImpl runs here.
 */
public class CameraConfigWifiPresenterImpl extends BasePresenterImpl implements ICameraConfigWifiPresenter {
    private ICameraConfigWifiProvider mProvider;
    private ICameraConfigWifiContract mContract;

    public CameraConfigWifiPresenterImpl(ICameraConfigWifiProvider provider, ICameraConfigWifiContract contract) {
        mProvider = provider;
        mContract = contract;
    }
}
