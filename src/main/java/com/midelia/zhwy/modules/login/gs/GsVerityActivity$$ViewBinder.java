/*
 * Connects GsVerityActivity to its views. bind resolves etVerity, tvVerityCode and btnConfirm by
 * id and casts each into the target. It wires tvVerityCode to getVerityCode and btnConfirm to
 * confirm through debouncing listeners, and unbind clears the three fields.
 */
package com.midelia.zhwy.modules.login.gs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class GsVerityActivity$$ViewBinder<T extends GsVerityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so the activity's layout must
    // contain all three ids before bind is called.
    view = finder.findRequiredView(source, R.id.et_verity, "field 'etVerity'");
    target.etVerity = finder.castView(view, R.id.et_verity, "field 'etVerity'");
    view = finder.findRequiredView(source, R.id.tv_verity_code, "field 'tvVerityCode' and method 'getVerityCode'");
    target.tvVerityCode = finder.castView(view, R.id.tv_verity_code, "field 'tvVerityCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getVerityCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etVerity = null;
    target.tvVerityCode = null;
    target.btnConfirm = null;
  }
}
