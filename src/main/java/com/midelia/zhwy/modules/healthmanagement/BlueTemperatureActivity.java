/*
 * Runs a Bluetooth thermometer screen. It reads the bound device's MAC address from the BLEMacVo
 * preferences, binds BluetoothService, and once bound asks the service to scan for and connect to
 * that address. After services are discovered it subscribes to one characteristic, hands every
 * value received to BlueTemperaturePresenter, and shows the result on btnStatus as a temperature
 * or an error. btnStatus also shows the connection state and serves as the retry button. The
 * service is bound in onCreate and unbound in onDestroy.
 */
package com.midelia.zhwy.modules.healthmanagement;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.data.ScanResult;
import com.clj.fastble.exception.BleException;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.CommonWebActivity;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.healthmanagement.presenter.BlueTemperaturePresenter;
import com.midelia.zhwy.modules.healthmanagement.temperature.BlueTemperatureDataModel;
import com.midelia.zhwy.service.BluetoothService;
import com.midelia.zhwy.util.PreferencesProvider;

/**
 * 蓝牙体温计
 * 1、读取已绑定设备的mac地址
 * 2、根据mac地址搜索并连接设备
 * 3、根据UUID_SERVICE、UUID_CHARACTERISTIC 订阅消息
 * 4、返回的temperature信息交给presenter解析
 */
public class BlueTemperatureActivity extends ToolbarActivity {

    private static final String TAG = BlueTemperatureActivity.class.getSimpleName();
    private static final String UUID_SERVICE = "0000feba-0000-1000-8000-00805f9b34fb";
    private static final String UUID_CHARACTERISTIC = "0000fec8-feba-f1f1-99c0-7e0ce07d0c03";
    /**
     * Null until onServiceConnected runs; the retry branch of onViewClicked checks for that.
     */
    private BluetoothService bluetoothService;

    @Bind(R.id.iv_inCheck)
    Button btnStatus;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.tv_line)
    TextView tvLine;
    @Bind(R.id.tv_Aims)
    TextView tvAims;
    @Bind(R.id.ll_temperature_aims)
    LinearLayout llBloodAims;
    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.ll_temperature)
    LinearLayout llTemperature;
    @Bind(R.id.tv_device_not_conn)
    TextView tvNotConn;
    /**
     * Base text size for btnStatus in sp. Status texts use it, and readings use it plus 15, so 20
     * and 35.
     */
    private float btnOriginValue;
    private BlueTemperaturePresenter blueTemperaturePresenter;
    /**
     * Read once in onCreate and reused for every scan-and-connect attempt, including retries.
     */
    private String mac;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        // Kept in a typed field so the activity can later call onCreate and handleTemValue on this
        // presenter.
        blueTemperaturePresenter = new BlueTemperaturePresenter();
        return blueTemperaturePresenter;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bluetooth_temperture_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("蓝牙体温计");
        SharedPreferences preferences = getSharedPreferences("BLEMacVo", Context.MODE_PRIVATE);
        // A missing key yields the empty string, treated like null: the screen closes before the
        // service is ever bound.
        mac = preferences.getString("blemac", "");
        if (mac == null || mac.equals("")) {
            ToastUtil.show("没有绑定设备，请重新绑定设备！");
            finish();
            return;
        }
        // Order matters: onConnecting reads btnOriginValue, so the size is set before the
        // connecting text is shown.
        blueTemperaturePresenter.onCreate(savedInstanceState);
        btnOriginValue = 20f;
        bindBlueService();
        onConnecting();
    }

    private void bindBlueService() {
        // BIND_AUTO_CREATE starts the service if needed; blueToothConnect receives the binder.
        bindService(new Intent(BlueTemperatureActivity.this, BluetoothService.class), blueToothConnect, Service.BIND_AUTO_CREATE);
    }

    private void handleTemValue(byte[] value) {

        // The presenter parses the raw bytes. Both branches below touch views only through
        // runOnUiThread; the temperature branch does so inside showTemperature.
        final BlueTemperatureDataModel.TemperatureCommandInfo bloodPressDTO = blueTemperaturePresenter.handleTemValue(value);
        // A null result or one flagged as a warning goes to the error display; only a reading
        // without a warning reaches showTemperature.
        if (bloodPressDTO == null || bloodPressDTO.isWaring()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showErrorStatus(bloodPressDTO);
                }
            });
        } else {
           showTemperature(bloodPressDTO);
        }
    }

    /**
     * 展示错误信息
     * @param bloodPressDTO
     */
    private void showErrorStatus(final BlueTemperatureDataModel.TemperatureCommandInfo bloodPressDTO){
        // Resets the size in case an earlier reading enlarged it.
        btnStatus.setTextSize(btnOriginValue);
        // An invalid frame gives no info at all; it is shown as the device's read error.
        String errorDes= bloodPressDTO == null ? "设备读取错误" : bloodPressDTO.getErrorDes();
        btnStatus.setText(errorDes);
    }
    /**
     * 展示温度
     * @param tempDTO 体温信息
     */
    private void showTemperature(final BlueTemperatureDataModel.TemperatureCommandInfo tempDTO){
        // The mode appears only in the log line; the button shows the temperature followed
        // directly by the unit, with no separator.
        final String mode = tempDTO.getMeasureMode();
        final String temperature = tempDTO.getTemperature();
        final String unit = tempDTO.getUnit();
        LogUtils.d(TAG, "handleTemValue: " + mode + temperature + unit);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 20 + 15 gives 35 sp, so a reading stands out from the status texts.
                btnStatus.setTextSize(btnOriginValue + 15);
                String s = temperature + unit;
                btnStatus.setText(s);
            }
        });
    }

    /**
     * 断开设备
     */
    private void disConnect() {
        tvNotConn.setVisibility(View.VISIBLE);
        btnStatus.setTextSize(btnOriginValue);
        btnStatus.setText("点击连接设备");
        // Left clickable so a tap on btnStatus retries the scan.
        btnStatus.setClickable(true);
    }

    /**
     * 正在连接
     */
    private void onConnecting() {
        tvNotConn.setVisibility(View.GONE);
        btnStatus.setTextSize(btnOriginValue);
        btnStatus.setText("正在连接");
        // Clickable while connecting, so a tap starts scanAndConnect5 again even during an
        // attempt.
        btnStatus.setClickable(true);
    }

    /**
     * 连接后展示界面
     */
    private void connect() {
        btnStatus.setTextSize(btnOriginValue);
        tvNotConn.setVisibility(View.GONE);
        btnStatus.setText("开始检测");
        // Taps are ignored once connected, so the retry branch cannot restart a live link.
        btnStatus.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When onCreate returned early for lack of a MAC, the service was never bound and
        // unbindService throws; the catch logs that instead of crashing.
        try {
            unbindService(blueToothConnect);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }



    ServiceConnection blueToothConnect = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on the binder coming from BluetoothService, the only service
            // bindBlueService binds.
            BluetoothService.BluetoothBinder binder = (BluetoothService.BluetoothBinder) service;
            bluetoothService = binder.getService();
            // The callback is registered before scanning starts, so the scan and connect events
            // reach blueToothCallback.
            bluetoothService.setCallback(blueToothCallback);
            //先按照mac搜索设备，然后连接设备（5次）
            bluetoothService.scanAndConnect5(mac);
        }


        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d(TAG, "onServiceDisconnected: ");
        }
    };

    /**
     * Most events only log. onConnectFail and a failed subscription switch the screen to its
     * disconnected state, and onServicesDiscovered starts the readings.
     */
    BluetoothService.Callback blueToothCallback = new BluetoothService.Callback() {
        @Override
        public void onStartScan() {
            LogUtils.d(TAG, "onStartScan: ");
        }

        @Override
        public void onScanning(ScanResult result) {
            LogUtils.d(TAG, "onScanning: ");
        }

        @Override
        public void onScanComplete() {
            LogUtils.d(TAG, "onScanComplete: ");
        }

        @Override
        public void onConnecting() {
            LogUtils.d(TAG, "onConnecting: ");
        }

        @Override
        public void onConnectFail() {
            //没有发现设备
            ToastUtil.show("未找到对应设备");
            // Shows the not-connected text and leaves btnStatus tappable for a retry.
            disConnect();
        }

        @Override
        public void onDisConnected() {
            LogUtils.d(TAG, "onDisConnected: ");
        }

        // BluetoothGattCharacteristic exists from API level 18.
        @TargetApi(18)
        @Override
        public void onServicesDiscovered() {
            // Disables taps on btnStatus before readings start arriving.
            connect();
            // Subscribes by service and characteristic UUID; each onSuccess passes the
            // characteristic's current bytes to handleTemValue.
            bluetoothService.indicate(UUID_SERVICE, UUID_CHARACTERISTIC, new BleCharacterCallback() {
                @Override
                public void onSuccess(BluetoothGattCharacteristic characteristic) {
                    byte[] value = characteristic.getValue();
                    handleTemValue(value);
                }

                @Override
                public void onFailure(BleException exception) {
                    // A failed subscription resets the screen the same way a failed connection
                    // does.
                    ToastUtil.show("设备连接失败");
                    disConnect();
                }
            });
        }
    };

    @OnClick({R.id.iv_inCheck, R.id.ll_temperature_aims, R.id.ll_temperature})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_temperature:
                // Without login info the tap does nothing.
                CustLoginVo custLoginVo =  PreferencesProvider.getUserInfo().getCustLoginVo();
                if(custLoginVo!=null){
                    // The page address ends with the user's global id and nickname as path
                    // segments.
                    CommonWebActivity.open(this,
                            "https://h5.example/new-zhwy-hybrid/healthyIndex.html#/healthyIndex.html#/healthyEnvTemp/"+
                                    custLoginVo.getGlobalId()+"/"+custLoginVo.getNickName(),
                            "体温");
                }
                break;
            case R.id.iv_inCheck:
                // Binding completes asynchronously, so a tap before onServiceConnected is ignored.
                if (bluetoothService == null) return;
                // Runs the full scan and connect again for the saved MAC, then shows the
                // connecting text.
                bluetoothService.scanAndConnect5(mac);
                onConnecting();
                break;
            case R.id.ll_temperature_aims:
                ToastUtil.show("体温指标");
                break;
            default:
                break;
        }
    }
}
