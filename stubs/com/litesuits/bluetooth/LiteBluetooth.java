// Stand-in for LiteBluetooth's LiteBluetooth (com.litesuits.bluetooth), which no registry serves:
// periodic scans over BleAir (com.clj.fastble.BleAir: the peripherals a run declares) instead of the
// radio, with each advertisement and the timeout delivered on the main thread. The app connects with
// BluetoothDevice.connectGatt itself, never through this class, so it holds no connection of its own.
package com.litesuits.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleAir;
import com.litesuits.bluetooth.scan.PeriodScanCallback;

public class LiteBluetooth {

    private final BluetoothAdapter mBluetoothAdapter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private PeriodScanCallback mScanCallback;
    private BleAir.Scanner mScanner;
    private Runnable mScanTimeout;

    public LiteBluetooth(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    /** Asks the user to switch Bluetooth on; the answer comes to the activity's onActivityResult. */
    public void enableBluetoothIfDisabled(Activity activity, int requestCode) {
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
        }
    }

    /** False when Bluetooth is off or a scan is already running. */
    public boolean startLeScan(PeriodScanCallback callback) {
        if (mScanCallback != null || mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            return false;
        }
        mScanCallback = callback;
        mScanner = peripheral -> mHandler.post(() -> {
            if (mScanCallback == callback) {
                callback.onLeScan(peripheral.getDevice(), peripheral.getRssi(), peripheral.getScanRecord());
            }
        });
        if (callback.getTimeoutMillis() > 0) {
            mScanTimeout = () -> {
                stopScan(callback);
                callback.onScanTimeout();
            };
            mHandler.postDelayed(mScanTimeout, callback.getTimeoutMillis());
        }
        BleAir.startScan(mScanner);
        return true;
    }

    public void stopScan(BluetoothAdapter.LeScanCallback callback) {
        if (mScanCallback != callback) {
            return;
        }
        BleAir.stopScan(mScanner);
        if (mScanTimeout != null) {
            mHandler.removeCallbacks(mScanTimeout);
        }
        mScanCallback = null;
        mScanner = null;
        mScanTimeout = null;
    }

    public boolean isInScanning() {
        return mScanCallback != null;
    }

    /** Only a connection made through this class would count, and none is. */
    public boolean isConnected() {
        return false;
    }

    /** There is no connection of this class's own to close. */
    public void closeBluetoothGatt() {
    }
}
