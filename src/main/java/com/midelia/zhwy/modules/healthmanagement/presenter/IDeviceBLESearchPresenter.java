package com.midelia.zhwy.modules.healthmanagement.presenter;

import com.clj.fastble.data.ScanResult;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

import java.util.List;

/**
 * Presenter of the BLE pairing screen: scans through BluetoothService.
 */
public interface IDeviceBLESearchPresenter extends IBaseActivityPresenter {
    void StarSearch();

    void StopSearch();

    List<ScanResult> getScanResultList();
}
