/*
 * Connects a GsRegisterSetPwActivity to its layout views. bind looks up each required id in source
 * and casts it into the matching target field. For three of those views it also attaches a click
 * listener that calls the target's handler, and unbind clears all four fields again. bind needs
 * the content view to exist first, because a missing id makes findRequiredView fail.
 */
package com.midelia.zhwy.modules.login.gs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class GsRegisterSetPwActivity$$ViewBinder<T extends GsRegisterSetPwActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_psd, "field 'etPsd'");
    target.etPsd = finder.castView(view, R.id.et_psd, "field 'etPsd'");
    view = finder.findRequiredView(source, R.id.iv_psd, "field 'ivPsd' and method 'isVisible'");
    target.ivPsd = finder.castView(view, R.id.iv_psd, "field 'ivPsd'");
    // The debouncing listener drops a repeat tap that arrives before it re-enables, so a fast
    // double tap calls isVisible once rather than flipping its state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.isVisible();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'sub'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sub();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gs_terms, "field 'tvGsTerms' and method 'gotoTerms'");
    target.tvGsTerms = finder.castView(view, R.id.tv_gs_terms, "field 'tvGsTerms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoTerms();
      }
    });
  }

  /**
   * After this runs, the four fields are null, so any later use of them in the activity would
   * throw.
   */
  @Override public void unbind(T target) {
    target.etPsd = null;
    target.ivPsd = null;
    target.btnRegister = null;
    target.tvGsTerms = null;
  }
}
