/*
 * Copies six views from DeviceBLESearchAcitivity's layout into its fields and connects the
 * Bluetooth icon's click to its no-argument onClick, while unbind clears the same six fields. bind
 * finds each id in source through the Finder and casts the view to the field's declared type, so
 * it must run before any of those fields is read.
 */
package com.midelia.zhwy.modules.healthmanagement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class DeviceBLESearchAcitivity$$ViewBinder<T extends com.midelia.zhwy.modules.healthmanagement.DeviceBLESearchAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'");
    target.mVBarpadding = finder.castView(view, R.id.v_barpadding, "field 'mVBarpadding'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.iv_bleicon, "field 'mIvBleicon' and method 'onClick'");
    target.mIvBleicon = finder.castView(view, R.id.iv_bleicon, "field 'mIvBleicon'");
    // The view just stored in mIvBleicon also gets the listener. The debouncing wrapper drops a
    // tap that arrives before the previous one has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_searchTip, "field 'mTvSearchTip'");
    target.mTvSearchTip = finder.castView(view, R.id.tv_searchTip, "field 'mTvSearchTip'");
    view = finder.findRequiredView(source, R.id.list_device, "field 'mListDevice'");
    target.mListDevice = finder.castView(view, R.id.list_device, "field 'mListDevice'");
  }

  @Override
  public void unbind(T target) {
    // After this the activity holds no view references, and reading any of these fields gives
    // null.
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mIvBleicon = null;
    target.mTvSearchTip = null;
    target.mListDevice = null;
  }
}
