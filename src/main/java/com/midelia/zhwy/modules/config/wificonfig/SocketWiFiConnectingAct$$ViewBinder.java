/*
 * Connects the views of a SocketWiFiConnectingAct to its fields and routes clicks on the status
 * button to its no-argument onClick. bind finds each view by resource ID in the source, casts it
 * to the field's type and stores it on the target. unbind clears the same five fields. If a view
 * is missing from the layout, bind fails with the field description passed alongside the ID.
 */
package com.midelia.zhwy.modules.config.wificonfig;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;

public class SocketWiFiConnectingAct$$ViewBinder<T extends SocketWiFiConnectingAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'");
    target.mVBarpadding = finder.castView(view, R.id.v_barpadding, "field 'mVBarpadding'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_config_status, "field 'mTvConfigStatus'");
    target.mTvConfigStatus = finder.castView(view, R.id.tv_config_status, "field 'mTvConfigStatus'");
    // The status button is stored and also given a debounced listener. The clicked view is dropped
    // because the target's onClick takes no argument.
    view = finder.findRequiredView(source, R.id.btn_config_status, "field 'mBtnConfigStatus' and method 'onClick'");
    target.mBtnConfigStatus = finder.castView(view, R.id.btn_config_status, "field 'mBtnConfigStatus'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvConfigStatus = null;
    target.mBtnConfigStatus = null;
  }
}
