/*
 * First step of the socket Wi-Fi setup: a screen with a fixed title whose next button opens
 * SocketConfigWiFiTwoAct. Its layout id comes from provideContentViewId, and canBack returns true.
 */
package com.midelia.zhwy.modules.config.wificonfig;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.ToolbarActivity;

public class SocketConfigWiFiOneAct extends ToolbarActivity {

    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imageView2)
    ImageView mImageView2;
    @Bind(R.id.btn_next_one)
    Button mBtnNextOne;
    @Bind(R.id.ll_socket_config_one)
    LinearLayout mLlSocketConfigOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate because this class never sets the layout itself. The
        // views must already be in the activity's content for the binder to find them.
        ButterKnife.bind(this);
        setTitle("插座网络配置");
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.socket_config_mian;
    }


    @OnClick(R.id.btn_next_one)
    public void onClick() {

        startActivity(new Intent(this, SocketConfigWiFiTwoAct.class));
    }
}
