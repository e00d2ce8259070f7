/*
 * Connects the login screen's layout views to the fields of a GsLoginActivity and routes clicks to
 * its handler methods. bind looks up each required view by id in the source, casts it to the
 * field's widget type and stores it on the target. For the eye icon, login button, register link
 * and forgot-password link it also sets a click listener that calls psdVisible, login, register or
 * forgotPsd. unbind clears the six view fields so the activity no longer holds them, and it leaves
 * the listeners on the views.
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

@SuppressWarnings("ALL")
public class GsLoginActivity$$ViewBinder<T extends GsLoginActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, with the quoted description
    // naming the field in the message, so a layout missing any of these views fails at bind time
    // rather than later through a null field.
    target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etPsd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_psd, "field 'etPsd'"), R.id.et_psd, "field 'etPsd'");
    view = (View) finder.findRequiredView(source, R.id.iv_psd, "field 'ivPsd' and method 'psdVisible'");
    target.ivPsd = (ImageView) finder.castView(view, R.id.iv_psd, "field 'ivPsd'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap on the
    // eye icon toggles the password only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.psdVisible();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.login();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'register'");
    target.tvRegister = (TextView) finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.register();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_forgot_psd, "field 'tvForgotPsd' and method 'forgotPsd'");
    target.tvForgotPsd = (TextView) finder.castView(view, R.id.tv_forgot_psd, "field 'tvForgotPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.forgotPsd();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPhone = null;
    target.etPsd = null;
    target.ivPsd = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForgotPsd = null;
  }
}
