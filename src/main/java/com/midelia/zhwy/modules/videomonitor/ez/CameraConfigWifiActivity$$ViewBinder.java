/*
 * Binds the views of the camera Wi-Fi setup screen to the activity's fields by resource ID, and
 * clears those fields on unbind. bind looks up each required view in the source and casts it to
 * the field's declared type. For the change-Wi-Fi link and both next buttons it also attaches a
 * click listener that forwards to the activity's single onClick method, which then branches on the
 * view ID.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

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

public class CameraConfigWifiActivity$$ViewBinder<T extends CameraConfigWifiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is absent from the layout, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_chnagewifi, "field 'mTvChnagewifi' and method 'onClick'");
    target.mTvChnagewifi = finder.castView(view, R.id.tv_chnagewifi, "field 'mTvChnagewifi'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one has been
    // delivered, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvWifiName = finder.castView(finder.findRequiredView(source, R.id.tv_wifi_name, "field 'mTvWifiName'"), R.id.tv_wifi_name, "field 'mTvWifiName'");
    target.mEdtWifiPwd = finder.castView(finder.findRequiredView(source, R.id.edt_wifiPwd, "field 'mEdtWifiPwd'"), R.id.edt_wifiPwd, "field 'mEdtWifiPwd'");
    // The local view is reused for every clickable view, so each listener must be attached before
    // the next lookup reassigns it.
    view = finder.findRequiredView(source, R.id.btn_next_two, "field 'mBtnNextTwo' and method 'onClick'");
    target.mBtnNextTwo = finder.castView(view, R.id.btn_next_two, "field 'mBtnNextTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_one, "field 'mBtnNextOne' and method 'onClick'");
    target.mBtnNextOne = finder.castView(view, R.id.btn_next_one, "field 'mBtnNextOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlCamaraConfigwifOne = finder.castView(finder.findRequiredView(source, R.id.ll_camara_configwif_one, "field 'mLlCamaraConfigwifOne'"), R.id.ll_camara_configwif_one, "field 'mLlCamaraConfigwifOne'");
    target.mVBarpadding = finder.castView(finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'"), R.id.v_barpadding, "field 'mVBarpadding'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views and still refer to
    // target.
    target.mTvChnagewifi = null;
    target.mTvWifiName = null;
    target.mEdtWifiPwd = null;
    target.mBtnNextTwo = null;
    target.mBtnNextOne = null;
    target.mLlCamaraConfigwifOne = null;
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
  }
}
