/*
 * Connects JS bridge callbacks to Bluetooth LE. It scans for a device whose advertisement carries
 * a text payload between '=' and '#', connects to that device over GATT to send a command, and
 * reports the device's notified reply. Separately, it scans for iBeacon adverts whose proximity
 * UUID matches a target. One shared instance holds all state: the LiteBluetooth wrapper, the
 * pending callbacks, the last found device, the open BluetoothGatt and the command. Results go
 * back as JSON of BleMsgBean or IbeaconBean, or as plain state strings. sendBleMsg needs a device
 * found earlier by getBleMsg, because it connects to that device.
 */
package com.midelia.zhwy.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.midelia.base.utils.NetworkUtil;
import com.midelia.lib.base.mvp.MvpViewInterface;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.vo.BleMsgBean;
import com.midelia.zhwy.vo.IbeaconBean;
import com.litesuits.bluetooth.LiteBluetooth;
import com.litesuits.bluetooth.exception.hanlder.DefaultBleExceptionHandler;
import com.litesuits.bluetooth.scan.PeriodScanCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Every public entry point runs on the single instance from getInstance, so a second caller
 * replaces the first caller's pending callback.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class LiteBleHelper {

    /**
     * The state strings below are what the JS side receives, either inside BleMsgBean.bleState or
     * on their own for the iBeacon path.
     */
    public static final String OPEN_DOOR_SUCCESS = "openSuccess";
    public static final String OPEN_DOOR_FAIL = "openFail";
    public static final String BLE_DISCONNECTED = "disConnected";
    public static final String BLE_STATE_VALID = "valid";
    public static final String SearchFailed = "SearchFailed";

    /**
     * The custom service holds two characteristics: fff1 sends notifications (the device's reply)
     * and fff2 receives the command written by writeBuffer.
     */
    public static final String UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String UUID_CHAR_READ = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String UUID_CHAR_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";

    public static final String UUID_CHAR_NAME = "00002a00-0000-1000-8000-00805f9b34fb";
    public static final String UUID_CHAR_DATA_AVAILABLE = "0000fff1-0000-1000-8000-00805f9b34fb";
    /**
     * This is the standard Client Characteristic Configuration descriptor, which must be written
     * to make the remote device send notifications.
     */
    public static String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";

    public static final String TYPE_ONE_KEY_OPEN = "0";


    public static final String BLE_STATE_FAIL = "fail";
    public static final String BLE_STATE_INVALID = "invalid";


    private static final String LOADING = "搜索设备中";

    private static final String BLUETOOTH_NOTIFY_D = "00002902-0000-1000-8000-00805f9b34fb";

    public static final String SearchTimeout = "SearchTimeout";

    /**
     * Created lazily by the first getInstance call; later calls return it unchanged, whatever
     * context they pass.
     */
    private static LiteBleHelper helper;
    private LiteBluetooth liteBluetooth;

    private String targetUUID;
    /**
     * Held weakly so the helper does not keep a Context alive; getContext returns null once it has
     * been collected.
     */
    private WeakReference<Context> contextWeak;

    public static final int REQUEST_BLUETOOTH = 1001;
    private DefaultBleExceptionHandler bleExceptionHandler;
    private BluetoothGatt mBluetoothGatt;
    private static final String TAG = "LiteBleHelper";
    private PeriodScanCallback bleScanCallback;
    private BluetoothGattCallback connectCallback;

    /**
     * Set by the BLE scan when an advert parses successfully; sendBleMsg connects to this device
     * and does nothing while it is null.
     */
    private BluetoothDevice firstBleDevice;

    /**
     * Shared by the scan path and the GATT callback, so one getBleMsg/sendBleMsg exchange is
     * expected at a time; each new call overwrites it.
     */
    private CallBackFunction bleFunction;

    private CallBackFunction iBeaconFunction;

    /**
     * Read only when the delayed write runs, so a sendBleMsg call made during the two-second wait
     * changes the command that is sent.
     */
    private String cmd;

    private PeriodScanCallback ibeaconScanCallback;

    /**
     * 3 * 1000L = 3000 ms, the scan period used for iBeacon scans and for BLE scans started from
     * onActivityResult.
     */
    public static final long TIME_OUT_SCAN = 3 * 1000L;

    /**
     * Collects matching beacons during one iBeacon scan; it is cleared before each scan starts so
     * results from older scans never mix in.
     */
    private List<IbeaconBean> ibeaconList = new ArrayList<>();

    private IbeaconScanEndCallBack mIbeaconScanEndCallBack;


    public void setIbeaconScanEndCallBack(IbeaconScanEndCallBack ibeaconScanEndCallBack) {
        mIbeaconScanEndCallBack = ibeaconScanEndCallBack;
    }

    /**
     * Uses the Application as context, so the weak reference to it stays valid for the life of the
     * process.
     */
    public static LiteBleHelper getInstance() {
        Application application = ApplicationUtils.getApplication();
        if (helper == null) {
            helper = new LiteBleHelper();
            helper.setContext(application);
            helper.liteBluetooth = new LiteBluetooth(application);
            helper.bleExceptionHandler = new DefaultBleExceptionHandler(application);
        }

        return helper;
    }

    public static LiteBleHelper getInstance(Context context) {
        if (helper == null) {
            helper = new LiteBleHelper();
            helper.setContext(context);
            helper.liteBluetooth = new LiteBluetooth(context);
            helper.bleExceptionHandler = new DefaultBleExceptionHandler(context);
        }
        return helper;
    }

    /**
     * Asks the current activity to enable Bluetooth; the answer comes back through
     * onActivityResult with REQUEST_BLUETOOTH, which the host activity must forward here.
     */
    public void init() {
        Activity activity = ApplicationUtils.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        liteBluetooth.enableBluetoothIfDisabled(activity, REQUEST_BLUETOOTH);
    }


    void setContext(Context context) {
        if (context == null) {
            return;
        }

        contextWeak = new WeakReference<>(context);
    }

    public Context getContext() {
        if (contextWeak == null) {
            return null;
        }
        return contextWeak.get();
    }


    /**
     * Resumes any scan that getBleMsg or getIbeaconMsg stored while the adapter was off, or
     * reports BLE_STATE_FAIL to each pending callback if Bluetooth is still disabled.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_BLUETOOTH:
                if (liteBluetooth == null || !liteBluetooth.getBluetoothAdapter().isEnabled()) {

                    if (bleFunction != null) {
                        BleMsgBean bleMsgBean = new BleMsgBean();
                        bleMsgBean.setBleState(BLE_STATE_FAIL);
                        bleFunction.onCallBack(new Gson().toJson(bleMsgBean));
                    }
                    if (iBeaconFunction != null) {
                        iBeaconFunction.onCallBack(BLE_STATE_FAIL);
                    }

                } else {
                    // Only created here if getBleMsg never ran; otherwise the existing callback
                    // keeps the period it was created with.
                    if (bleScanCallback == null) {
                        bleScanCallback = new MyPeriodScanCallback(TIME_OUT_SCAN);
                    }
                    if (bleFunction != null && !liteBluetooth.isInScanning()) {
                        liteBluetooth.startLeScan(bleScanCallback);
                    }

                    // The iBeacon scan starts only when no scan is running, so if the BLE scan
                    // just started above, a pending iBeacon request is answered with
                    // BLE_STATE_FAIL instead.
                    if (iBeaconFunction != null && !liteBluetooth.isInScanning()) {

                        ibeaconList.clear();
                        liteBluetooth.startLeScan(ibeaconScanCallback);

                    } else if (iBeaconFunction != null) {
                        iBeaconFunction.onCallBack(BLE_STATE_FAIL);
                    }
                }
                break;
        }
    }



    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void getBleMsg(CallBackFunction bleFunction) {
        if (bleFunction == null) {
            LogUtils.e(TAG, "getBleMsg: bleFunction null");
            return;
        }
        // The callback is built once and reused, so its period is fixed at creation: 60 * 100 =
        // 6000 ms here.
        if (bleScanCallback == null) {
            bleScanCallback = new MyPeriodScanCallback(60 * 100);
        }
        // Only one scan may run at a time; a request during any scan, BLE or iBeacon, fails at
        // once with a fail JSON instead of waiting.
        if (liteBluetooth.isInScanning()) {

            BleMsgBean bleMsgBean = new BleMsgBean();
            bleMsgBean.setBleState(BLE_STATE_FAIL);
            bleFunction.onCallBack(new Gson().toJson(bleMsgBean));
            return;
        }
        // Stored before the adapter check so that, if Bluetooth is off, onActivityResult can start
        // the scan later for this same callback.
        this.bleFunction = bleFunction;
        if (liteBluetooth.getBluetoothAdapter().isEnabled()) {
            // The current activity is cast to MvpViewInterface, so it must implement that
            // interface; the loading indicator shown here is cancelled by the scan callback on a
            // result or on timeout.
            MvpViewInterface mvpViewInterface = (MvpViewInterface) ApplicationUtils.getInstance().getCurrentActivity();
            if (mvpViewInterface != null) {
                mvpViewInterface.showToast(LOADING);
                mvpViewInterface.showLoading();
            }


            liteBluetooth.startLeScan(bleScanCallback);
        }

    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void sendBleMsg(String cmd, CallBackFunction bleFunction) {
        if (cmd == null) {
            LogUtils.e(TAG, "sendBleMsg: cmd null");
            return;
        }
        if (bleFunction == null) {
            LogUtils.e(TAG, "getBleMsg: bleFunction null");
            return;
        }

        // The GATT callback is built once and reused for every connection.
        if (connectCallback == null) {
            connectCallback = new MyBluetoothGattCallback();
        }
        // Returns without calling bleFunction, so the JS side gets no answer when no device has
        // been found by getBleMsg.
        if (firstBleDevice == null) {

            return;
        }
        this.bleFunction = bleFunction;
        this.cmd = cmd;
        // Any earlier connection is closed first, so only one BluetoothGatt is open and
        // mBluetoothGatt always refers to the newest one.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        // autoConnect is false, so Android makes one direct connection attempt; the result arrives
        // in MyBluetoothGattCallback.onConnectionStateChange.
        mBluetoothGatt = firstBleDevice.connectGatt(getContext(), false, connectCallback);

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void getIbeaconMsg(String uuid, CallBackFunction ibeaconFunction) {
        if (ibeaconFunction == null) {
            LogUtils.e(TAG, "getIbeaconMsg: ibeaconFunction null");
            return;
        }
        if (ibeaconScanCallback == null) {
            ibeaconScanCallback = new IBeaconScanCallback(TIME_OUT_SCAN);
        }
        if (liteBluetooth.isInScanning()) {
            ibeaconFunction.onCallBack(BLE_STATE_FAIL);
            return;
        }

        // Matching later uses targetUUID.contains(proximityUuid), so this string may hold several
        // UUIDs; for example "A,B" accepts a beacon whose UUID is "B".
        this.targetUUID = uuid;
        this.iBeaconFunction = ibeaconFunction;
        if (liteBluetooth.getBluetoothAdapter().isEnabled()) {
            MvpViewInterface mvpViewInterface = (MvpViewInterface) ApplicationUtils.getInstance().getCurrentActivity();

            if (mvpViewInterface != null) {
                mvpViewInterface.showToast(LOADING);
                mvpViewInterface.showLoading();
            }
            ibeaconList.clear();

            liteBluetooth.startLeScan(ibeaconScanCallback);
        }

    }


    /**
     * 启用或禁用 notify
     */
    private boolean enableNotification(boolean enable,
                                       BluetoothGattCharacteristic characteristic) {
        // Returns false if the GATT or characteristic is missing, if the local notification switch
        // fails, or if the descriptor is absent; otherwise it returns whether the descriptor write
        // was started, not whether it finished.
        if (mBluetoothGatt == null || characteristic == null)
            return false;
        // Enabling locally only lets this side deliver notifications; the descriptor write below
        // is what tells the device to send them.
        if (!mBluetoothGatt.setCharacteristicNotification(characteristic,
                enable))
            return false;
        BluetoothGattDescriptor clientConfig = characteristic
                .getDescriptor(UUID.fromString(CLIENT_CHARACTERISTIC_CONFIG));
        if (clientConfig == null)
            return false;

        if (enable) {
            clientConfig
                    .setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        } else {
            clientConfig
                    .setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }
        return mBluetoothGatt.writeDescriptor(clientConfig);
    }


    /**
     * Writes the command text to the fff2 characteristic of the connected device; the reply comes
     * back as a notification on fff1.
     */
    public void writeBuffer(String buffer) {
        if (mBluetoothGatt == null) {
            LogUtils.w(TAG, "BluetoothAdapter not initialized");
            return;
        }

        BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString(UUID_SERVICE));

        //　向特征值写数据
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(UUID_CHAR_WRITE));
        characteristic.setValue(buffer);
        mBluetoothGatt.writeCharacteristic(characteristic);
    }

    public void disconnectBle() {
        if (liteBluetooth == null) {
            return;
        }
        // Acts only when LiteBluetooth reports a connection and a GATT is held; otherwise it does
        // nothing.
        if (liteBluetooth.isConnected() && mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt.disconnect();
            liteBluetooth.closeBluetoothGatt();
        }
    }

    /**
     * Scan callback for getBleMsg: the first advert that parses is reported and ends the scan, and
     * if none parses before the period runs out, SearchTimeout is reported.
     */
    private class MyPeriodScanCallback extends PeriodScanCallback {

        public MyPeriodScanCallback(long periodMillis) {
            super(periodMillis);
        }

        @Override
        public void onScanTimeout() {

            LogUtils.d(TAG, "==============bluetooth scan timeout");

            BleMsgBean bleMsgBean = new BleMsgBean();
            bleMsgBean.setBleState(SearchTimeout);
            // bleFunction is set in getBleMsg before the scan starts, so it is non-null whenever
            // this callback runs.
            bleFunction.onCallBack(new Gson().toJson(bleMsgBean));

            liteBluetooth.stopScan(this);
            MvpViewInterface mvpViewInterface = (MvpViewInterface) ApplicationUtils.getInstance().getCurrentActivity();
            if (mvpViewInterface != null) {
                mvpViewInterface.cancelLoading();
            }
        }

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Adverts from devices with no name are skipped before any parsing.
            if (device != null && device.getName() != null) {

                try {
                    // The whole raw scan record is decoded with the platform default charset, and
                    // the payload is then found by the '=' and '#' markers inside it.
                    String result = new String(scanRecord);

                    // payload between '=' and '#', fields separated by '@'
                    String rawData = result.substring(result.indexOf("="), result.indexOf("#") + 1);
                    // Worked example: a record holding "=A@B@C|D#" gives rawData "=A@B@C|D#",
                    // tempDatas ["A","B","C|D"], so reportType "A", deviceName "B" and data
                    // ["C","D"]. A record without '=' or '#', or with fewer than three fields,
                    // throws, and the catch below ignores that advert so the scan continues.
                    String[] tempDatas = rawData.substring(1, rawData.indexOf("#")).split("@");

                    String reportType = tempDatas[0];
                    String deviceName = tempDatas[1];
                    String[] data = tempDatas[2].split("\\|");
                    // Stored only after all three fields have parsed, so sendBleMsg connects to a
                    // device that sent a valid payload.
                    firstBleDevice = device;

                    BleMsgBean bleMsgBean = new BleMsgBean();
                    bleMsgBean.setDeviceName(deviceName);
                    bleMsgBean.setRawData(rawData);
                    bleMsgBean.setReportType(reportType);
                    bleMsgBean.setData(data);
                    bleMsgBean.setBleOnline(data[0]);
                    // The value set here replaces the one from data[0], so the JSON carries "1"
                    // when NetworkUtil.isOpenNetwork() is true and "0" otherwise.
                    bleMsgBean.setBleOnline(NetworkUtil.isOpenNetwork() ? "1" : "0");
                    bleMsgBean.setBleState(BLE_STATE_VALID);

                    String response = new Gson().toJson(bleMsgBean);
                    LogUtils.d(TAG, "==============" + response);

                    bleFunction.onCallBack(response);
                    // Stopping on the first valid advert means later devices in range are not
                    // reported by this scan.
                    liteBluetooth.stopScan(this);
                    MvpViewInterface mvpViewInterface = (MvpViewInterface) ApplicationUtils.getInstance().getCurrentActivity();
                    if (mvpViewInterface != null) {
                        mvpViewInterface.cancelLoading();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Chains the steps of one command exchange: connect, discover services, enable notification on
     * fff1, write cmd after a delay, then report the notified reply and close.
     */
    private class MyBluetoothGattCallback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // A drop at any stage, including before services are found, is reported as
            // BLE_DISCONNECTED and the given GATT is closed.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                BleMsgBean bleMsgBean = new BleMsgBean();
                bleMsgBean.setBleState(BLE_DISCONNECTED);
                bleFunction.onCallBack(new Gson().toJson(bleMsgBean));
                gatt.close();
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Uses the field rather than the gatt argument; both refer to the connection made
                // in sendBleMsg.
                mBluetoothGatt.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            BluetoothGattService service =
                    mBluetoothGatt.getService(UUID.fromString(UUID_SERVICE));
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(UUID_CHAR_READ));
            // If notifications cannot be enabled, the device's reply could not arrive, so the
            // exchange is reported as BLE_DISCONNECTED without writing the command.
            boolean enable = enableNotification(true, characteristic);
            if (enable) {
                // send the command two seconds after notifications are enabled
                new android.os.Handler(getContext().getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        writeBuffer(cmd);
                    }
                }, 2000);
            } else {
                BleMsgBean bleMsgBean = new BleMsgBean();
                bleMsgBean.setBleState(BLE_DISCONNECTED);
                bleFunction.onCallBack(new Gson().toJson(bleMsgBean));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            // No read is requested anywhere in the class, so this handler only logs.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                byte[] value = characteristic.getValue();
                String readData = new String(value);
                LogUtils.d(TAG, "==============read :" + readData);
            }
        }

        @Override
        public void onCharacteristicWrite(
                BluetoothGatt gatt,
                BluetoothGattCharacteristic characteristic,
                int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtils.d(TAG, "==============write success");

            } else if (status == BluetoothGatt.GATT_FAILURE) {
                LogUtils.d(TAG, "==============write GATT_FAILURE");
            } else if (status == BluetoothGatt.GATT_WRITE_NOT_PERMITTED) {
                LogUtils.d(TAG, "==============write GATT_WRITE_NOT_PERMITTED");
            }
        }

        /**
         * The device's answer to the command arrives here as a notification on fff1.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            String readData = new String(characteristic.getValue());
            LogUtils.i(TAG, "==============read:" + readData);

            // Only the exact strings "o=err#" and "o=ok#" end the exchange; any other value is
            // logged and the connection stays open.
            if (readData.equals("o=err#")) {
                BleMsgBean bleMsgBean = new BleMsgBean();
                bleMsgBean.setBleState(OPEN_DOOR_FAIL);
                bleFunction.onCallBack(new Gson().toJson(bleMsgBean));
                mBluetoothGatt.close();
                mBluetoothGatt.disconnect();
                liteBluetooth.closeBluetoothGatt();

            } else if (readData.equals("o=ok#")) {
                BleMsgBean bleMsgBean = new BleMsgBean();
                bleMsgBean.setBleState(OPEN_DOOR_SUCCESS);
                bleFunction.onCallBack(new Gson().toJson(bleMsgBean));

                mBluetoothGatt.close();
                mBluetoothGatt.disconnect();
                liteBluetooth.closeBluetoothGatt();
            }

        }

    }

    /**
     * Scan callback for getIbeaconMsg: the first beacon whose UUID matches is reported at once and
     * stops the scan; the timeout handler reports a result from ibeaconList or BLE_STATE_FAIL.
     */
    private class IBeaconScanCallback extends PeriodScanCallback {

        public IBeaconScanCallback(long periodMillis) {
            super(periodMillis);
        }

        @Override
        public void onScanTimeout() {
            LogUtils.d(TAG, "==============bluetooth scan timeout");
            if (!ibeaconList.isEmpty()) {
                // Sorts in ascending order of accuracy, so index 0 is the beacon with the lowest
                // accuracy value.
                Comparator<IbeaconBean> comparator = new Comparator<IbeaconBean>() {
                    public
                    @Override
                    int compare(IbeaconBean lhs, IbeaconBean rhs) {
                        return (int) (lhs.accuracy - rhs.accuracy);
                    }

                    @Override
                    public boolean equals(Object object) {
                        return super.equals(object);
                    }
                };

                Collections.sort(ibeaconList, comparator);

                String response = new Gson().toJson(ibeaconList.get(0));
                iBeaconFunction.onCallBack(response);
            } else {
                iBeaconFunction.onCallBack(BLE_STATE_FAIL);
                // The end-of-scan listener is called only here, with false, when no matching
                // beacon was collected.
                if (mIbeaconScanEndCallBack != null) {
                    mIbeaconScanEndCallBack.onResult(false);
                }
            }
            liteBluetooth.stopScan(this);
            MvpViewInterface mvpViewInterface = (MvpViewInterface) ApplicationUtils.getInstance().getCurrentActivity();
            if (mvpViewInterface != null) {
                mvpViewInterface.cancelLoading();
            }
        }

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (scanRecord == null) {
                return;
            }
            boolean patternFound = false;
            // The iBeacon prefix may start at different offsets, so offsets 2 to 5 are tried; at
            // startByte 2, bytes 4 and 5 are tested. The bound startByte + 3 < length keeps both
            // reads inside the array.
            int startByte = 2;
            while (startByte <= 5 && startByte + 3 < scanRecord.length) {
                if (((int) scanRecord[startByte + 2] & 0xff) == 0x02 && //Identifies an iBeacon
                        ((int) scanRecord[startByte + 3] & 0xff) == 0x15) { //Identifies correct data length
                    patternFound = true;
                    break;
                }
                startByte++;
            }
            // the 0x15 length byte is followed by 21 bytes of iBeacon data
            if (patternFound && scanRecord.length >= startByte + 4 + 0x15) {
                // Worked example: a match at startByte 2 needs at least 2 + 4 + 21 = 27 bytes, and
                // the same offset is passed on so the beacon fields are read from there.
                IbeaconBean beacon = IbeaconUtils.createIbeacon(device, rssi, scanRecord, startByte);
                // targetUUID is set in getIbeaconMsg before the scan starts; beacons from other
                // UUIDs are ignored and the scan keeps running.
                if (targetUUID.contains(beacon.getProximityUuid())) {
                    ibeaconList.add(beacon);
                    String response = new Gson().toJson(beacon);

                    iBeaconFunction.onCallBack(response);
                    liteBluetooth.stopScan(this);
                    MvpViewInterface mvpViewInterface = (MvpViewInterface) ApplicationUtils.getInstance().getCurrentActivity();
                    if (mvpViewInterface != null) {
                        mvpViewInterface.cancelLoading();
                    }
                }
            }
        }
    }

    /**
     * Lets a caller learn that an iBeacon scan ended without a match.
     */
    public interface IbeaconScanEndCallBack {
        void onResult(boolean isFound);
    }
}
