/*
 * Binds the set-password screen's password field and eye icon to the activity, and routes eye
 * clicks to isVisible and submit clicks to sub through debounced listeners.
 */
package com.midelia.zhwy.modules.login.finger;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class BaseSetPasswordActivity$$ViewBinder<T extends com.midelia.zhwy.modules.login.finger.BaseSetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_pass, "field 'edit_pass'");
    target.edit_pass = finder.castView(view, R.id.edit_pass, "field 'edit_pass'");
    view = finder.findRequiredView(source, R.id.img_yanjing, "field 'img_yanjing' and method 'isVisible'");
    target.img_yanjing = finder.castView(view, R.id.img_yanjing, "field 'img_yanjing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.isVisible();
      }
    });
    // The submit view is looked up only to attach its listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_sub, "method 'sub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.sub();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edit_pass = null;
    target.img_yanjing = null;
  }
}
