// Stand-in for FastBle 1.x's ListScanCallback (com.clj.fastble.scan), which no registry serves: a
// scan that lasts timeoutMillis, reports each device once as it is seen and then the whole list. All
// on the main thread.
package com.clj.fastble.scan;

import com.clj.fastble.data.ScanResult;

public abstract class ListScanCallback {

    private final long mTimeoutMillis;

    public ListScanCallback(long timeoutMillis) {
        mTimeoutMillis = timeoutMillis;
    }

    public long getTimeoutMillis() {
        return mTimeoutMillis;
    }

    public abstract void onScanning(ScanResult result);

    public abstract void onScanComplete(ScanResult[] results);
}
