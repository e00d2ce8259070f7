/*
 * Binds GsForgotPsdActivity's phone field and verification button, wiring a debounced click on the
 * button to getVerity. A missing id fails with the quoted field name, and unbind nulls both fields
 * while the listener stays on the button.
 */
package com.midelia.zhwy.modules.login.gs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class GsForgotPsdActivity$$ViewBinder<T extends com.midelia.zhwy.modules.login.gs.GsForgotPsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The phone field gets no listener here; its text watcher is added by the activity itself.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btn_get_verity, "field 'btnGetVerity' and method 'getVerity'");
    target.btnGetVerity = finder.castView(view, R.id.btn_get_verity, "field 'btnGetVerity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.getVerity();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPhone = null;
    target.btnGetVerity = null;
  }
}
