/*
 * Connects the gateway Wi-Fi screen's views to GateWayConfigTwoActivity when
 * ButterKnife.bind(this) runs in its onCreate, and clears them in unbind. Each view is looked up
 * by id, cast to its field's type and stored in the activity. The config button also gets a
 * listener that calls onViewClicked.
 */
package com.midelia.zhwy.modules.config.gatewayconfig;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.base.widget.BackTitleBar;
import com.midelia.zhwy.R;

public class GateWayConfigTwoActivity$$ViewBinder<T extends GateWayConfigTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has another type; the quoted text only names the field in that error.
    view = finder.findRequiredView(source, R.id.btn_config, "field 'btnConfig' and method 'onViewClicked'");
    target.btnConfig = finder.castView(view, R.id.btn_config, "field 'btnConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.back_title_bar, "field 'backTitleBar'");
    target.backTitleBar = finder.castView(view, R.id.back_title_bar, "field 'backTitleBar'");
    view = finder.findRequiredView(source, R.id.et_wifi_name, "field 'etWifiName'");
    target.etWifiName = finder.castView(view, R.id.et_wifi_name, "field 'etWifiName'");
    view = finder.findRequiredView(source, R.id.et_wifi_psd, "field 'etWifiPsd'");
    target.etWifiPsd = finder.castView(view, R.id.et_wifi_psd, "field 'etWifiPsd'");
  }

  @Override
  public void unbind(T target) {
    target.btnConfig = null;
    target.backTitleBar = null;
    target.etWifiName = null;
    target.etWifiPsd = null;
  }
}
