/*
 * Shows the about screen: it sets the layout, binds the logo, name and title bar views, then sets
 * the title and shows the app label followed by a version string.
 */
package com.midelia.zhwy.modules.setting.finger;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.midelia.base.widget.BackTitleBar;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.iv_logo)
    ImageView mIvLogo; // logo
    @Bind(R.id.tv_name)
    TextView tv_name;  // app 名称
    @Bind(R.id.backTitleBar)
    BackTitleBar backTitleBar; // 标题栏

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // Binding must follow setContentView, since the views are looked up in the layout just
        // set, and must come before any use of backTitleBar or tv_name.
        ButterKnife.bind(this);
        backTitleBar.setTitle("关于我们"); // 设置标题

        // 显示APP 版本号
        tv_name.setText(getResources().getString(R.string.app_label) + "2.0.4");
    }
}
