/*
 * Connects GsChangePasswordActivity's fields to views in its layout and wires four click handlers.
 * bind looks up each view by id, casts it into the matching field on the target and, for clickable
 * views, installs a listener that forwards to the target's method. unbind clears the same six
 * fields. bind must run before any of these fields is read, and after unbind the fields are null
 * while the listeners stay on the views.
 */
package com.midelia.zhwy.modules.login.gs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class GsChangePasswordActivity$$ViewBinder<T extends com.midelia.zhwy.modules.login.gs.GsChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing, so each
    // listed id must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.et_old_psd, "field 'etOldPsd'");
    target.etOldPsd = finder.castView(view, R.id.et_old_psd, "field 'etOldPsd'");
    view = finder.findRequiredView(source, R.id.et_new_psd, "field 'etNewPsd'");
    target.etNewPsd = finder.castView(view, R.id.et_new_psd, "field 'etNewPsd'");
    view = finder.findRequiredView(source, R.id.tv_forgot_psd, "field 'tvForgotPsd' and method 'forgotPassword'");
    target.tvForgotPsd = finder.castView(view, R.id.tv_forgot_psd, "field 'tvForgotPsd'");
    // The debouncing listener lets one click through and ignores quick repeats, so a double tap
    // calls forgotPassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.forgotPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset_psd, "field 'btnResetPsd' and method 'resetPassword'");
    target.btnResetPsd = finder.castView(view, R.id.btn_reset_psd, "field 'btnResetPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.resetPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_psd, "field 'ivPsd' and method 'psdVisible'");
    target.ivPsd = finder.castView(view, R.id.iv_psd, "field 'ivPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.psdVisible();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_psd_2, "field 'ivPsd2' and method 'psdVisible2'");
    target.ivPsd2 = finder.castView(view, R.id.iv_psd_2, "field 'ivPsd2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.psdVisible2();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etOldPsd = null;
    target.etNewPsd = null;
    target.tvForgotPsd = null;
    target.btnResetPsd = null;
    target.ivPsd = null;
    target.ivPsd2 = null;
  }
}
