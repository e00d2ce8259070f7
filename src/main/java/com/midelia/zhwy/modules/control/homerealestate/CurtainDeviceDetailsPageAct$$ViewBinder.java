/*
 * Connects CurtainDeviceDetailsPageAct's views for ButterKnife. bind looks up each view by id in
 * the source and stores it in the matching field of the target. For the open, stop, close and
 * view_onclick views it also sends debounced clicks to target.onClick, which tells them apart by
 * view id. unbind clears the same seven fields.
 */
package com.midelia.zhwy.modules.control.homerealestate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class CurtainDeviceDetailsPageAct$$ViewBinder<T extends CurtainDeviceDetailsPageAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is not in
    // the layout, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.rl_open, "field 'mRlOpen' and method 'onClick'");
    target.mRlOpen = finder.castView(view, R.id.rl_open, "field 'mRlOpen'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so one tap
    // sends at most one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_stop, "field 'mRlStop' and method 'onClick'");
    target.mRlStop = finder.castView(view, R.id.rl_stop, "field 'mRlStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_close, "field 'mRlClose' and method 'onClick'");
    target.mRlClose = finder.castView(view, R.id.rl_close, "field 'mRlClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.sb_curtain, "field 'mSbCurtain'");
    target.mSbCurtain = finder.castView(view, R.id.sb_curtain, "field 'mSbCurtain'");
    view = finder.findRequiredView(source, R.id.tv_dev_name, "field 'mTvDevName'");
    target.mTvDevName = finder.castView(view, R.id.tv_dev_name, "field 'mTvDevName'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'mLlView'");
    target.mLlView = finder.castView(view, R.id.ll_view, "field 'mLlView'");
    view = finder.findRequiredView(source, R.id.view_onclick, "field 'mViewOnclick' and method 'onClick'");
    // No castView is needed because the field's declared type is plain View.
    target.mViewOnclick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to views from the bound layout.
    target.mRlOpen = null;
    target.mRlStop = null;
    target.mRlClose = null;
    target.mSbCurtain = null;
    target.mTvDevName = null;
    target.mLlView = null;
    target.mViewOnclick = null;
  }
}
