/*
 * Connects each view of the morning-call form layout to the matching field of an
 * AddMorningCallActivity, and detaches them again. bind looks up every required view by resource
 * id in the given source and casts it to the type of the field it is stored in. For the seven
 * clickable views it also installs a debouncing listener that forwards to the activity's single
 * onClick(View). unbind clears every field that bind assigned, so bind must run before the
 * activity touches those fields.
 */
package com.midelia.zhwy.modules.morningcall;

import android.view.View;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;

/**
 * The type parameter lets one binder serve AddMorningCallActivity and any subclass, since it only
 * reads and writes fields and the onClick method declared there.
 */
public class AddMorningCallActivity$$ViewBinder<T extends AddMorningCallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the most recently found view. It is reused for every lookup and is captured as the
    // receiver of setOnClickListener before being reassigned.
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'");
    // castView casts to the declared field type, so a layout view of a different class fails here
    // rather than later when the activity uses the field.
    target.mVBarpadding = finder.castView(view, R.id.v_barpadding, "field 'mVBarpadding'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    // mTvTitle is declared as a TextSwitcher, so the tv_title view in the layout has to be one for
    // this cast to succeed.
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The description also mentions onClick because this view is a click source; only views like
    // this one get a listener below.
    view = finder.findRequiredView(source, R.id.toolbar_imageview, "field 'mToolbarImageview' and method 'onClick'");
    target.mToolbarImageview = finder.castView(view, R.id.toolbar_imageview, "field 'mToolbarImageview'");
    // The listener is set before view is reassigned, which ties it to the toolbar image.
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a quick double tap on confirm reaches doClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // Every click listener calls the same onClick, which tells the sources apart by view id,
          // so a new clickable view needs its own case there.
          target.onClick(clickedView);
        }
      });
    // The seven day toggles, tb_one to tb_seven, are bound as plain fields; the activity wires
    // their change events itself.
    view = finder.findRequiredView(source, R.id.tb_one, "field 'mTbOne'");
    target.mTbOne = finder.castView(view, R.id.tb_one, "field 'mTbOne'");
    view = finder.findRequiredView(source, R.id.tb_two, "field 'mTbTwo'");
    target.mTbTwo = finder.castView(view, R.id.tb_two, "field 'mTbTwo'");
    view = finder.findRequiredView(source, R.id.tb_three, "field 'mTbThree'");
    target.mTbThree = finder.castView(view, R.id.tb_three, "field 'mTbThree'");
    view = finder.findRequiredView(source, R.id.tb_four, "field 'mTbFour'");
    target.mTbFour = finder.castView(view, R.id.tb_four, "field 'mTbFour'");
    view = finder.findRequiredView(source, R.id.tb_five, "field 'mTbFive'");
    target.mTbFive = finder.castView(view, R.id.tb_five, "field 'mTbFive'");
    view = finder.findRequiredView(source, R.id.tb_six, "field 'mTbSix'");
    target.mTbSix = finder.castView(view, R.id.tb_six, "field 'mTbSix'");
    view = finder.findRequiredView(source, R.id.tb_seven, "field 'mTbSeven'");
    target.mTbSeven = finder.castView(view, R.id.tb_seven, "field 'mTbSeven'");
    view = finder.findRequiredView(source, R.id.tv_showDevce, "field 'mTvShowDevce'");
    target.mTvShowDevce = finder.castView(view, R.id.tv_showDevce, "field 'mTvShowDevce'");
    view = finder.findRequiredView(source, R.id.tv_muitChoce, "field 'mTvMuitChoce'");
    target.mTvMuitChoce = finder.castView(view, R.id.tv_muitChoce, "field 'mTvMuitChoce'");
    // The phone and TV toggles, like the day toggles, are listened to by the activity only after
    // it has filled in their saved state.
    view = finder.findRequiredView(source, R.id.tb_phone, "field 'mTbPhone'");
    target.mTbPhone = finder.castView(view, R.id.tb_phone, "field 'mTbPhone'");
    view = finder.findRequiredView(source, R.id.tb_tv, "field 'mTbTv'");
    target.mTbTv = finder.castView(view, R.id.tb_tv, "field 'mTbTv'");
    view = finder.findRequiredView(source, R.id.tv_homeControl, "field 'mTvHomeControl'");
    target.mTvHomeControl = finder.castView(view, R.id.tv_homeControl, "field 'mTvHomeControl'");
    view = finder.findRequiredView(source, R.id.iv_rightarrow, "field 'mIvRightarrow'");
    target.mIvRightarrow = finder.castView(view, R.id.iv_rightarrow, "field 'mIvRightarrow'");
    view = finder.findRequiredView(source, R.id.tv_bgMusic, "field 'mTvBgMusic'");
    target.mTvBgMusic = finder.castView(view, R.id.tv_bgMusic, "field 'mTvBgMusic'");
    view = finder.findRequiredView(source, R.id.iv_rightarrow1, "field 'mIvRightarrow1'");
    target.mIvRightarrow1 = finder.castView(view, R.id.iv_rightarrow1, "field 'mIvRightarrow1'");
    view = finder.findRequiredView(source, R.id.tv_expand, "field 'mTvExpand'");
    target.mTvExpand = finder.castView(view, R.id.tv_expand, "field 'mTvExpand'");
    view = finder.findRequiredView(source, R.id.tv_momoe, "field 'mTvMomoe'");
    target.mTvMomoe = finder.castView(view, R.id.tv_momoe, "field 'mTvMomoe'");
    view = finder.findRequiredView(source, R.id.iv_rightarrow2, "field 'mIvRightarrow2'");
    target.mIvRightarrow2 = finder.castView(view, R.id.iv_rightarrow2, "field 'mIvRightarrow2'");
    view = finder.findRequiredView(source, R.id.tv_healthtip, "field 'mTvHealthtip'");
    target.mTvHealthtip = finder.castView(view, R.id.tv_healthtip, "field 'mTvHealthtip'");
    view = finder.findRequiredView(source, R.id.iv_rightarrow3, "field 'mIvRightarrow3'");
    target.mIvRightarrow3 = finder.castView(view, R.id.iv_rightarrow3, "field 'mIvRightarrow3'");
    view = finder.findRequiredView(source, R.id.tv_Weatherforecast, "field 'mTvWeatherforecast'");
    target.mTvWeatherforecast = finder.castView(view, R.id.tv_Weatherforecast, "field 'mTvWeatherforecast'");
    // The weather and room temperature switch images are clickable, while their text labels are
    // not.
    view = finder.findRequiredView(source, R.id.iv_Weatherforecast, "field 'mIvWeatherforecast' and method 'onClick'");
    target.mIvWeatherforecast = finder.castView(view, R.id.iv_Weatherforecast, "field 'mIvWeatherforecast'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_RoomTemperature, "field 'mTvRoomTemperature'");
    target.mTvRoomTemperature = finder.castView(view, R.id.tv_RoomTemperature, "field 'mTvRoomTemperature'");
    view = finder.findRequiredView(source, R.id.iv_RoomTemperature, "field 'mIvRoomTemperature' and method 'onClick'");
    target.mIvRoomTemperature = finder.castView(view, R.id.iv_RoomTemperature, "field 'mIvRoomTemperature'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_showExpand, "field 'mLlShowExpand'");
    target.mLlShowExpand = finder.castView(view, R.id.ll_showExpand, "field 'mLlShowExpand'");
    // The time picker gets no listener here; the activity attaches one in initView.
    view = finder.findRequiredView(source, R.id.timePicker, "field 'mTimePicker'");
    target.mTimePicker = finder.castView(view, R.id.timePicker, "field 'mTimePicker'");
    view = finder.findRequiredView(source, R.id.et_theme, "field 'mEtTheme'");
    target.mEtTheme = finder.castView(view, R.id.et_theme, "field 'mEtTheme'");
    // The home control, background music, memo and health tip rows are clickable as whole layouts,
    // so a tap anywhere on a row opens its picker.
    view = finder.findRequiredView(source, R.id.rl_homeControl, "field 'mRlHomeControl' and method 'onClick'");
    target.mRlHomeControl = finder.castView(view, R.id.rl_homeControl, "field 'mRlHomeControl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_musics_name, "field 'mTvMusicsName'");
    target.mTvMusicsName = finder.castView(view, R.id.tv_musics_name, "field 'mTvMusicsName'");
    view = finder.findRequiredView(source, R.id.rl_bgMusic, "field 'mRlBgMusic' and method 'onClick'");
    target.mRlBgMusic = finder.castView(view, R.id.rl_bgMusic, "field 'mRlBgMusic'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_mome_content, "field 'mTvMomeContent'");
    target.mTvMomeContent = finder.castView(view, R.id.tv_mome_content, "field 'mTvMomeContent'");
    // mLlMome and mLlHealthtip are declared as RelativeLayout, so the ll_mome and ll_healthtip
    // views must be of that class for these casts to pass.
    view = finder.findRequiredView(source, R.id.ll_mome, "field 'mLlMome' and method 'onClick'");
    target.mLlMome = finder.castView(view, R.id.ll_mome, "field 'mLlMome'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_healthtip_content, "field 'mTvHealthtipContent'");
    target.mTvHealthtipContent = finder.castView(view, R.id.tv_healthtip_content, "field 'mTvHealthtipContent'");
    view = finder.findRequiredView(source, R.id.ll_healthtip, "field 'mLlHealthtip' and method 'onClick'");
    target.mLlHealthtip = finder.castView(view, R.id.ll_healthtip, "field 'mLlHealthtip'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // The weather and temperature row containers are bound but not clickable; only the switch
    // images inside them are.
    view = finder.findRequiredView(source, R.id.ll_Weatherforecast, "field 'mLlWeatherforecast'");
    target.mLlWeatherforecast = finder.castView(view, R.id.ll_Weatherforecast, "field 'mLlWeatherforecast'");
    view = finder.findRequiredView(source, R.id.ll_RoomTemperature, "field 'mLlRoomTemperature'");
    target.mLlRoomTemperature = finder.castView(view, R.id.ll_RoomTemperature, "field 'mLlRoomTemperature'");
    // The last lookup fills the label that shows the chosen scene's name, which the activity later
    // updates asynchronously.
    view = finder.findRequiredView(source, R.id.tv_homeControl_name, "field 'mTvHomeControlName'");
    target.mTvHomeControlName = finder.castView(view, R.id.tv_homeControl_name, "field 'mTvHomeControlName'");
  }
  @Override
  public void unbind(T target) {
    // The order mirrors bind, so a field added to bind needs a matching null assignment here.
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mToolbarImageview = null;
    target.mTbOne = null;
    target.mTbTwo = null;
    target.mTbThree = null;
    target.mTbFour = null;
    target.mTbFive = null;
    target.mTbSix = null;
    target.mTbSeven = null;
    target.mTvShowDevce = null;
    target.mTvMuitChoce = null;
    target.mTbPhone = null;
    target.mTbTv = null;
    target.mTvHomeControl = null;
    target.mIvRightarrow = null;
    target.mTvBgMusic = null;
    target.mIvRightarrow1 = null;
    target.mTvExpand = null;
    target.mTvMomoe = null;
    target.mIvRightarrow2 = null;
    target.mTvHealthtip = null;
    target.mIvRightarrow3 = null;
    target.mTvWeatherforecast = null;
    target.mIvWeatherforecast = null;
    target.mTvRoomTemperature = null;
    target.mIvRoomTemperature = null;
    target.mLlShowExpand = null;
    target.mTimePicker = null;
    target.mEtTheme = null;
    target.mRlHomeControl = null;
    target.mTvMusicsName = null;
    target.mRlBgMusic = null;
    target.mTvMomeContent = null;
    target.mLlMome = null;
    target.mTvHealthtipContent = null;
    target.mLlHealthtip = null;
    target.mLlWeatherforecast = null;
    target.mLlRoomTemperature = null;
    target.mTvHomeControlName = null;
  }
}
