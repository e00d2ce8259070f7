/*
 * Second step of the socket setup: shows the name of the Wi-Fi network the phone is on, takes its
 * password and passes both to SocketWiFiConnectingAct. onCreate binds the views and registers a
 * connectivity receiver, which onDestroy removes. Each network change runs
 * updateCurrentConnectionInfo, which stores the SSID and BSSID and writes the name into
 * mTvWifiName. onClick reads that name and the password, stops with a toast if Wi-Fi is off or the
 * password is blank, and otherwise starts the next screen with ssid, bssid and password extras.
 */
package com.midelia.zhwy.modules.config.wificonfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.ToolbarActivity;
import com.midelia.zhwy.util.NetworkUtils;

import java.util.List;

public class SocketConfigWiFiTwoAct extends ToolbarActivity {


    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_wifi_name)
    TextView mTvWifiName;
    @Bind(R.id.et_wifi_psd)
    EditText mEtWifiPsd;
    @Bind(R.id.btn_next_two)
    Button mBtnNextTwo;
    @Bind(R.id.ll_socket_config_two)
    LinearLayout mLlSocketConfigTwo;
    private BaseAdapter mWifiAdapter;
    private volatile List<ScanResult> mScanResultList;
    private volatile List<String> mScanResultSsidList;

    private String mWifiName;
    private String mWifiPwd;
    private String mCurrentSSID;// 当前连接的SSID
    private String mCurrentBSSID; // 当前连接的BSSID

    private WifiManager wifimanager;


    /**
     * 更新当前的连接信息
     */
    private void updateCurrentConnectionInfo() {
        wifimanager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifimanager.getConnectionInfo();
        mCurrentSSID = wifiInfo.getSSID();    // 当前连接的SSID
        mCurrentBSSID = wifiInfo.getBSSID();
        // The platform reports a placeholder containing "unknown" when there is no connection.
        // That placeholder, or null, clears the SSID, so the else branch below empties both the
        // name and the password.
        if (mCurrentSSID == null || mCurrentSSID.contains("unknown")) {
            ToastUtil.show("当前没有连接WiFi，请连接WiFi后操作！");
            mCurrentSSID = "";
        }

        if (mCurrentBSSID == null)
            mCurrentBSSID = "";
        if (!TextUtils.isEmpty(mCurrentSSID)) {
            // Quotes around the SSID become spaces, e.g. a quoted Office becomes " Office ", which
            // onClick's trim turns back into Office.
            mTvWifiName.setText("" + mCurrentSSID.replace('"', ' '));  // update SSID text
        } else {
            mTvWifiName.setText("");
            mEtWifiPsd.setText("");
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                updateCurrentConnectionInfo();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before registerReceiver, because the receiver writes to mTvWifiName
        // and mEtWifiPsd as soon as a broadcast arrives.
        ButterKnife.bind(this);
        setTitle("配置WiFi");
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Must stay paired with the registerReceiver in onCreate; otherwise the receiver outlives
        // the activity, or unregistering throws.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.socket_config_two;
    }


    @OnClick(R.id.btn_next_two)
    public void onClick() {

        mWifiName = mTvWifiName.getText().toString().trim();
        mWifiPwd = mEtWifiPsd.getText().toString().trim();

        if (!NetworkUtils.isWifi(this)) {//如果没有连接WiFi
            ToastUtil.show("请连接WiFi！");
            return;
        }

        // Only the password is required. An empty name, which is what remains when no broadcast
        // has filled it, is passed on as is.
        if (TextUtils.isEmpty(mWifiPwd)) {
            ToastUtil.show("请输入密码！");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(SocketConfigWiFiTwoAct.this, SocketWiFiConnectingAct.class);
        intent.putExtra("ssid", mWifiName);
        intent.putExtra("bssid", mCurrentBSSID);
        intent.putExtra("password", mWifiPwd);
        startActivity(intent);
    }
}
