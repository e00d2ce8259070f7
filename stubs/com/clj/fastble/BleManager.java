// Stand-in for FastBle 1.x's BleManager (com.clj.fastble), which no registry serves: scans, connects
// to one peripheral and subscribes to its characteristics, all over BleAir (the peripherals a run
// declares) instead of the radio. Callbacks run on the main thread. Scanning needs the phone's
// Bluetooth adapter to be on, as with the radio.
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.conn.BleGattCallback;
import com.clj.fastble.data.ScanResult;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.ListScanCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps at most one scan and one connection. Each advertisement is posted to the main thread, and
 * it is dropped once mScanner no longer points at that scanner. A delayed timeout ends the scan.
 * Frames and drops that BleAir reports are likewise posted to the subscribed characteristic
 * callback or to the connect callback.
 */
public class BleManager {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private BleAir.Scanner mScanner;
    private Runnable mScanTimeout;

    private BleAir.Peripheral mPeripheral;
    private BleGattCallback mGattCallback;
    private final Map<UUID, BleCharacterCallback> mCharacterCallbacks = new HashMap<>();

    private final BleAir.Connection mConnection = new BleAir.Connection() {
        @Override
        public void onFrame(UUID characteristic, byte[] frame) {
            mHandler.post(() -> {
                BleCharacterCallback callback = mCharacterCallbacks.get(characteristic);
                if (callback != null) {
                    BluetoothGattCharacteristic value = new BluetoothGattCharacteristic(characteristic,
                            BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE, 0);
                    value.setValue(frame);
                    callback.onSuccess(value);
                }
            });
        }

        @Override
        public void onDropped() {
            mHandler.post(() -> {
                BleGattCallback callback = mGattCallback;
                mPeripheral = null;
                mGattCallback = null;
                mCharacterCallbacks.clear();
                if (callback != null) {
                    callback.onDisConnected(new BleException(BleException.ERROR_CODE_GATT, "device out of range"));
                }
            });
        }
    };

    public BleManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Scans for every peripheral in range; false when Bluetooth is off or a scan is running. */
    public boolean scanDevice(ListScanCallback callback) {
        List<ScanResult> results = new ArrayList<>();
        return startScan(peripheral -> {
            for (ScanResult seen : results) {
                if (seen.getDevice().equals(peripheral.getDevice())) {
                    return;
                }
            }
            ScanResult result = toResult(peripheral);
            results.add(result);
            callback.onScanning(result);
        }, callback.getTimeoutMillis(), () -> callback.onScanComplete(results.toArray(new ScanResult[0])));
    }

    /**
     * Scans for the peripheral with this MAC address and connects to it once seen; false when
     * Bluetooth is off or a scan is running.
     */
    public boolean scanMacAndConnect(String mac, long timeoutMillis, boolean autoConnect, BleGattCallback callback) {
        // The autoConnect argument is ignored in this stub, whereas FastBle passes it on to the
        // platform's connectGatt.
        return startScan(peripheral -> {
            if (peripheral.getDevice().getAddress().equalsIgnoreCase(mac)) {
                stopScan();
                callback.onFoundDevice(toResult(peripheral));
                connect(peripheral, callback);
            }
        }, timeoutMillis, callback::onNotFoundDevice);
    }

    /**
     * The serviceUuid argument is ignored here, and indicate does the same. FastBle looks the
     * characteristic up within that service.
     */
    public boolean notify(String serviceUuid, String characteristicUuid, BleCharacterCallback callback) {
        return subscribe(characteristicUuid, callback);
    }

    public boolean indicate(String serviceUuid, String characteristicUuid, BleCharacterCallback callback) {
        return subscribe(characteristicUuid, callback);
    }

    /** Ends the connection; no disconnect callback follows, as when the GATT is closed. */
    public void closeBluetoothGatt() {
        if (mPeripheral != null) {
            mPeripheral.disconnect(mConnection);
        }
        mPeripheral = null;
        mGattCallback = null;
        mCharacterCallbacks.clear();
    }

    private boolean startScan(SeenListener listener, long timeoutMillis, Runnable onTimeout) {
        BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        if (mScanner != null || adapter == null || !adapter.isEnabled()) {
            return false;
        }
        BleAir.Scanner scanner = new BleAir.Scanner() {
            @Override
            public void onAdvertisement(BleAir.Peripheral peripheral) {
                mHandler.post(() -> {
                    if (mScanner == this) {
                        listener.onSeen(peripheral);
                    }
                });
            }
        };
        mScanner = scanner;
        mScanTimeout = () -> {
            stopScan();
            onTimeout.run();
        };
        mHandler.postDelayed(mScanTimeout, timeoutMillis);
        BleAir.startScan(scanner);
        return true;
    }

    private void stopScan() {
        if (mScanner != null) {
            BleAir.stopScan(mScanner);
            mHandler.removeCallbacks(mScanTimeout);
            mScanner = null;
            mScanTimeout = null;
        }
    }

    private void connect(BleAir.Peripheral peripheral, BleGattCallback callback) {
        closeBluetoothGatt();
        callback.onConnecting();
        if (!peripheral.connect(mConnection)) {
            callback.onConnectError(new BleException(BleException.ERROR_CODE_GATT, "device out of range"));
            return;
        }
        mPeripheral = peripheral;
        mGattCallback = callback;
        callback.onServicesDiscovered();
    }

    private boolean subscribe(String characteristicUuid, BleCharacterCallback callback) {
        if (mPeripheral == null) {
            callback.onFailure(new BleException(BleException.ERROR_CODE_OTHER, "not connected"));
            return false;
        }
        UUID uuid = UUID.fromString(characteristicUuid);
        mCharacterCallbacks.put(uuid, callback);
        mPeripheral.subscribe(mConnection, uuid);
        return true;
    }

    private static ScanResult toResult(BleAir.Peripheral peripheral) {
        return new ScanResult(peripheral.getDevice(), peripheral.getRssi(), peripheral.getScanRecord());
    }

    private interface SeenListener {
        void onSeen(BleAir.Peripheral peripheral);
    }
}
