/*
 * Collects Wi-Fi credentials for configuring a camera and hands them to
 * CameraConfigWifiResultActivity. It shows the SSID of the current network, opens the system Wi-Fi
 * settings when the user asks, hides the first-step container, and then sends the network name,
 * password and device ID onward. The device ID, nickname and global ID arrive as intent extras
 * under the three public key constants, and each becomes an empty string when it is missing. The
 * presenter is injected in the constructor and returned to the base class through
 * providePresenter.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.videomonitor.ez.contract.ICameraConfigWifiContract;
import com.midelia.zhwy.modules.videomonitor.ez.dagger.CameraConfigWifiModule;
import com.midelia.zhwy.modules.videomonitor.ez.dagger.DaggerCameraConfigComponent;
import com.midelia.zhwy.modules.videomonitor.ez.presenter.ICameraConfigWifiPresenter;
import com.midelia.zhwy.util.NetworkUtils;

import javax.inject.Inject;

public class CameraConfigWifiActivity extends ToolbarActivity implements ICameraConfigWifiContract {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Inject
    ICameraConfigWifiPresenter mPresenter;
    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;


    /**
     * These are the keys of the intent extras a caller sets; onCreate reads them with
     * getStringExtra.
     */
    public static String DEV_NICK_NAME = "DEV_NICK_NAME";
    public static String DEV_GlobalId = "DEV_GlobalId";
    public static String DEV_UID = "DEV_UID";
    private String devUid;//设备唯一id
    private String devNickName;//设备昵称
    private String DevGlobalId;
    @Bind(R.id.tv_wifi_name)
    TextView mTvWifiName;//你的wifi名称
    @Bind(R.id.tv_chnagewifi)
    TextView mTvChnagewifi;
    @Bind(R.id.edt_wifiPwd)
    EditText mEdtWifiPwd;
    @Bind(R.id.btn_next_two)
    Button mBtnNextTwo;
    @Bind(R.id.btn_next_one)
    Button mBtnNextOne;
    @Bind(R.id.ll_camara_configwif_one)
    LinearLayout mLlCamaraConfigwifOne;
    private String wifiName;
    private String serialNo;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_camera_two;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return mPresenter;
    }

    public CameraConfigWifiActivity() {
        // Injection happens in the constructor, so mPresenter is already set before any lifecycle
        // callback such as onCreate runs.
        DaggerCameraConfigComponent.builder().cameraConfigWifiModule(CameraConfigWifiModule.getInstant(this)).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView, which writes to mTvWifiName.
        ButterKnife.bind(this);
        setTitle("配置WiFi");
        Intent intent = getIntent();
        devUid = intent.getStringExtra(DEV_UID);
        devNickName = intent.getStringExtra(DEV_NICK_NAME);
        DevGlobalId = intent.getStringExtra(DEV_GlobalId);

        // A missing or empty extra becomes "", so the later putExtra of devUid never passes null.
        if (TextUtils.isEmpty(DevGlobalId)) {
            DevGlobalId = "";
        }
        if (TextUtils.isEmpty(devNickName)) {
            devNickName = "";
        }
        if (TextUtils.isEmpty(devUid)) {
            devUid = "";
        }
        initView();

    }

    private void initView() {
        // Quotes in the SSID become spaces, and trim removes them only on display: "Home" in
        // quotes becomes " Home " in wifiName and Home in the text view.
        wifiName = NetworkUtils.getWifiInfo().getSSID().replace('\"', ' ');
        if (TextUtils.isEmpty(wifiName)) {
            wifiName = "";
        }
        mTvWifiName.setText(wifiName.trim());
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The network is read again on every resume, so the name is current after the user comes
        // back from the system Wi-Fi settings opened by tv_chnagewifi.
        wifiName = NetworkUtils.getWifiInfo().getSSID().replace('\"', ' ');
        if (TextUtils.isEmpty(wifiName)) {
            wifiName = "";
        }
        mTvWifiName.setText(wifiName.trim());
    }

    @OnClick({R.id.tv_chnagewifi, R.id.btn_next_one, R.id.btn_next_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chnagewifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.btn_next_one:
                // This only hides the first-step container; no input is read here.
                mLlCamaraConfigwifOne.setVisibility(View.GONE);
                break;
            case R.id.btn_next_two:
                Intent intent = new Intent();
                intent.setClass(this, CameraConfigWifiResultActivity.class);
                // The trimmed text from the view is sent, not the wifiName field, which may still
                // hold the spaces left by the quote replacement.
                intent.putExtra("wifiName", mTvWifiName.getText().toString());
                intent.putExtra("wifiPwd", mEdtWifiPwd.getText().toString());
                // The receiver gets the device ID under the key serialNo; the serialNo field of
                // this class is not used here.
                intent.putExtra("serialNo", devUid);
                startActivity(intent);
                finishActivity();
                break;
        }
    }
}
