// Stand-in for FastBle 1.x's BleGattCallback (com.clj.fastble.conn), which no registry serves: the
// stages of BleManager.scanMacAndConnect. No platform GATT object exists here, so the callbacks carry
// none; all run on the main thread.
package com.clj.fastble.conn;

import com.clj.fastble.data.ScanResult;
import com.clj.fastble.exception.BleException;

public abstract class BleGattCallback {

    /** The scan saw the device; connecting follows. */
    public void onFoundDevice(ScanResult scanResult) {
    }

    /** The scan ended without seeing the device. */
    public abstract void onNotFoundDevice();

    public void onConnecting() {
    }

    public abstract void onConnectError(BleException exception);

    /** Connected and its services are known: notify/indicate may be turned on now. */
    public abstract void onServicesDiscovered();

    public abstract void onDisConnected(BleException exception);
}
