/*
 * Fetches firmware metadata for a hood's BLE master or slave unit from the server, downloads the
 * chosen image, and flashes it to the device over GATT through the libota otaManager. The flow is
 * getBleMasterUpgradeInfo or getBleSlaveUpgradeInfo first, then startBleUpgrade, which downloads
 * the file, checks the adapter, discovers the device by MAC, connects, discovers services and
 * starts the OTA with a polling thread. Each stage writes its state and percentage into one shared
 * UpgradingInfo, which callers poll through checkUpgradeInfo. The flags mStopUpdate and mProgress
 * and the static mBluetoothGatt are shared between GATT callbacks, the timer thread, the polling
 * thread and stopBleUpgrade.
 */
package com.mimemex.viomidevice.api.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.quintic.libota.BluetoothLeInterface;
import com.quintic.libota.bleGlobalVariables;
import com.quintic.libota.otaManager;
import com.mimemex.commonviomi.api.http.okhttp.OkHttpClientManager;
import com.mimemex.commonviomi.model.UpgraderMsg;
import com.mimemex.commonviomi.model.UpgradingInfo;
import com.mimemex.commonviomi.util.log;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.api.AppCallback;
import com.mimemex.viomidevice.api.http.HttpConnect;
import com.mimemex.viomidevice.common.GlobalContext;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of one upgrade session at a time in instance fields, so starting a second
 * upgrade on the same instance overwrites the first one's device, file and progress.
 */
public class BluetoothUpgrader {
    private static final String TAG = "BluetoothUpgrader";
    /**
     * Cleared by close(), so the next getInstance builds a fresh object and runs bleInit again.
     */
    private static BluetoothUpgrader INSTANCE;
    /**
     * Only a bound activity lets checkBleDevice ask the user to enable Bluetooth; it is also the
     * context handed to connectGatt.
     */
    private Activity mActivity;

    private AppCallback<UpgraderMsg> mBleMasterUpgraderInfoCallback;
    private AppCallback<UpgraderMsg> mBleSlaveUpgraderInfoCallback;
    /**
     * Set only by a successful getBleMasterUpgradeInfo response; startBleUpgrade refuses a master
     * upgrade until this holds a URL.
     */
    private UpgraderMsg mBleMasterUpgraderMsg;
    private UpgraderMsg mBleSlaveUpgraderMsg;
    private String mDeviceMac;
    /**
     * startBleUpgrade treats any value other than DEVICE_TYPE_MASTER as the slave.
     */
    private int mDeviceType;//0表示主机，1表示分机
    /**
     * Written in the download callback and read later in onServicesDiscovered, when the OTA is
     * started from this path.
     */
    private String mUpgradeFilePath;   //加载文件路径
    private BluetoothManager mBluetoothManager = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Static so that disconnect, which locks on the class, guards the same field that connect sets
     * and disconnect nulls.
     */
    private static BluetoothGatt mBluetoothGatt = null;
    private otaManager updateManager = new otaManager();
    /**
     * Overall percentage for the whole session; reset by startBleUpgrade, set to 40–100 by the
     * polling thread, and compared with 100 on disconnect to decide success or failure.
     */
    private int mProgress = 0;
    /**
     * Written by GATT callbacks, stopBleUpgrade and the polling thread; the update loop exits once
     * it is true.
     */
    private boolean mStopUpdate = false;//是否停止OTA升级主程序
    private Thread updateThread = null;
    /**
     * The single object that callers poll; every stage reports success flag, percentage (-1 on
     * failure) and a message string here.
     */
    private UpgradingInfo mBleUpgradingInfo = new UpgradingInfo();
    private Call mUpgradeCall;
    /**
     * Polling interval in milliseconds for the update thread.
     */
    private static final int mDelayTime = 100;
    /**
     * Package names the server is queried with, one per unit type.
     */
    private static final String Package_Name_Ble_Master = "hood_ble_master";
    private static final String Package_Name_Ble_Slave = "hood_ble_slave";
    public static final int DEVICE_TYPE_MASTER = 0;
    public static final int DEVICE_TYPE_SLAVE = 1;

    /**
     * Returns the shared instance, creating it on the first call or after close() has cleared it.
     */
    public static BluetoothUpgrader getInstance() {
        synchronized (BluetoothUpgrader.class) {
            if (INSTANCE == null) {
                synchronized (BluetoothUpgrader.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new BluetoothUpgrader();
                    }
                }
            }
        }
        return INSTANCE;
    }

    public BluetoothUpgrader() {
        // If the Bluetooth service or adapter is unavailable, mBluetoothAdapter stays null and
        // checkBleDevice later reports -1.
        bleInit();
    }

    /*获取BLE主控升级信息，因BLE分主控和分机，需分别获取
    * */
    public void getBleMasterUpgradeInfo(AppCallback<UpgraderMsg> callback) {
        // Kept in a field rather than captured so close() can drop it before the response arrives;
        // a second call replaces the first caller's callback.
        mBleMasterUpgraderInfoCallback = callback;
        // Error codes passed to onFail: -1 for a network error, -2 for a malformed JSON body, -3
        // for any other exception while parsing.
        HttpConnect.getMcuUpgradeInfo(Package_Name_Ble_Master, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Call request, Exception e) {
                Log.e(TAG, "getBleMasterUpgradeInfo fail! msg:" + e.getMessage());
                if (mBleMasterUpgraderInfoCallback != null) {
                    mBleMasterUpgraderInfoCallback.onFail(-1, "ble mcu get fail!");
                }
            }

            @Override
            public void onResponse(String msg) {
                log.d(TAG, "getBleMasterUpgradeInfo success， msg:" + msg);
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    // getJSONArray throws if "data" is missing, so a missing key takes the -2
                    // path, while an empty array reports success with null, meaning no upgrade is
                    // offered.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray == null || jsonArray.length() == 0) {
                        Log.d(TAG, "getBleMasterUpgradeInfo， data null!");
                        if (mBleMasterUpgraderInfoCallback != null) {
                            mBleMasterUpgraderInfoCallback.onSuccess(null);
                        }
                        return;
                    }
                    // Only the first entry is used; a non-object entry throws a ClassCastException
                    // and ends in the -3 path.
                    JSONObject data = (JSONObject) jsonArray.get(0);
                    mBleMasterUpgraderMsg = new UpgraderMsg();
                    // The server's "code" is stored as the latest version number.
                    mBleMasterUpgraderMsg.latestVersion = data.getInt("code");
                    mBleMasterUpgraderMsg.upgradeDescription = data.getString("detail");
                    mBleMasterUpgraderMsg.url = data.getString("url");
                    if (mBleMasterUpgraderInfoCallback != null) {
                        mBleMasterUpgraderInfoCallback.onSuccess(mBleMasterUpgraderMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "getBleMasterUpgradeInfo fail， msg:" + e.getMessage());
                    if (mBleMasterUpgraderInfoCallback != null) {
                        mBleMasterUpgraderInfoCallback.onFail(-2, "ble mcu get fail!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "getBleMasterUpgradeInfo fail， msg:" + e.getMessage());
                    if (mBleMasterUpgraderInfoCallback != null) {
                        mBleMasterUpgraderInfoCallback.onFail(-3, "ble mcu get fail!");
                    }
                }
            }
        });
    }

    /*获取BLE分机升级信息，因BLE分主控和分机，需分别获取
    * */
    public void getBleSlaveUpgradeInfo(AppCallback<UpgraderMsg> callback) {
        mBleSlaveUpgraderInfoCallback = callback;
        // Same parsing and error codes as the master query, but the result lands in
        // mBleSlaveUpgraderMsg, which slave upgrades require.
        HttpConnect.getMcuUpgradeInfo(Package_Name_Ble_Slave, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Call request, Exception e) {
                Log.e(TAG, "getBleSlaveUpgradeInfo fail! msg:" + e.getMessage());
                if (mBleSlaveUpgraderInfoCallback != null) {
                    mBleSlaveUpgraderInfoCallback.onFail(-1, "ble mcu get fail!");
                }
            }

            @Override
            public void onResponse(String msg) {
                log.d(TAG, "getBleSlaveUpgradeInfo success， msg:" + msg);
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray == null || jsonArray.length() == 0) {
                        Log.d(TAG, "getBleSlaveUpgradeInfo， data null!");
                        if (mBleSlaveUpgraderInfoCallback != null) {
                            mBleSlaveUpgraderInfoCallback.onSuccess(null);
                        }
                        return;
                    }
                    JSONObject data = (JSONObject) jsonArray.get(0);
                    mBleSlaveUpgraderMsg = new UpgraderMsg();
                    mBleSlaveUpgraderMsg.latestVersion = data.getInt("code");
                    mBleSlaveUpgraderMsg.upgradeDescription = data.getString("detail");
                    mBleSlaveUpgraderMsg.url = data.getString("url");

                    if (mBleSlaveUpgraderInfoCallback != null) {
                        mBleSlaveUpgraderInfoCallback.onSuccess(mBleSlaveUpgraderMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "getBleSlaveUpgradeInfo fail， msg:" + e.getMessage());
                    if (mBleSlaveUpgraderInfoCallback != null) {
                        mBleSlaveUpgraderInfoCallback.onFail(-2, "ble mcu get fail!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "getBleSlaveUpgradeInfo fail， msg:" + e.getMessage());
                    if (mBleSlaveUpgraderInfoCallback != null) {
                        mBleSlaveUpgraderInfoCallback.onFail(-3, "ble mcu get fail!");
                    }
                }
            }
        });
    }


    /*检测当前进度
    * */
    public UpgradingInfo checkUpgradeInfo() {
        // Returns the live object, not a copy, so its contents keep changing while an upgrade
        // runs.
        return mBleUpgradingInfo;
    }

    /*停止下载或升级
    * */
    public void stopBleUpgrade() {
        // Tears down in stage order: cancels the download, stops discovery and its timeout, stops
        // the OTA, sets the flag that ends the polling thread, then closes the GATT link.
        if (mUpgradeCall != null) {
            mUpgradeCall.cancel();
        }
        unRegisterReceiver();
        stopTimer();
        if (updateManager != null) {
            updateManager.otaStop();
        }
        mStopUpdate = true;
        disconnect();
    }

    /**
     * Returning true only means the download has started; the final outcome arrives later in
     * mBleUpgradingInfo, whose percentage goes 5 while downloading, 20 while connecting and 40–100
     * during the OTA.
     */
    public boolean startBleUpgrade(final int type, final String macAddr) {
        mDeviceType = type;
        mDeviceMac = macAddr;
        mProgress = 0;

        String url;
        if (type == DEVICE_TYPE_MASTER) {
            // Without fetched metadata there is no URL, so the session fails immediately with -1
            // and an empty message.
            if (mBleMasterUpgraderMsg == null || mBleMasterUpgraderMsg.url == null) {
                mBleUpgradingInfo.setData(false, -1, "");
                return false;
            }
            url = mBleMasterUpgraderMsg.url;
        } else {
            if (mBleSlaveUpgraderMsg == null || mBleSlaveUpgraderMsg.url == null) {
                mBleUpgradingInfo.setData(false, -1, "");
                return false;
            }
            url = mBleSlaveUpgraderMsg.url;
        }

        mBleUpgradingInfo.setData(true, 5, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_downloading));

        //下载升级文件
        mUpgradeCall = HttpConnect.downloadFileAsync(url, GlobalContext.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Call request, Exception e) {
                Log.e(TAG, "downloadBleFirmware,fail,msg=" + e.getMessage());
                mBleUpgradingInfo.setData(false, -1, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_download_fail));
            }

            @Override
            public void onResponse(String path) {
                log.d(TAG, "downloadBleFirmware,path=" + path);
                // An empty or null saved path counts as a failed download.
                if (path == null || path.length() == 0) {
                    mBleUpgradingInfo.setData(false, -1, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_download_fail));
                    return;
                }

                mUpgradeFilePath = path;
                mBleUpgradingInfo.setData(true, 20, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_ble_connecting));
                // Continues to the Bluetooth stage directly from the download callback.
                upgraderDevice(macAddr);
            }
        });
        return true;
    }

    private void upgraderDevice(String macAddress) {
        // checkBleDevice returns -1 with no adapter, -2 when Bluetooth is off and no activity is
        // bound, 0 when an enable request was sent, and 1 when ready; on 0 nothing further happens
        // here.
        int checkRes = checkBleDevice();
        if (checkRes == -1) {//蓝牙不支持
            mBleUpgradingInfo.setData(false, -1, GlobalContext.getInstance().getContext().getString(R.string.text_ble_not_support));
            return;
        }
        if (checkRes == -2) {//未开启蓝牙，且不能触发开启蓝牙（Activity未绑定）
            mBleUpgradingInfo.setData(false, -1, GlobalContext.getInstance().getContext().getString(R.string.text_software_error));
            return;
        }
        if (checkRes == 1) {
            scanBleDevice();
        }
    }

    /*蓝牙开启失败，如用户未开启蓝牙等
    * */
    public void onBleOpenFail() {
        // For the app to report that the user declined to enable Bluetooth after the request from
        // checkBleDevice.
        mBleUpgradingInfo.setData(false, -1, GlobalContext.getInstance().getContext().getString(R.string.text_ble_open_fail));
    }

    private void registerReceiver() {
        // The same receiver is registered with both the context and the local broadcast manager
        // for ACTION_FOUND.
        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        GlobalContext.getInstance().getContext().registerReceiver(receiver, filter);
        LocalBroadcastManager.getInstance(GlobalContext.getInstance().getContext()).
                registerReceiver(receiver, filter);
    }

    private void unRegisterReceiver() {
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered;
        // catching it lets stop, timeout and device-found paths all call this without tracking
        // whether a scan is active.
        try {
            GlobalContext.getInstance().getContext().unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // receiver was not registered
        }
        LocalBroadcastManager.getInstance(GlobalContext.getInstance().getContext()).
                unregisterReceiver(receiver);
        if (mBluetoothAdapter != null) {
            // Also ends the discovery started by scanBleDevice.
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Assumes mBluetoothAdapter is non-null, which upgraderDevice checks before calling it.
     */
    public void scanBleDevice() {
        Log.i(TAG, "scanBleDevice");
        registerReceiver();
        mBluetoothAdapter.startDiscovery();
        //启动定时器
        stopTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Log.e(TAG, "not found target ble device");
                mBleUpgradingInfo.setData(false, -1, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_ble_scan_timeout));
                unRegisterReceiver();
                stopTimer();
            }
        };
        // Fails the session if the target is not found within 30 * 1000 = 30000 ms.
        mTimer.schedule(mTimerTask, 30 * 1000);

    }

    /**
     * Compares each discovered address with mDeviceMac by exact string equality, so the MAC passed
     * to startBleUpgrade must use the same format as getAddress returns.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.i(TAG, "ble device found:" + device.getAddress());
                if (device.getAddress().equals(mDeviceMac)) {
                    // Stops the scan and timeout before connecting so the timer cannot overwrite
                    // the connecting state and later hits for the same device do not connect
                    // twice.
                    unRegisterReceiver();
                    stopTimer();
                    connect();
                }

            }
        }
    };

    private int checkBleDevice() {
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "ble not support!");
            return -1;
        }
        if (mBluetoothAdapter.isEnabled()) {
            return 1;
        } else {
            final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (mActivity != null) {
                // Request code 2 identifies the enable-Bluetooth result in the bound activity.
                mActivity.startActivityForResult(enableBtIntent, 2);
            } else {
                return -2;
            }
            // 0 means the user has been asked and the upgrade is waiting on that answer.
            return 0;
        }
    }

    /**
     * Looks up the BluetoothManager once, then refreshes the adapter; returns false if either is
     * unavailable.
     */
    private boolean bleInit() {
        if (mBluetoothManager == null) {
            mBluetoothManager =
                    (BluetoothManager) GlobalContext.getInstance().getContext().getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }

        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    /**
     * Must be called before startBleUpgrade if the user may need to turn Bluetooth on.
     */
    public void bindActivity(Activity activity) {
        mActivity = activity;
    }

    public void unBindActivity() {
        mActivity = null;
    }

    // Implements callback methods for GATT events that the app cares about.  For example,
    // connection change and services discovered.
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.d(TAG, "onConnectionStateChange,newState=" + newState);

            // On connection, service discovery is started; the OTA itself begins in
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Attempts to discover services after successful connection.
                boolean result = mBluetoothGatt.discoverServices();
                log.d(TAG, "Connected to GATT server and attempting to start service discovery:" +
                        result);
                if (!result) {
                    mBleUpgradingInfo.setData(false, -1, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_ble_connect_fail));
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A disconnect ends the OTA; it counts as success only when the polling thread had
                // already reached 100 percent, otherwise the session fails.
                updateManager.otaStop();
                mStopUpdate = true;
                if (mProgress >= 100) {
                    mBleUpgradingInfo.setData(false, 100, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_ble_update_success));
                } else {
                    mBleUpgradingInfo.setData(false, -1, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_ble_update_fail));
                }
                disconnect();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.w(TAG, "onServicesDiscovered received: " + status);
            // Proceeds only if discovery succeeded and the device exposes the OTA service.
            if (status == BluetoothGatt.GATT_SUCCESS && isOtaServiceSupported() == true) {
                updateProgress(mUpgradeFilePath);
            } else {
                mBleUpgradingInfo.setData(false, -1, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_ble_connect_fail));
                disconnect();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Notification bytes on the OTA characteristic are fed to otaManager as device
            // responses.
            if (characteristic.getUuid().equals(bleGlobalVariables.UUID_OTA_NOTIFY_CHARACTERISTIC) == true) {

                log.d(TAG, "onCharacteristicChanged,characteristic=" + characteristic.getUuid());


                byte[] result = characteristic.getValue();
                updateManager.otaGetResult(result);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Tells otaManager the previous write finished; any write error aborts the whole
                // upgrade.
                updateManager.notifyWriteDataCompleted();
            } else {
                String err = "Gatt write fail,errCode:" + String.valueOf(status);
                Log.e(TAG, err);
                updateManager.otaStop();
                mStopUpdate = true;
                mBleUpgradingInfo.setData(false, -1, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_ble_update_fail));
                disconnect();
            }
        }
    };

    /**
     * Adapts the library's BluetoothLeInterface so otaManager talks to the current GATT
     * connection.
     */
    private class UpdateInstance extends BluetoothLeInterface {
        public UpdateInstance() {
        }

        public boolean bleInterfaceInit(BluetoothGatt gatt) {
            return super.bleInterfaceInit(gatt);
        }
    }

    /**
     * Returns true once connectGatt has been called, even if it returned null; that failure is
     * only recorded in mBleUpgradingInfo.
     */
    private boolean connect() {
        String address = mDeviceMac;
        if (mBluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            mBleUpgradingInfo.setData(false, -1, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_ble_connect_fail));
            return false;
        }

        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            Log.w(TAG, "Device not found.  Unable to connect.");
            mBleUpgradingInfo.setData(false, -1, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_ble_connect_fail));
            return false;
        }

        // Every SDK level takes the same default branch.
        switch (android.os.Build.VERSION.SDK_INT) {
            default:
                // autoConnect is false, so this is a direct connection attempt whose result comes
                // to mGattCallback.
                mBluetoothGatt = device.connectGatt(mActivity, false, mGattCallback);
                break;
        }

        Log.d(TAG, "Trying to create a new connection.");

        if (mBluetoothGatt == null) {
            mBleUpgradingInfo.setData(false, -1, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_ble_connect_fail));
        }

        return true;
    }

    private void disconnect() {
        // Locks on the class and nulls the static handle so repeated calls from callbacks, the
        // polling thread or stopBleUpgrade close the link once and then return early.
        synchronized (BluetoothUpgrader.class) {
            if (mBluetoothAdapter == null || mBluetoothGatt == null) {
                Log.w(TAG, "BluetoothAdapter not initialized");
                return;
            }

            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    /**
     * Requires mBluetoothGatt to be connected with services discovered, which onServicesDiscovered
     * ensures before calling it.
     */
    public void updateProgress(String filePath) {

        UpdateInstance instance = new UpdateInstance();
        instance.bleInterfaceInit(mBluetoothGatt);

        Log.i(TAG, "ota update start!filePath=" + filePath);

        if (updateManager.otaStart(filePath, instance) == bleGlobalVariables.otaResult.OTA_RESULT_SUCCESS) {
            Log.i(TAG, "ota update start sucess!");
            // Clears the stop flag left set by any earlier session before the polling thread
            // starts reading it.
            mStopUpdate = false;

            updateThread = new Thread(update);
            updateThread.start();

        } else {
            Log.e(TAG, "ota update start fail!");
            mBleUpgradingInfo.setData(false, -1, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_ble_update_fail));
        }

    }

    /**
     * Polls otaManager every mDelayTime milliseconds until mStopUpdate is set; percent[0] holds
     * the library's 0–100 progress.
     */
    Runnable update = new Runnable() {
        @Override
        public void run() {
            int[] percent = new int[8];

            while (mStopUpdate != true) {
                try {
                    Thread.sleep(mDelayTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (Thread.currentThread().isInterrupted() != true) {
                    if (updateManager.otaGetProcess(percent) == bleGlobalVariables.otaResult.OTA_RESULT_SUCCESS) {
                        int per = percent[0];
                        Log.d(TAG, "otaResult，percent=" + per);
                        // Success is reported on the poll after mProgress first reaches 100, and
                        // that poll also stops the loop.
                        if (mProgress >= 100) {
                            mBleUpgradingInfo.setData(false, 100, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_ble_update_success));
                            mStopUpdate = true;
                            continue;
                        }

                        // Maps OTA progress onto 40–100 with integer arithmetic: per 50 gives 40 +
                        // 3000 / 100 = 70, per 33 gives 40 + 1980 / 100 = 59, per 100 gives 100.
                        mProgress = 40 + per * 60 / 100;
                        mBleUpgradingInfo.setData(true, mProgress, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_ble_updating));
                    } else {
                        Log.e(TAG, "otaResult，fail!");
                        updateManager.otaStop();
                        mStopUpdate = true;
                        mBleUpgradingInfo.setData(false, -1, GlobalContext.getInstance().getContext().getString(R.string.text_upgrade_ble_update_fail));
                        disconnect();
                    }
                }
            }
        }
    };

    private boolean isOtaServiceSupported() {
        // Uses the static GATT handle; only called while connected, from onServicesDiscovered.
        return mBluetoothGatt.getService(bleGlobalVariables.UUID_QUINTIC_OTA_SERVICE) != null;
    }

    private void stopTimer() {
        if (mTimer != null) {
            // Cancelling the Timer drops its pending task; nulling both fields makes repeated
            // calls do nothing.
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Drops the info callbacks and the singleton reference but does not stop an upgrade already
     * running; stopBleUpgrade does that.
     */
    public void close() {
        mBleMasterUpgraderInfoCallback = null;
        mBleSlaveUpgraderInfoCallback = null;
        INSTANCE = null;
    }
}
