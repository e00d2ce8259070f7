/*
 * Shows the settings menu for one device, which arrives in the launching intent under DEVICE_INFO.
 * onCreate inflates the layout, binds the views, reads the device and then fills the title bar,
 * which needs both the bind and the device read to have happened first. The Wi-Fi row opens the
 * Wi-Fi connect screen. The restart row posts a restart notify message for the device through
 * XLinkHelper, shows a toast and closes this screen.
 */
package com.midelia.zhwy.modules.videomonitor.yzy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.base.widget.BackTitleBar;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.youzaiyunsdk.twoway.bean.SmarthDevice;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XLinkHelper;

public class YzySettingMainActivity extends BaseActivity {


    @Bind(R.id.rl_connectwifi)
    RelativeLayout relativeLayout;
    @Bind(R.id.backTitleBar)
    BackTitleBar backTitleBar;
    private SmarthDevice device;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return new BasePresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yzy_setting_main);
        ButterKnife.bind(this);
        device = (SmarthDevice) getIntent().getSerializableExtra("DEVICE_INFO");
        initView();
    }

    private void initView() {
        backTitleBar.setTitle(device.getName());
        backTitleBar.setOnBackTitleListener(new BackTitleBar.OnBackTitleListener() {
            @Override
            public void onBack(BackTitleBar btl, TextView tv) {
                super.onBack(btl, tv);
                YzySettingMainActivity.this.finish();
            }
        });
    }

    /**
     * Both rows share this handler and are told apart by view id; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.rl_connectwifi, R.id.rl_restart_device})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_connectwifi:
                Intent intent = new Intent(YzySettingMainActivity.this, ConnectWifiActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_restart_device:
                if (device != null) {
                    // Builds the notify payload by string concatenation. The product uid fills
                    // both the top-level and the nested device_id, and the device type is written
                    // unquoted as a number: uid abc with type 5 gives
                    // "device_id":"abc","device_type":5 in both places. The msg_id is fixed at
                    // 123456.
                    String message = "{\n" +
                            "\"msg_id\":123456,\n" +
                            "\"msg_type\":\"notify\",\n" +
                            "\"device_id\":\"" + device.getProduct_uid() + "\"," + "\n" +
                            "\"device_type\":" + device.getDeviceType() +",\n"+
                            "\"devices\":[\n" +
                            "{\"device_id\":\"" + device.getProduct_uid() + "\"," + "\"device_type\":" + device.getDeviceType() + "," + "\n" +
                            "   \"services\":{\n" +
                            "            \"device_restart\":\"\" \n" +
                            "        }\n" +
                            "}\n" +
                            "]\n" +
                            "}\n";
                    // The product uid also addresses the message, as well as appearing inside the
                    // payload.
                    XLinkHelper.getIntance().postXLinkMessage(device.getProduct_uid(), message);
                }
                ToastUtil.showLong("设备重启成功");
                finish();
                break;
        }
    }
}
