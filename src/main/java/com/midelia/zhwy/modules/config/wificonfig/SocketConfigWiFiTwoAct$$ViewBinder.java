/*
 * Connects SocketConfigWiFiTwoAct's views to its fields when ButterKnife.bind(this) runs, and
 * nulls them in unbind. The Wi-Fi name is bound as a plain TextView, not an edit field, so the
 * user sees the name the activity's connectivity receiver fills in but cannot type one. The next
 * button gets a listener that calls onClick, which checks the input and starts the connecting
 * screen.
 */
package com.midelia.zhwy.modules.config.wificonfig;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class SocketConfigWiFiTwoAct$$ViewBinder<T extends SocketConfigWiFiTwoAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'");
    target.mVBarpadding = finder.castView(view, R.id.v_barpadding, "field 'mVBarpadding'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_wifi_name, "field 'mTvWifiName'");
    target.mTvWifiName = finder.castView(view, R.id.tv_wifi_name, "field 'mTvWifiName'");
    // The id et_wifi_psd is also used on the gateway screen; the lookup only searches the source
    // passed in, so the two layouts do not clash.
    view = finder.findRequiredView(source, R.id.et_wifi_psd, "field 'mEtWifiPsd'");
    target.mEtWifiPsd = finder.castView(view, R.id.et_wifi_psd, "field 'mEtWifiPsd'");
    view = finder.findRequiredView(source, R.id.btn_next_two, "field 'mBtnNextTwo' and method 'onClick'");
    target.mBtnNextTwo = finder.castView(view, R.id.btn_next_two, "field 'mBtnNextTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_socket_config_two, "field 'mLlSocketConfigTwo'");
    target.mLlSocketConfigTwo = finder.castView(view, R.id.ll_socket_config_two, "field 'mLlSocketConfigTwo'");
  }

  @Override
  public void unbind(T target) {
    // Setting each field to null drops the references to the views, so activity code that runs
    // after unbind gets nulls.
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvWifiName = null;
    target.mEtWifiPsd = null;
    target.mBtnNextTwo = null;
    target.mLlSocketConfigTwo = null;
  }
}
