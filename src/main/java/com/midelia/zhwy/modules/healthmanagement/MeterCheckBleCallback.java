/*
 * Receives BluetoothService's scan and connection events for MeterCheckActivity. Most events only
 * log and a failed connection shows a toast. Service discovery subscribes to the meter's
 * notifications, which MeterCheckNotifyCallback decodes.
 */
package com.midelia.zhwy.modules.healthmanagement;

import android.annotation.TargetApi;

import com.clj.fastble.data.ScanResult;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.service.BluetoothService;

class MeterCheckBleCallback implements BluetoothService.Callback {
    final MeterCheckActivity activity;
    /**
     * Starts at 1. MeterCheckNotifyCallback parses only while it is 1 and raises it after the
     * first 40-character packet.
     */
    int packetIndex = 1;

    MeterCheckBleCallback(MeterCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartScan() {
        LogUtils.d("tag", "====onStartScan");
    }

    @Override
    public void onScanning(ScanResult result) {
        LogUtils.d("tag", "====onScanning");
    }

    @Override
    public void onScanComplete() {
        LogUtils.d("tag", "====onScanComplete");
    }

    @Override
    public void onConnecting() {
        LogUtils.d("tag", "====onConnecting");
    }

    @Override
    public void onConnectFail() {
        LogUtils.d("tag", "====onConnectFail");
        ToastUtil.show("连接设备失败！");
    }

    @Override
    public void onDisConnected() {
        LogUtils.d("tag", "====onDisConnected");
    }

    @Override
    @TargetApi(18)
    public void onServicesDiscovered() {
        LogUtils.d("tag", "====onServicesDiscovered");
        // These ids equal UUID_SERVICE and UUID_NOTICY in MeterCheckActivity. A new
        // MeterCheckNotifyCallback is created on each discovery, but every one of them reads this
        // callback's packetIndex.
        this.activity.mBluetoothService.notify("00001000-0000-1000-8000-00805f9b34fb", "00001002-0000-1000-8000-00805f9b34fb", new MeterCheckNotifyCallback(this));
    }
}
