/*
 * First step of the configuration flow: it shows a title bar and a next button, and the button
 * opens a confirmation dialog whose confirm action opens GateWayConfigTwoActivity. When launched
 * with the "finish" extra, as the connecting screen does after a successful configuration, the
 * screen finishes itself.
 */
package com.midelia.zhwy.modules.config.gatewayconfig;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.base.widget.BackTitleBar;
import com.midelia.base.widget.CustomDialog;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.util.ConvertUtils;
import com.midelia.zhwy.common.util.SystemBarHelper;

public class GateWayConfigOneActivity extends AbstractBaseActivity {

    @Bind(R.id.back_title_bar)
    BackTitleBar backTitleBar;
    @Bind(R.id.btn_next)
    Button btnNext;
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            String state = getIntent().getStringExtra("state");
            // finish() does not end onCreate, so the layout and views below are still set up; the
            // screen closes after onCreate returns.
            if (state != null && state.equals("finish")) {
                finish();
            }
        }
        setContentView(R.layout.gatewayconfig_activity_one);
        ButterKnife.bind(this);

        SystemBarHelper.setCustomStatusBar(R.drawable.topbar_bg);
        SystemBarHelper.tintStatusBar(getWindow(), Color.BLACK);

        initView();
    }

    private void initView() {
        backTitleBar.setTitle(getResources().getString(R.string.gatewayconfig_one_backtitlebar_title));
        // Fixes the title bar height at 43 dp, converted to pixels for this screen's density.
        backTitleBar.getLayoutParams().height = ConvertUtils.dip2px(this, 43);
        backTitleBar.setBgColor(R.color.gatewayconfig_backtitlebar_bg_color);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // The dialog is built on the first click and kept, so later clicks reuse it; its cancel
        // button only dismisses it.
        if (dialog == null) {
            Display display = getWindowManager().getDefaultDisplay();
            dialog = new CustomDialog.Builder(this)
                    .setDisplay(display)
                    .setHeightScale(2)
                    .cancelTouchout(true)
                    .view(R.layout.gatewayconfig_dialog_tip)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    })
                    .addViewOnclick(R.id.dialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses the dialog before starting the next step, so it is not
                            // left attached to this screen.
                            dialog.dismiss();
                            startActivity(new Intent(GateWayConfigOneActivity.this, GateWayConfigTwoActivity.class));
                        }
                    })
                    .build();
        }

        dialog.show();
    }
}
