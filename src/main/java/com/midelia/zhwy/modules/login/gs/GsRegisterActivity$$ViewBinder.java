/*
 * Connects the register screen's phone field, verification-code link, code field and next button
 * to a GsRegisterActivity. bind looks up each required view by id, stores it on the target, and
 * attaches debouncing click listeners that call verifyCode and next. unbind clears the four fields
 * and leaves the listeners in place.
 */
package com.midelia.zhwy.modules.login.gs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class GsRegisterActivity$$ViewBinder<T extends GsRegisterActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    // The code link is both stored and clickable, because TimeCount later changes its text,
    // background and clickability while the countdown runs.
    view = (View) finder.findRequiredView(source, R.id.tv_verity_code, "field 'tvVerityCode' and method 'verifyCode'");
    target.tvVerityCode = (TextView) finder.castView(view, R.id.tv_verity_code, "field 'tvVerityCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.verifyCode();
      }
    });
    target.etVerity = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_verity, "field 'etVerity'"), R.id.et_verity, "field 'etVerity'");
    view = (View) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = (Button) finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPhone = null;
    target.tvVerityCode = null;
    target.etVerity = null;
    target.btnNext = null;
  }
}
