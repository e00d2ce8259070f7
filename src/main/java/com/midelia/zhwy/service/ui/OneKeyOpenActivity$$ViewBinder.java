/*
 * Wires the one-key-open screen's views into its fields and forwards taps on the exit, settings
 * and enter-app controls to the activity's onClick. Each lookup fails if the id is missing from
 * the layout, with the quoted text naming the field for the error. The open-door button and the
 * tip texts are only stored, without listeners. unbind clears all eight fields.
 */
package com.midelia.zhwy.service.ui;

import android.view.View;

import com.midelia.zhwy.R;

public class OneKeyOpenActivity$$ViewBinder<T extends com.midelia.zhwy.service.ui.OneKeyOpenActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit' and method 'onClick'");
    target.mIvExit = finder.castView(view, R.id.iv_exit, "field 'mIvExit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // This view is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = view;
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
    // The open-door button gets no listener here, matching the activity's onClick, which does not
    // list it; opening is started elsewhere.
    view = finder.findRequiredView(source, R.id.btn_openDoor, "field 'mBtnOpenDoor'");
    target.mBtnOpenDoor = finder.castView(view, R.id.btn_openDoor, "field 'mBtnOpenDoor'");
    view = finder.findRequiredView(source, R.id.tv_openFailureTip, "field 'mTvOpenFailureTip'");
    target.mTvOpenFailureTip = finder.castView(view, R.id.tv_openFailureTip, "field 'mTvOpenFailureTip'");
    view = finder.findRequiredView(source, R.id.tv_openSuccessTip, "field 'mTvOpenSuccessTip'");
    target.mTvOpenSuccessTip = finder.castView(view, R.id.tv_openSuccessTip, "field 'mTvOpenSuccessTip'");
    view = finder.findRequiredView(source, R.id.tv_connetWanTip, "field 'mTvConnetWanTip'");
    target.mTvConnetWanTip = finder.castView(view, R.id.tv_connetWanTip, "field 'mTvConnetWanTip'");
  }

  /**
   * Nulls the same eight fields bind set, including mView.
   */
  @Override public void unbind(T target) {
    target.mIvExit = null;
    target.mView = null;
    target.mBtnSetting = null;
    target.mBtnEnterApp = null;
    target.mBtnOpenDoor = null;
    target.mTvOpenFailureTip = null;
    target.mTvOpenSuccessTip = null;
    target.mTvConnetWanTip = null;
  }
}
