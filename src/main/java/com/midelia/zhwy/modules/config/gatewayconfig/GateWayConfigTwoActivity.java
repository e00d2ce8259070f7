/*
 * Second step of gateway setup: shows the name of the Wi-Fi network the phone is on, takes a
 * password and hands both to GateWayConfigConnectingActivity. A connectivity receiver is
 * registered in initView and removed in onDestroy. Each network change runs
 * updateCurrentConnectionInfo, which refreshes mCurrentSSID, mCurrentBSSID and the name field.
 * onViewClicked reads the fields, checks that Wi-Fi is on and a password was typed, and starts the
 * next screen with ssid, bssid and password extras.
 */
package com.midelia.zhwy.modules.config.gatewayconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.base.widget.BackTitleBar;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.util.ConvertUtils;
import com.midelia.zhwy.common.util.SystemBarHelper;
import com.midelia.zhwy.util.NetworkUtils;

public class GateWayConfigTwoActivity extends AbstractBaseActivity {

	@Bind(R.id.back_title_bar)
	BackTitleBar backTitleBar;
	@Bind(R.id.et_wifi_name)
	EditText etWifiName;
	@Bind(R.id.et_wifi_psd)
	EditText etWifiPsd;
	@Bind(R.id.btn_config)
	Button btnConfig;
	private String mWifiName;
	private String mWifiPwd;

	private String mCurrentSSID = null;// 当前连接的SSID
	private String mCurrentBSSID = null; // 当前连接的BSSID

	private WifiManager wifimanager;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gatewayconfig_activity_two);
		// Must follow setContentView, because the views are looked up in the content just set;
		// initView then uses the bound backTitleBar.
		ButterKnife.bind(this);
		SystemBarHelper.setCustomStatusBar(R.drawable.topbar_bg);
		SystemBarHelper.tintStatusBar(getWindow(), Color.BLACK);
		initView();
	}

	@Override
	protected void onDestroy() {
		// Undoes the registerReceiver in initView. The two must stay paired, because unregistering
		// a receiver that is not registered throws.
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		backTitleBar.getLayoutParams().height = ConvertUtils.dip2px(this, 43f);
		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(mReceiver, intentFilter);
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				updateCurrentConnectionInfo();
			}
		}
	};

	@OnClick(R.id.btn_config)
	public void onViewClicked() {
		// Trimming also strips the spaces that replaced the SSID's quotes. The name may stay
		// empty, because only the password is checked.
		mWifiName = etWifiName.getText().toString().trim();
		mWifiPwd = etWifiPsd.getText().toString().trim();
		if (!NetworkUtils.isWifi(this)) {//如果没有连接WiFi
			ToastUtil.show("请连接WiFi！");
			return;
		}

		if (TextUtils.isEmpty(mWifiPwd)) {
			ToastUtil.show("请输入密码！");
			return;
		}
		Intent intent = new Intent();
		intent.setClass(this, GateWayConfigConnectingActivity.class);
		intent.putExtra("ssid", mWifiName);
		intent.putExtra("bssid", mCurrentBSSID);
		intent.putExtra("password", mWifiPwd);
		startActivity(intent);
	}

	/**
	 * 更新当前的连接信息
	 */
	private void updateCurrentConnectionInfo() {
		wifimanager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifimanager.getConnectionInfo();
		mCurrentSSID = wifiInfo.getSSID();    // 当前连接的SSID
		mCurrentBSSID = wifiInfo.getBSSID();
		// A null SSID, or the platform's placeholder containing "unknown", means no connection:
		// the user is told to connect and the SSID is blanked, so both fields are cleared below.
		if (mCurrentSSID == null || mCurrentSSID.contains("unknown")) {
			ToastUtil.show("当前没有连接WiFi，请连接WiFi后操作！");
			mCurrentSSID = "";
		}

		if (mCurrentBSSID == null)
			mCurrentBSSID = "";
		if (!TextUtils.isEmpty(mCurrentSSID)) {
			// A UTF-8 SSID arrives wrapped in double quotes and each quote becomes a space, e.g. a
			// quoted Home becomes " Home ", which onViewClicked trims later.
			etWifiName.setText("" + mCurrentSSID.replace('"', ' '));  // update SSID edittext content
		} else {
			etWifiName.setText("");
			etWifiPsd.setText("");
		}
	}
}
