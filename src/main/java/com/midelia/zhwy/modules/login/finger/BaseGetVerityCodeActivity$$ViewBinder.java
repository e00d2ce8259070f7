/*
 * Wires the verification-code screen's views into the activity's fields and routes their clicks to
 * its methods; unbind clears every field that bind set.
 */
package com.midelia.zhwy.modules.login.finger;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class BaseGetVerityCodeActivity$$ViewBinder<T extends com.midelia.zhwy.modules.login.finger.BaseGetVerityCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so the layout
    // must contain each of these views.
    view = finder.findRequiredView(source, R.id.edit_verifyCode, "field 'edit_verifyCode'");
    target.edit_verifyCode = finder.castView(view, R.id.edit_verifyCode, "field 'edit_verifyCode'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.tv_verifyCode, "field 'tv_verifyCode' and method 'verifyCode'");
    target.tv_verifyCode = finder.castView(view, R.id.tv_verifyCode, "field 'tv_verifyCode'");
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a fast double tap calls verifyCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.verifyCode();
      }
    });
    // The field is named btnNext but is found under the img_next id; the same debounced wiring
    // calls next.
    view = finder.findRequiredView(source, R.id.img_next, "field 'btnNext' and method 'next'");
    target.btnNext = finder.castView(view, R.id.img_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWxLogin' and method 'wxLogin'");
    target.ivWxLogin = finder.castView(view, R.id.iv_wechat_login, "field 'ivWxLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.wxLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.lin_other, "field 'linOther'");
    target.linOther = finder.castView(view, R.id.lin_other, "field 'linOther'");
    // The agreement text opens the agreement on click, while the checkbox below is bound as a
    // field only, with no listener.
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'goUserAgreement'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.goUserAgreement();
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_agreement, "field 'mCheckBoxAgreement'");
    target.mCheckBoxAgreement = finder.castView(view, R.id.checkbox_agreement, "field 'mCheckBoxAgreement'");
  }

  /**
   * Nulls each view field that bind assigned, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.edit_verifyCode = null;
    target.edit_phone = null;
    target.tv_verifyCode = null;
    target.btnNext = null;
    target.ivWxLogin = null;
    target.linOther = null;
    target.tvAgreement = null;
    target.mCheckBoxAgreement = null;
  }
}
