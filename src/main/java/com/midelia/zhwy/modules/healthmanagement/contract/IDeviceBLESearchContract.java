package com.midelia.zhwy.modules.healthmanagement.contract;

import com.clj.fastble.data.ScanResult;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

import java.util.List;

/**
 * View side of the BLE pairing screen: the search state and the list of devices found.
 */
public interface IDeviceBLESearchContract extends IBaseContract {
    void StarSearch();

    void StopSearch();

    void refrshAdapter();

    void cleanAdapte();

    void ShowList(List<ScanResult> results);
}
