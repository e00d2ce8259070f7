/*
 * Screen with help for a camera device that has gone offline. onCreate binds the toolbar, title
 * switcher and bar padding view with ButterKnife after super.onCreate, then sets a fixed title.
 * canBack returns true, and provideContentViewId names activity_cameraoffline_help as the layout.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.ToolbarActivity;

public class CameradisconnectHelpAct extends ToolbarActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("设备离线帮助");
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cameraoffline_help;
    }
}
