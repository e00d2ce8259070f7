/*
 * Provisions a device with the Wi-Fi name and password from the first screen over four channels at
 * once. The channels are the ElianNative smart connection, an EsptouchTask in a background
 * AsyncTask, a sound encoding of the credentials looped through VoicePlayer, and XLink LAN
 * discovery broadcasts. A Handler ticks once per second from 120 down to 0, updating the
 * countdown, sending discovery every fifth tick, and finishing the screen at zero. initData opens
 * XLink and, once location permission is held, looks up the BSSID and starts the Esptouch task.
 * onDestroy stops each channel and unregisters the connectivity receiver. A successful Esptouch
 * result finishes both this screen and ConnectWifiActivity.
 */
package com.midelia.zhwy.modules.videomonitor.yzy;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.youzaiyunsdk.twoway.common.WifiUtil;
import com.midelia.zhwy.youzaiyunsdk.twoway.connectdevice.bean.DeviceListBean;
import com.midelia.zhwy.youzaiyunsdk.twoway.esptouch.EsptouchTask;
import com.midelia.zhwy.youzaiyunsdk.twoway.esptouch.IEsptouchResult;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XLinkHelper;
import com.mediatek.elian.ElianNative;

import java.util.ArrayList;
import java.util.List;

import voice.encoder.DataEncoder;
import voice.encoder.VoicePlayer;
import voice.encoder.VoicePlayerListener;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;
import zhwy.midelia.com.apppermission.Rationale;
import zhwy.midelia.com.apppermission.RationaleListener;

/**
 * 智能硬件配网络类
 */

public class ConnectWifiStep2Activity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, VoicePlayerListener {
    private static final String TAG = "ConnectWifiStep2Activity";
    EditText et_device_pwd;
    private TextView tv_time;
    private ImageView iv_deviceicon;
    private TextView tv_tip;
    private ImageView iv_dynamic_point;
    private ElianNative elian;
    private XLinkHelper intance;
    private String wifi_name;
    private String wifi_pwd;
    private AnimationDrawable animationDrawable;
    private ConnectWifiStep2Activity context;
    private ImageButton ibtn_left;
    private Button btn_back_home;
    private TextView tv_title;

    private String mCurrentSSID;
    /**
     * mScanResultList is replaced by the system's list on every scanWifi call, while
     * mScanResultSsidList is cleared and refilled in place.
     */
    private volatile List<ScanResult> mScanResultList;
    private volatile List<String> mScanResultSsidList;

    private WifiManager wifimanager;

    /**
     * Request code that the permission callbacks switch on to recognise this request.
     */
    private final int PERMISSIONS_REQUEST_CODE_ACCESS_FINE_LOCATION = 10001;
    /**
     * Seconds left in the countdown. While it is above 0, back and the left button ask for
     * confirmation before leaving.
     */
    private int totleTime = 120;
    private String json;
    private String localIpAddress;

    private VoicePlayer player;

    private ConfigureTask mConfigureTask;

    static {
        // Loads the native library "voiceRecog" once, when the class is first initialised.
        System.loadLibrary("voiceRecog");
    }


    private List<DeviceListBean.DevicesBean> list;
    private RelativeLayout rl_time;
    private ImageView iv_wifi;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return new BasePresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smarthome_activity_connectwifistep2);
        LogUtils.e(TAG, "--------------- onCreate --------------");
        context = this;
        list = new ArrayList<>();
        mScanResultList = new ArrayList<>();
        mScanResultSsidList = new ArrayList<>();
        wifi_name = getIntent().getStringExtra("wifi_name");
        wifi_pwd = getIntent().getStringExtra("wifi_pwd");
        initView();
        // If the library fails to load, a dialog whose button finishes the screen is shown and
        // elian stays null, which is why onDestroy checks it. The rest of onCreate still runs.
        if (!ElianNative.LoadLib()) {
            showDialog(this, "Error", "WIFI搜索初始化失败");
        } else {
            elian = new ElianNative();
            LogUtils.e(TAG, "正在广播wifi密码...");
            elian.InitSmartConnection("", 0, 1);
            elian.StartSmartConnection(wifi_name, wifi_pwd, "");
        }
        json = "{\"msg_id\":\"545535\",\"msg_type\":\"lan_discovery\"}";
        // Read once here and passed with every discovery broadcast.
        localIpAddress = WifiUtil.getLocalIpAddress(this);

        Message msg = handler.obtainMessage(1);
        // The first tick comes one second after creation, and every later tick is scheduled by the
        // handler itself. initData runs synchronously below, so intance is already set when
        // initDeviceData first uses it.
        handler.sendMessageDelayed(msg, 1000);

        wifimanager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        IntentFilter mFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each connectivity change refreshes mCurrentSSID and the scan lists; onPostExecute
        // compares mCurrentSSID on failure.
        registerReceiver(mReceiver, mFilter);
        // The order matters here: initData needs the views from initView, and createAudio uses the
        // player that play creates.
        initData();
        initListener();
        play();
        createAudio();

    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // This is the only place that assigns mCurrentSSID.
                updateCurrentConnectionInfo();
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (elian != null) {
            elian.StopSmartConnection();
        }
        if (handler != null) {
            handler.removeMessages(1);
        }
        if (mConfigureTask != null) {
            // cancel(true) alone does not stop EsptouchTask, so onCancel is called directly to
            // interrupt it.
            mConfigureTask.cancel(true);
            mConfigureTask.onCancel(null);
        }
        // intance and player are always assigned during onCreate by initData and play, so they are
        // used here without null checks.
        intance.broadcastCloseXLink();
        unregisterReceiver(mReceiver);
        // Stopping the player ends the loop in which onPlayEnd restarts playback.
        player.stop();

    }

    private void showDialog(Context context, String tip, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.icon_launch_small);
        builder.setTitle(tip);
        builder.setMessage(msg);
        builder.setPositiveButton("exit", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                ConnectWifiStep2Activity.this.finish();
            }
        });
        builder.show();
    }


    public static String device_id;


    private void initData() {
        intance = XLinkHelper.getIntance();
        // XLink is opened before any discovery broadcast, and the first of those comes one second
        // later from the handler.
        intance.broadcastOpenXLink(3252, 3251);

        initAnimation();
        iv_deviceicon.setImageResource(R.drawable.icon_link_wifi_facility);
        // Android only returns Wi-Fi scan results with location permission, and requestWifi needs
        // them for the BSSID. The Esptouch task therefore starts only once the permission is held
        // or granted.
        if (AndPermission.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestWifi();
        } else {
            AndPermission.with(this)
                    .requestCode(PERMISSIONS_REQUEST_CODE_ACCESS_FINE_LOCATION)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .callback(new PermissionListener() {

                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                            LogUtils.d(TAG, "权限申请通过");
                            switch (requestCode) {
                                case PERMISSIONS_REQUEST_CODE_ACCESS_FINE_LOCATION:
                                    requestWifi();
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                            LogUtils.d(TAG, "权限申请不通过");
                            // On denial only the Esptouch channel is skipped; Elian, the sound
                            // loop and XLink discovery keep running.
                            AndPermission.defaultSettingDialog(context, requestCode).setTitle("权限申请失败")
                                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                                    .setPositiveButton("好，去设置").show();
                        }
                    })
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                            switch (requestCode) {

                                case PERMISSIONS_REQUEST_CODE_ACCESS_FINE_LOCATION:
                                    AndPermission.rationaleDialog(context, rationale).show();
                                    break;
                            }
                        }
                    }).start();
        }
    }

    private void requestWifi() {
        try {
            // With no name there is nothing to configure, so no task is created.
            if (wifi_name == null || wifi_name.equals("")) {
                return;
            }
            // Can be null when the SSID is not found in three scans. The null is still passed on
            // to EsptouchTask.
            String bssid = scanApBssidBySsid(wifi_name);
            LogUtils.e(TAG, "bssid==" + bssid + "  ssid==" + wifi_name);
            mConfigureTask = new ConfigureTask(this, wifi_name, bssid, wifi_pwd, false);
            mConfigureTask.execute();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Runs on each tick before the decrement. With totleTime at 120, 115, down to 5, the value is
     * divisible by 5, so 24 discovery broadcasts go out. The handler finishes before a call with 0
     * can happen.
     */
    private void initDeviceData() {
        if (totleTime % 5 == 0) {
            LogUtils.e(TAG, "====正在发送搜索设备广播 totleTime==" + totleTime);


            intance.broadcastXLink(json, localIpAddress);
        }

        synchronized (ConnectWifiStep2Activity.class) {

            // This block only writes a log line, for 110, 100, down to 10. The value 120 is
            // excluded, and 0 is never seen here.
            if (totleTime % 10 == 0 && totleTime > 0 && totleTime != 120) {
                LogUtils.e(TAG, "====每隔10秒请求一次绑定接口==" + totleTime);
            }
        }

    }

    private void initAnimation() {
        iv_dynamic_point.setImageResource(R.drawable.anim_loading);
        animationDrawable = (AnimationDrawable) iv_dynamic_point.getDrawable();
        //开启动画
        animationDrawable.start();
    }

    private void initView() {

        iv_deviceicon = (ImageView) findViewById(R.id.iv_deviceicon);
        iv_dynamic_point = (ImageView) findViewById(R.id.iv_dynamic_point);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_time.setText(totleTime + "");
        rl_time = (RelativeLayout) findViewById(R.id.rl_time);
        iv_wifi = (ImageView) findViewById(R.id.iv_wifi);
        ibtn_left = (ImageButton) findViewById(R.id.ibtn_left);
        ibtn_left.setOnClickListener(this);
        btn_back_home = (Button) findViewById(R.id.btn_back_home);
        btn_back_home.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("配置wifi");

    }

    private void initListener() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.cb_hide) {//密码明文和密文的切换
            if (isChecked) {
                et_device_pwd
                        .setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
            } else {
                et_device_pwd
                        .setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
            }
        }
    }


    /**
     * "等待" only closes the dialog. "退出" closes XLink and finishes, after which onDestroy stops the
     * remaining channels.
     */
    private void showExitDialog() {
        final Dialog alertdialog = new Dialog(ConnectWifiStep2Activity.this, R.style.dialog_with_alpha);
        View view = View.inflate(context, R.layout.dialog_error_tip, null);
        alertdialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_message)).setText("正在给设备配网，请耐心等一会儿哦");
        Button btn_reset = (Button) view.findViewById(R.id.btn_reset);
        btn_reset.setText("等待");
        btn_reset.setTextColor(Color.parseColor("#fe0000"));
        Button btn_input = (Button) view.findViewById(R.id.btn_input);
        btn_input.setText("退出");
        btn_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertdialog.dismiss();
                intance.broadcastCloseXLink();
                finish();

            }
        });
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertdialog.dismiss();
            }
        });
        alertdialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the back key, so super never finishes the screen itself.
                // Finishing happens only through the dialog or the delayed runnable.
                if (totleTime > 0) {
                    showExitDialog();
                } else {
                    intance.broadcastCloseXLink();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            ConnectWifiStep2Activity.this.context.finish();
                        }
                    }, 100);

                }

                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void updateCurrentConnectionInfo() {
        // WifiInfo.getSSID() wraps a UTF-8 name in double quotes. A null value is turned into ""
        // so that no scan runs.
        mCurrentSSID = wifimanager.getConnectionInfo().getSSID();
        if (mCurrentSSID == null) {
            mCurrentSSID = "";
        }

        if (!TextUtils.isEmpty(mCurrentSSID)) {
            scanWifi();
        }
    }

    private void scanWifi() {
        // startScan only asks for a scan. getScanResults returns whatever results the system holds
        // at that moment.
        wifimanager.startScan();
        mScanResultList = wifimanager.getScanResults();

        mScanResultSsidList.clear();
        for (ScanResult result : mScanResultList) {
            mScanResultSsidList.add(result.SSID);
        }
    }

    /**
     * Makes up to three scan passes and returns the BSSID of the first result whose SSID equals
     * ssid exactly. ScanResult.SSID has no quotes, so "Home" matches "Home". Returns null when
     * nothing matches.
     */
    private String scanApBssidBySsid(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return null;
        }
        for (int i = 0; i < 3; i++) {
            scanWifi();
            for (ScanResult result : mScanResultList) {
                if (result.SSID.equals(ssid)) {
                    String bssid = result.BSSID;
                    LogUtils.e(TAG, "bssid==" + bssid + "  ssid==" + ssid);
                    return bssid;
                }
            }
        }
        return null;
    }


    /**
     * Wraps EsptouchTask. doInBackground blocks on executeForResult off the main thread, and
     * onPostExecute handles the result on the main thread. It also serves as its own cancel
     * listener, so onDestroy can interrupt it.
     */
    private class ConfigureTask extends AsyncTask<String, Void, IEsptouchResult> implements DialogInterface.OnCancelListener {
        private EsptouchTask mTask;
        private Activity mActivity;

        private final String mSsid;

        public ConfigureTask(Activity activity, String ssid, String bssid, String password, boolean isSsidHidden) {
            mActivity = activity;
            mSsid = ssid;
            mTask = new EsptouchTask(ssid, bssid, password, isSsidHidden, ConnectWifiStep2Activity.this.context);
        }


        @Override
        protected void onPreExecute() {
            LogUtils.e(TAG, "开发板wifi配置中。。。。");


        }

        @Override
        protected IEsptouchResult doInBackground(String... params) {
            try {
                return mTask.executeForResult();
            } catch (Exception e) {
                LogUtils.e(e);
            }
            // Any exception from the task ends up as a null result, which onPostExecute ignores.
            return null;
        }


        @Override
        protected void onPostExecute(IEsptouchResult result) {
            try {
                if (result != null) {
                    String message = "";
                    // WifiInfo.getSSID() wraps a UTF-8 SSID in double quotes, so a failure while on
                    // the configured network compares the quoted name. Success finishes both screens
                    // through onClick(btn_back_home).
                    if (result.isSuc()) {
                        message = "配置成功";
                        onClick(btn_back_home);
                    } else {
                        message = mCurrentSSID.equals("\"" + mSsid + "\"")
                                ? "配置失败" : "当前wifi与配置的wifi不同";
                    }
                    // The success or failure text is only logged, never shown to the user.
                    LogUtils.e(TAG, "message== " + "开发板wifi" + message);
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }

        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // The dialog argument is not read, which lets onDestroy call this method with null.
            if (mTask != null) {
                mTask.interrupt();
                LogUtils.d(TAG, "取消配置");
            }
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Reached by a tap on the button and also from onPostExecute on success.
        if (i == R.id.btn_back_home) {
            //结束上一页
            if (ConnectWifiActivity.mConnectWifiActivity != null) {
                ConnectWifiActivity.mConnectWifiActivity.finish();
            }
            //结束当前页
            finish();

        } else if (i == R.id.ibtn_left) {
            //结束当前页
            if (totleTime > 0) {
                showExitDialog();
            } else {
                intance.broadcastCloseXLink();
                finish();
            }


        }
    }

    private void play() {
        player = new VoicePlayer();
        player.setListener(this);

        int[] freqs = {15000, 15200, 15400, 15600, 15800, 16000, 16200, 16400, 16600, 16800, 17000, 17200, 17400, 17600, 17800, 18000, 18200, 18400, 18600};
        // The frequency table is handed to the player as given before any playback.
        player.setFreqs(freqs);

        String path = Environment.getExternalStorageDirectory() + "/smarthome/";
        player.setWavPlayer(path + "player_out.wav");

        // Sets up output to a wav under external storage and mixes in the asset Global.wav with
        // the given arguments. This must happen before the first play call in createAudio.
        player.mixAssetWav(getAssets(), "Global.wav", 0.5f, 1000);
    }


    private void createAudio() {
        // Encodes the name and password together. onPlayEnd calls this method again, so the
        // encoding plays in a loop until onDestroy stops the player.
        String encode = DataEncoder.encodeSSIDWiFi(wifi_name, wifi_pwd);
        LogUtils.d(TAG, "wifi info encoded");
        player.play(encode, 1, 200);

    }

    @Override
    public void onPlayStart(VoicePlayer delegate) {

    }

    @Override
    public void onPlayEnd(VoicePlayer delegate) {
        createAudio();
    }

    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                initDeviceData();
                // The countdown is decremented after the discovery step. For example, a tick that
                // starts at 120 broadcasts, then shows 119.
                totleTime--;
                tv_time.setText(totleTime + "");

                if (totleTime > 0) {
                    //重复执行定时器
                    Message msg1 = handler.obtainMessage(1);
                    // Each tick schedules the next one, and onDestroy removes any pending message
                    // with what == 1.
                    handler.sendMessageDelayed(msg1, 1000);
                } else {
                    // Reaching zero finishes the screen, and onDestroy then stops every
                    // provisioning channel.
                    finish();
                }
            }

            super.handleMessage(msg);
        }
    };

}
