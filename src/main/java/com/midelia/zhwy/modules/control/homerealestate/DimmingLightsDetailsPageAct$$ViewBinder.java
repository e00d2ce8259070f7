/*
 * Wires the dimming-light detail layout into the activity's fields and routes clicks back to it.
 * bind finds each required view by id in the source, casts it to the field's type and stores it on
 * the target. The open button and the view_onclick area also get a debouncing click listener that
 * forwards to target.onClick. unbind nulls the same nine fields and leaves the listeners on the
 * views.
 */
package com.midelia.zhwy.modules.control.homerealestate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class DimmingLightsDetailsPageAct$$ViewBinder<T extends com.midelia.zhwy.modules.control.homerealestate.DimmingLightsDetailsPageAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the finder's error if the id is missing from the layout, so
    // a layout without btn_open fails here rather than later with a null field.
    view = finder.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onClick'");
    target.mBtnOpen = finder.castView(view, R.id.btn_open, "field 'mBtnOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dev_name, "field 'mTvDevName'");
    target.mTvDevName = finder.castView(view, R.id.tv_dev_name, "field 'mTvDevName'");
    view = finder.findRequiredView(source, R.id.sb_lengnuan, "field 'mSbLengnuan'");
    target.mSbLengnuan = finder.castView(view, R.id.sb_lengnuan, "field 'mSbLengnuan'");
    view = finder.findRequiredView(source, R.id.sb_mingan, "field 'mSbMingan'");
    target.mSbMingan = finder.castView(view, R.id.sb_mingan, "field 'mSbMingan'");
    view = finder.findRequiredView(source, R.id.sb_R, "field 'mSbR'");
    target.mSbR = finder.castView(view, R.id.sb_R, "field 'mSbR'");
    view = finder.findRequiredView(source, R.id.sb_G, "field 'mSbG'");
    target.mSbG = finder.castView(view, R.id.sb_G, "field 'mSbG'");
    view = finder.findRequiredView(source, R.id.sb_B, "field 'mSbB'");
    target.mSbB = finder.castView(view, R.id.sb_B, "field 'mSbB'");
    view = finder.findRequiredView(source, R.id.rl_view, "field 'mRlView'");
    target.mRlView = finder.castView(view, R.id.rl_view, "field 'mRlView'");
    // mViewOnclick is a plain View, so it is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.view_onclick, "field 'mViewOnclick' and method 'onClick'");
    target.mViewOnclick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBtnOpen = null;
    target.mTvDevName = null;
    target.mSbLengnuan = null;
    target.mSbMingan = null;
    target.mSbR = null;
    target.mSbG = null;
    target.mSbB = null;
    target.mRlView = null;
    target.mViewOnclick = null;
  }
}
