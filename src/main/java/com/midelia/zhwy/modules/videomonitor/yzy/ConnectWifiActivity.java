/*
 * Collects a Wi-Fi name and password and passes them to ConnectWifiStep2Activity as the intent
 * extras "wifi_name" and "wifi_pwd". onCreate stores the instance in the static
 * mConnectWifiActivity, wires the next button and the show-password checkbox, and registers a
 * connectivity receiver that onDestroy unregisters. While the screen is alive, each connectivity
 * broadcast fills the name field with the SSID from WifiUtil. When there is no connection, it
 * resets the hint and shows a toast instead. Submitting trims both fields and continues only when
 * the name is non-empty.
 */
package com.midelia.zhwy.modules.videomonitor.yzy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.youzaiyunsdk.twoway.common.WifiUtil;

/**
 * 填写wifi名称密码类
 */

public class ConnectWifiActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private static final String TAG = "ConnectWifiActivity";
    private TextView tv_tip1;
    private EditText tv_wifiname;
    private EditText tv_wifi_pwd;
    /**
     * Set in onCreate so ConnectWifiStep2Activity can finish this screen on success or from its
     * home button. It holds the most recently created instance until that instance finishes.
     */
    public static ConnectWifiActivity mConnectWifiActivity;
    /**
     * Both coordinates are set back to 1 on every onStart.
     */
    protected double lat = 1;
    protected double lng = 1;
    private CheckBox cb_hide;
    private TextView tv_next;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return new BasePresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connectwifi);
        mConnectWifiActivity = this;
        initView();
        initListener();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered here and unregistered in onDestroy, so the two calls must
        // stay paired; Android throws when unregistering a receiver that was never registered.
        registerReceiver(mReceiver, mFilter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lat = 1;
        lng = 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        // A configuration change destroys without finishing, so the reference is kept in that
        // case. The identity check stops this instance from clearing a reference that a newer
        // instance has already stored.
        if (isFinishing() && mConnectWifiActivity == this) {
            mConnectWifiActivity = null;
        }
    }

    private void initListener() {
    }

    private void initView() {
        tv_tip1 = (TextView) findViewById(R.id.tv_tip1);
        tv_wifiname = (EditText) findViewById(R.id.tv_wifiname);
        tv_wifi_pwd = (EditText) findViewById(R.id.tv_wifi_pwd);

        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
        cb_hide = (CheckBox) findViewById(R.id.cb_hide);
        cb_hide.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_next) {
            submit();
        }
    }


    /**
     * Only the name is required, so an empty password is still sent on. Both values are trimmed,
     * so "  Home " is sent as "Home".
     */
    private void submit() {
        String wifi_name = tv_wifiname.getText().toString().trim();
        String wifi_pwd = tv_wifi_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(wifi_name)) {
            ToastUtil.show(R.string.please_input_the_wifi_name);
            return;
        }
        // The extra keys must match the ones that ConnectWifiStep2Activity reads in its onCreate.
        Intent intent = new Intent(this, ConnectWifiStep2Activity.class);
        intent.putExtra("wifi_name", wifi_name);
        intent.putExtra("wifi_pwd", wifi_pwd);
        startActivity(intent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the screen explicitly, then still hands the key to super and returns
        // super's result.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                boolean isConnected = WifiUtil.isConnected(context);
                // On every connectivity change that reports a connection, the current SSID
                // replaces whatever the user typed in the name field.
                if (isConnected) {
                    String connectWifiSsid = WifiUtil.getConnectWifiSsid(context);
                    tv_wifiname.setText(connectWifiSsid);
                } else {
                    // When there is no connection the typed text is left as is; only the hint and
                    // a toast change.
                    tv_wifiname.setHint(getResString(R.string.please_input_the_wifi_name));
                    ToastUtil.show(R.string.no_wifi_connect_please_connect_wifi);
                }
            }
        }
    };


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.cb_hide) {//密码明文和密文的切换
            // Checked shows the password as plain text; unchecked masks it again.
            if (isChecked) {
                tv_wifi_pwd
                        .setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
            } else {
                tv_wifi_pwd
                        .setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
            }
            Editable etable = tv_wifi_pwd.getText();
            // Moves the cursor back to the end of the password after the display mode changes.
            Selection.setSelection(etable, etable.length());
        }
    }


    public String getResString(int res) {
        return getResources().getString(res);
    }
}
