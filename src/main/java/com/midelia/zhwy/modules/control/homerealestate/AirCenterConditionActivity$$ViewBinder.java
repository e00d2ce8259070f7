/*
 * Connects the activity's layout to its view fields and routes taps to its single onClick method.
 * bind looks up each view by id in source, casts it to the field's declared type and stores it on
 * the target. The ten tappable views also get a click listener that forwards to target.onClick,
 * which then branches on the view id. Every lookup is required, so bind must run after the layout
 * is set and fails on any missing id. unbind clears all seventeen fields.
 */
package com.midelia.zhwy.modules.control.homerealestate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class AirCenterConditionActivity$$ViewBinder<T extends AirCenterConditionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each tappable view between lookup and listener setup, so the same view can be stored
    // in a field and also given its listener.
    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and the method that need the view, so the error says which binding broke, for
    // example the power toggle for btn_open.
    view = finder.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onClick'");
    target.mBtnOpen = finder.<ImageView>castView(view, R.id.btn_open, "field 'mBtnOpen'");
    // A debounced listener collapses taps that arrive in quick succession into one call. A quick
    // double tap on the power toggle therefore reaches onClick once rather than starting two
    // commands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only display state are looked up, cast and stored in one expression with no
    // listener. The same pattern recurs below for the name, wind-speed and group views.
    target.mTvTemperature = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_temperature, "field 'mTvTemperature'"), R.id.tv_temperature, "field 'mTvTemperature'");
    view = finder.findRequiredView(source, R.id.rb_makeCool, "field 'mRbMakeCool' and method 'onClick'");
    target.mRbMakeCool = finder.<RadioButton>castView(view, R.id.rb_makeCool, "field 'mRbMakeCool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_makeHot, "field 'mRbMakeHot' and method 'onClick'");
    target.mRbMakeHot = finder.<RadioButton>castView(view, R.id.rb_makeHot, "field 'mRbMakeHot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add, "field 'mRlAdd' and method 'onClick'");
    target.mRlAdd = finder.<RelativeLayout>castView(view, R.id.rl_add, "field 'mRlAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_less, "field 'mRlLess' and method 'onClick'");
    target.mRlLess = finder.<RelativeLayout>castView(view, R.id.rl_less, "field 'mRlLess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDevName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_dev_name, "field 'mTvDevName'"), R.id.tv_dev_name, "field 'mTvDevName'");
    view = finder.findRequiredView(source, R.id.rb_hight, "field 'mRbHight' and method 'onClick'");
    target.mRbHight = finder.<RadioButton>castView(view, R.id.rb_hight, "field 'mRbHight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_mid, "field 'mRbMid' and method 'onClick'");
    target.mRbMid = finder.<RadioButton>castView(view, R.id.rb_mid, "field 'mRbMid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_low, "field 'mRbLow' and method 'onClick'");
    target.mRbLow = finder.<RadioButton>castView(view, R.id.rb_low, "field 'mRbLow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_auto, "field 'mRbAuto' and method 'onClick'");
    target.mRbAuto = finder.<RadioButton>castView(view, R.id.rb_auto, "field 'mRbAuto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlWindSpeed = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.rl_windSpeed, "field 'mRlWindSpeed'"), R.id.rl_windSpeed, "field 'mRlWindSpeed'");
    target.mRlView = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.rl_view, "field 'mRlView'"), R.id.rl_view, "field 'mRlView'");
    // Stored without a cast because the field is a plain View. Tapping it ends the activity with a
    // result, the same way the back key does.
    view = finder.findRequiredView(source, R.id.view_onClick, "field 'mViewOnClick' and method 'onClick'");
    target.mViewOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvWindSpeed = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_windSpeed, "field 'mTvWindSpeed'"), R.id.tv_windSpeed, "field 'mTvWindSpeed'");
    // The radio groups are kept only as fields. The buttons inside them carry their own listeners
    // above, so a mode or speed change reaches onClick through the tapped button's id.
    target.mRgCoolingMethod = finder.<RadioGroup>castView(finder.<View>findRequiredView(source, R.id.rg_CoolingMethod, "field 'mRgCoolingMethod'"), R.id.rg_CoolingMethod, "field 'mRgCoolingMethod'");
    target.mRgWindSpeed = finder.<RadioGroup>castView(finder.<View>findRequiredView(source, R.id.rg_WindSpeed, "field 'mRgWindSpeed'"), R.id.rg_WindSpeed, "field 'mRgWindSpeed'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, so the activity no longer refers to the layout's views
    // after unbinding.
    target.mBtnOpen = null;
    target.mTvTemperature = null;
    target.mRbMakeCool = null;
    target.mRbMakeHot = null;
    target.mRlAdd = null;
    target.mRlLess = null;
    target.mTvDevName = null;
    target.mRbHight = null;
    target.mRbMid = null;
    target.mRbLow = null;
    target.mRbAuto = null;
    target.mRlWindSpeed = null;
    target.mRlView = null;
    target.mViewOnClick = null;
    target.mTvWindSpeed = null;
    target.mRgCoolingMethod = null;
    target.mRgWindSpeed = null;
  }
}
