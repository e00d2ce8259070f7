/*
 * Wires the lock screen's views into its fields and routes clicks back to the activity. bind looks
 * up each view by id in the given source and stores it, cast to the field's type. The exit,
 * settings, enter-app and open-door controls also get a listener that forwards to the activity's
 * single onClick, which tells them apart by view id. unbind clears every field again so the
 * activity no longer holds the views.
 */
package com.midelia.zhwy.service.ui;

import android.view.View;

import com.midelia.zhwy.R;

public class LockScreenActivity$$ViewBinder<T extends com.midelia.zhwy.service.ui.LockScreenActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout instead of returning null, and
    // the quoted text names the field and method for that error, so a layout change cannot
    // silently leave mIvExit null.
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit' and method 'onClick'");
    target.mIvExit = finder.castView(view, R.id.iv_exit, "field 'mIvExit'");
    // The debouncing listener drops rapid repeat taps, so one tap on open-door does not start
    // several unlock attempts; all four listeners share target.onClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_setting, "field 'mBtnSetting' and method 'onClick'");
    target.mBtnSetting = finder.castView(view, R.id.btn_setting, "field 'mBtnSetting'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_enterApp, "field 'mBtnEnterApp' and method 'onClick'");
    target.mBtnEnterApp = finder.castView(view, R.id.btn_enterApp, "field 'mBtnEnterApp'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_openDoor, "field 'mBtnOpenDoor' and method 'onClick'");
    target.mBtnOpenDoor = finder.castView(view, R.id.btn_openDoor, "field 'mBtnOpenDoor'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The three tip texts are only stored, with no listener, because the activity changes their
    // visibility and text but never handles clicks on them.
    view = finder.findRequiredView(source, R.id.tv_openFailureTip, "field 'mTvOpenFailureTip'");
    target.mTvOpenFailureTip = finder.castView(view, R.id.tv_openFailureTip, "field 'mTvOpenFailureTip'");
    view = finder.findRequiredView(source, R.id.tv_openSuccessTip, "field 'mTvOpenSuccessTip'");
    target.mTvOpenSuccessTip = finder.castView(view, R.id.tv_openSuccessTip, "field 'mTvOpenSuccessTip'");
    view = finder.findRequiredView(source, R.id.tv_connetWanTip, "field 'mTvConnetWanTip'");
    target.mTvConnetWanTip = finder.castView(view, R.id.tv_connetWanTip, "field 'mTvConnetWanTip'");
  }

  /**
   * Each of the seven fields set in bind is set to null here, and the listener objects stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mIvExit = null;
    target.mBtnSetting = null;
    target.mBtnEnterApp = null;
    target.mBtnOpenDoor = null;
    target.mTvOpenFailureTip = null;
    target.mTvOpenSuccessTip = null;
    target.mTvConnetWanTip = null;
  }
}
