// Stand-in for LiteBluetooth's PeriodScanCallback (com.litesuits.bluetooth.scan), which no registry
// serves: a scan that ends by itself after timeoutMillis with onScanTimeout, unless stopped first.
package com.litesuits.bluetooth.scan;

import android.bluetooth.BluetoothAdapter;

public abstract class PeriodScanCallback implements BluetoothAdapter.LeScanCallback {

    protected final long timeoutMillis;

    public PeriodScanCallback(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public abstract void onScanTimeout();
}
