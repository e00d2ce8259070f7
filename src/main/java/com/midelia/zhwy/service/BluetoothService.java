package com.midelia.zhwy.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.clj.fastble.BleManager;
import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.conn.BleGattCallback;
import com.clj.fastble.data.ScanResult;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.ListScanCallback;

/**
 * 蓝牙服务: the health screens bind it to list the BLE devices around, or to find the paired one by
 * its MAC and connect to it (up to 5 tries), then to subscribe to its readings. The bound screen
 * hears each step through its Callback, on the main thread.
 */
public class BluetoothService extends Service {

    private static final long SCAN_TIME = 5000;
    private static final int CONNECT_TRIES = 5;

    private final BluetoothBinder mBinder = new BluetoothBinder();
    private BleManager mBleManager;
    private Callback mCallback;
    /** The MAC being looked for, or null when no connect attempt is running. */
    private String mConnectingMac;
    private int mTries;

    public class BluetoothBinder extends Binder {
        public BluetoothService getService() {
            return BluetoothService.this;
        }
    }

    public interface Callback {
        void onStartScan();

        void onScanning(ScanResult result);

        void onScanComplete();

        void onConnecting();

        void onConnectFail();

        void onDisConnected();

        void onServicesDiscovered();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mBleManager = new BleManager(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        mCallback = null;
        mConnectingMac = null;
        mBleManager.closeBluetoothGatt();
        return super.onUnbind(intent);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /** Lists every device seen in 5 s; with Bluetooth off the scan ends at once, empty. */
    public void scanDevice() {
        if (mCallback != null) {
            mCallback.onStartScan();
        }
        boolean started = mBleManager.scanDevice(new ListScanCallback(SCAN_TIME) {
            @Override
            public void onScanning(ScanResult result) {
                if (mCallback != null) {
                    mCallback.onScanning(result);
                }
            }

            @Override
            public void onScanComplete(ScanResult[] results) {
                if (mCallback != null) {
                    mCallback.onScanComplete();
                }
            }
        });
        if (!started && mCallback != null) {
            mCallback.onScanComplete();
        }
    }

    /** Looks for the device by MAC and connects, 5 tries in all; a call during an attempt restarts its count. */
    public void scanAndConnect5(String mac) {
        mTries = 0;
        if (mac.equals(mConnectingMac)) {
            return;
        }
        mConnectingMac = mac;
        tryConnect();
    }

    private void tryConnect() {
        mTries++;
        final String mac = mConnectingMac;
        boolean started = mBleManager.scanMacAndConnect(mac, SCAN_TIME, false, new BleGattCallback() {
            @Override
            public void onNotFoundDevice() {
                retryOrFail(mac);
            }

            @Override
            public void onConnecting() {
                if (mCallback != null) {
                    mCallback.onConnecting();
                }
            }

            @Override
            public void onConnectError(BleException exception) {
                retryOrFail(mac);
            }

            @Override
            public void onServicesDiscovered() {
                mConnectingMac = null;
                if (mCallback != null) {
                    mCallback.onServicesDiscovered();
                }
            }

            @Override
            public void onDisConnected(BleException exception) {
                if (mCallback != null) {
                    mCallback.onDisConnected();
                }
            }
        });
        if (!started) {
            retryOrFail(mac);
        }
    }

    private void retryOrFail(String mac) {
        if (!mac.equals(mConnectingMac)) {
            return;
        }
        if (mTries < CONNECT_TRIES) {
            tryConnect();
            return;
        }
        mConnectingMac = null;
        if (mCallback != null) {
            mCallback.onConnectFail();
        }
    }

    public boolean indicate(String serviceUuid, String characteristicUuid, BleCharacterCallback callback) {
        return mBleManager.indicate(serviceUuid, characteristicUuid, callback);
    }

    public boolean notify(String serviceUuid, String characteristicUuid, BleCharacterCallback callback) {
        return mBleManager.notify(serviceUuid, characteristicUuid, callback);
    }
}
