/*
 * Binds nine buttons from the activity's layout to the activity's fields, routes every one of
 * their clicks to a single handler, and clears those fields again on unbind. bind looks up each
 * view by id inside source, casts it into the matching field and attaches a debouncing listener
 * that passes the clicked view to onViewClicked, which tells the buttons apart by id. unbind nulls
 * the same nine fields.
 */
package com.midelia.zhwy.mvp;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class TestActivity$$ViewBinder<T extends com.midelia.zhwy.mvp.TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is not in the source tree, and
    // the description string names the field and method that needed it for that error message.
    view = finder.findRequiredView(source, R.id.btn_lz, "field 'btnLz' and method 'onViewClicked'");
    // The local view is reused for every button, so each listener must be attached before the next
    // lookup overwrites it.
    target.btnLz = finder.castView(view, R.id.btn_lz, "field 'btnLz'");
    // The debouncing listener ignores a click that arrives while an earlier one is still pending
    // on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners forward to the same method with the clicked view.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ztlz, "field 'btnZtlz' and method 'onViewClicked'");
    target.btnZtlz = finder.castView(view, R.id.btn_ztlz, "field 'btnZtlz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_jxlz, "field 'btnJxlz' and method 'onViewClicked'");
    target.btnJxlz = finder.castView(view, R.id.btn_jxlz, "field 'btnJxlz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tzlz, "field 'btnTzlz' and method 'onViewClicked'");
    target.btnTzlz = finder.castView(view, R.id.btn_tzlz, "field 'btnTzlz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bf, "field 'btnBf' and method 'onViewClicked'");
    target.btnBf = finder.castView(view, R.id.btn_bf, "field 'btnBf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ztbf, "field 'btnZtbf' and method 'onViewClicked'");
    target.btnZtbf = finder.castView(view, R.id.btn_ztbf, "field 'btnZtbf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_jxbf, "field 'btnJxbf' and method 'onViewClicked'");
    target.btnJxbf = finder.castView(view, R.id.btn_jxbf, "field 'btnJxbf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tzbf, "field 'btnTzbf' and method 'onViewClicked'");
    target.btnTzbf = finder.castView(view, R.id.btn_tzbf, "field 'btnTzbf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sc, "field 'btnSc' and method 'onViewClicked'");
    target.btnSc = finder.castView(view, R.id.btn_sc, "field 'btnSc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set; the click listeners stay on the views themselves.
    target.btnLz = null;
    target.btnZtlz = null;
    target.btnJxlz = null;
    target.btnTzlz = null;
    target.btnBf = null;
    target.btnZtbf = null;
    target.btnJxbf = null;
    target.btnTzbf = null;
    target.btnSc = null;
  }
}
