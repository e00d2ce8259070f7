/*
 * Binds GsForgetPwResetPwActivity's password field, eye icon and completion button from its
 * layout, wiring the icon to isVisible and the button to sub. Each lookup fails with the quoted
 * field name when its id is missing. unbind nulls the three fields while leaving the debouncing
 * listeners attached.
 */
package com.midelia.zhwy.modules.login.gs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class GsForgetPwResetPwActivity$$ViewBinder<T extends com.midelia.zhwy.modules.login.gs.GsForgetPwResetPwActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_psd, "field 'etPsd'");
    target.etPsd = finder.castView(view, R.id.et_psd, "field 'etPsd'");
    view = finder.findRequiredView(source, R.id.iv_psd, "field 'ivPsd' and method 'isVisible'");
    target.ivPsd = finder.castView(view, R.id.iv_psd, "field 'ivPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.isVisible();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_completed, "field 'btnCompleted' and method 'sub'");
    target.btnCompleted = finder.castView(view, R.id.btn_completed, "field 'btnCompleted'");
    // Debounced, so a quick double tap on the button submits the new password once through sub.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.sub();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPsd = null;
    target.ivPsd = null;
    target.btnCompleted = null;
  }
}
