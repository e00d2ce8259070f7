/*
 * Wires the change-password screen: toolbar views, both password fields with focus listeners, and
 * the eye and submit views, which both report to one onClick handler; unbind nulls every field
 * bind set.
 */
package com.midelia.zhwy.modules.login.finger;

import android.view.View;

import com.midelia.zhwy.R;

public class ChangePasswordActivity$$ViewBinder<T extends com.midelia.zhwy.modules.login.finger.ChangePasswordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The padding, title and toolbar views are bound only as fields, with no listeners.
    view = finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'");
    target.mVBarpadding = finder.castView(view, R.id.v_barpadding, "field 'mVBarpadding'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // Focus listeners are not debounced, so every gain and every loss reaches onOldFocusChange,
    // which acts only on gains.
    view = finder.findRequiredView(source, R.id.edit_old_password, "field 'mEditOldPassword' and method 'onOldFocusChange'");
    target.mEditOldPassword = finder.castView(view, R.id.edit_old_password, "field 'mEditOldPassword'");
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(
        android.view.View v,
        boolean hasFocus
      ) {
        target.onOldFocusChange(v, hasFocus);
      }
    });
    // mImgEye is bound but gets no listener; only img_yanjing toggles visibility.
    view = finder.findRequiredView(source, R.id.img_eye, "field 'mImgEye'");
    target.mImgEye = finder.castView(view, R.id.img_eye, "field 'mImgEye'");
    view = finder.findRequiredView(source, R.id.edit_new_password, "field 'mEditNewPassword' and method 'onNewFocusChange'");
    target.mEditNewPassword = finder.castView(view, R.id.edit_new_password, "field 'mEditNewPassword'");
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(
        android.view.View v,
        boolean hasFocus
      ) {
        target.onNewFocusChange(v, hasFocus);
      }
    });
    // The eye and submit listeners both call onClick with the clicked view, and onClick tells them
    // apart by id.
    view = finder.findRequiredView(source, R.id.img_yanjing, "field 'mImgYanjing' and method 'onClick'");
    target.mImgYanjing = finder.castView(view, R.id.img_yanjing, "field 'mImgYanjing'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // castView fails with the given description if the view does not match the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.img_sub, "field 'mImgSub' and method 'onClick'");
    target.mImgSub = finder.castView(view, R.id.img_sub, "field 'mImgSub'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets to null all eight view fields assigned in bind.
   */
  @Override
  public void unbind(T target) {
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mEditOldPassword = null;
    target.mImgEye = null;
    target.mEditNewPassword = null;
    target.mImgYanjing = null;
    target.mImgSub = null;
  }
}
