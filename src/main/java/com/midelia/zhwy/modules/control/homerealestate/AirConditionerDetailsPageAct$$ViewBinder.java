/*
 * Connects the views of an AirConditionerDetailsPageAct to its fields and sends clicks on the
 * power button, the two temperature buttons and the view_onClick area to the target's single
 * onClick(View). bind finds each view by resource ID, casts it to the field's type and stores it.
 * For the four clickable views it also installs a debounced listener. unbind clears all eight
 * fields. If a view is missing from the layout, bind fails with the description passed alongside
 * the ID.
 */
package com.midelia.zhwy.modules.control.homerealestate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;

public class AirConditionerDetailsPageAct$$ViewBinder<T extends AirConditionerDetailsPageAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onClick'");
    target.mBtnOpen = finder.castView(view, R.id.btn_open, "field 'mBtnOpen'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is forwarded so onClick can switch on its ID. The listeners on less,
        // add and view_onClick do the same.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_temperature, "field 'mTvTemperature'");
    target.mTvTemperature = finder.castView(view, R.id.tv_temperature, "field 'mTvTemperature'");
    view = finder.findRequiredView(source, R.id.tv_dev_name, "field 'mTvDevName'");
    target.mTvDevName = finder.castView(view, R.id.tv_dev_name, "field 'mTvDevName'");
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    // No cast is needed because the field is a plain View, as is mViewOnClick further down.
    target.mView = view;
    view = finder.findRequiredView(source, R.id.btn_less, "field 'mBtnLess' and method 'onClick'");
    target.mBtnLess = finder.castView(view, R.id.btn_less, "field 'mBtnLess'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = finder.castView(view, R.id.btn_add, "field 'mBtnAdd'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_view, "field 'mRlView'");
    target.mRlView = finder.castView(view, R.id.rl_view, "field 'mRlView'");
    view = finder.findRequiredView(source, R.id.view_onClick, "field 'mViewOnClick' and method 'onClick'");
    target.mViewOnClick = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBtnOpen = null;
    target.mTvTemperature = null;
    target.mTvDevName = null;
    target.mView = null;
    target.mBtnLess = null;
    target.mBtnAdd = null;
    target.mRlView = null;
    target.mViewOnClick = null;
  }
}
