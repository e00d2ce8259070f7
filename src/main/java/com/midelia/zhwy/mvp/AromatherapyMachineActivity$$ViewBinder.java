/*
 * Generated ButterKnife binder that looks up every view field of AromatherapyMachineActivity in
 * the inflated layout and stores it on the activity. bind looks up each required view, casts it to
 * the field's declared type and, for the ids the activity handles, attaches a listener that
 * forwards to the activity's single onClick method. unbind reverses this by clearing the same
 * fields. bind must run after the layout is set, because each lookup is required and fails if its
 * id is absent. The binder keeps no state of its own; all results live on the target activity.
 */
package com.midelia.zhwy.mvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class AromatherapyMachineActivity$$ViewBinder<T extends AromatherapyMachineActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds in a fixed sequence that reuses one local view variable. Each entry is a required lookup
   * followed, where the field is not a plain View, by a cast to the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error raised when the id is missing or the cast
    // fails, so it names both the field and the click method bound to this view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener filters rapid repeat taps before forwarding the view to
    // target.onClick. All wired ids share that one method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The settings icon uses the same lookup, cast and forwarding listener as the back button.
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = finder.castView(view, R.id.iv_setting, "field 'mIvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound without "and method" in their description only get their field set; no listener
    // is attached, so taps on them never reach onClick.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.tv_nowater, "field 'mTvNowater'");
    target.mTvNowater = finder.castView(view, R.id.tv_nowater, "field 'mTvNowater'");
    // Both mode tabs, rotating and single colour, forward to onClick, which switches the layout
    // between the two colour modes.
    view = finder.findRequiredView(source, R.id.tv_lunboColor, "field 'mTvLunboColor' and method 'onClick'");
    target.mTvLunboColor = finder.castView(view, R.id.tv_lunboColor, "field 'mTvLunboColor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_singeColor, "field 'mTvSingeColor' and method 'onClick'");
    target.mTvSingeColor = finder.castView(view, R.id.tv_singeColor, "field 'mTvSingeColor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_modeswich, "field 'mLlModeswich'");
    target.mLlModeswich = finder.castView(view, R.id.ll_modeswich, "field 'mLlModeswich'");
    view = finder.findRequiredView(source, R.id.tv_color, "field 'mTvColor'");
    target.mTvColor = finder.castView(view, R.id.tv_color, "field 'mTvColor'");
    view = finder.findRequiredView(source, R.id.ll_seletorColor, "field 'mLlSeletorColor'");
    target.mLlSeletorColor = finder.castView(view, R.id.ll_seletorColor, "field 'mLlSeletorColor'");
    view = finder.findRequiredView(source, R.id.ll_setProgressBar, "field 'mLlSetProgressBar'");
    target.mLlSetProgressBar = finder.castView(view, R.id.ll_setProgressBar, "field 'mLlSetProgressBar'");
    view = finder.findRequiredView(source, R.id.ll_setTime, "field 'mLlSetTime'");
    target.mLlSetTime = finder.castView(view, R.id.ll_setTime, "field 'mLlSetTime'");
    view = finder.findRequiredView(source, R.id.tv_setTimeValue, "field 'mTvSetTimeValue'");
    target.mTvSetTimeValue = finder.castView(view, R.id.tv_setTimeValue, "field 'mTvSetTimeValue'");
    view = finder.findRequiredView(source, R.id.tv_setTime, "field 'mTvSetTime'");
    target.mTvSetTime = finder.castView(view, R.id.tv_setTime, "field 'mTvSetTime'");
    view = finder.findRequiredView(source, R.id.iv_setColor, "field 'mIvSetColor'");
    target.mIvSetColor = finder.castView(view, R.id.iv_setColor, "field 'mIvSetColor'");
    view = finder.findRequiredView(source, R.id.tv_setColor, "field 'mTvSetColor'");
    target.mTvSetColor = finder.castView(view, R.id.tv_setColor, "field 'mTvSetColor'");
    view = finder.findRequiredView(source, R.id.tv_setlightValue, "field 'mTvSetlightValue'");
    target.mTvSetlightValue = finder.castView(view, R.id.tv_setlightValue, "field 'mTvSetlightValue'");
    view = finder.findRequiredView(source, R.id.tv_light, "field 'mTvLight'");
    target.mTvLight = finder.castView(view, R.id.tv_light, "field 'mTvLight'");
    view = finder.findRequiredView(source, R.id.tv_setWuValue, "field 'mTvSetWuValue'");
    target.mTvSetWuValue = finder.castView(view, R.id.tv_setWuValue, "field 'mTvSetWuValue'");
    view = finder.findRequiredView(source, R.id.tv_setWu, "field 'mTvSetWu'");
    target.mTvSetWu = finder.castView(view, R.id.tv_setWu, "field 'mTvSetWu'");
    // These two fields are declared as plain View, so the looked-up view is assigned directly with
    // no castView step.
    target.mViewLunbo = finder.findRequiredView(source, R.id.view_lunbo, "field 'mViewLunbo'");
    target.mViewDanse = finder.findRequiredView(source, R.id.view_danse, "field 'mViewDanse'");
    // The field is declared as RelativeLayout, and castView casts to that type. If the layout used
    // a different view class for this id, binding would fail here.
    view = finder.findRequiredView(source, R.id.ll_setTiming, "field 'mLlSetTiming' and method 'onClick'");
    target.mLlSetTiming = finder.castView(view, R.id.ll_setTiming, "field 'mLlSetTiming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mTextView7 is bound for field access only.
    view = finder.findRequiredView(source, R.id.textView7, "field 'mTextView7'");
    target.mTextView7 = finder.castView(view, R.id.textView7, "field 'mTextView7'");
    // The open-timing row gets a click listener. Tapping it swaps it for the detail row in
    // onClick.
    view = finder.findRequiredView(source, R.id.rl_setOpenTiming, "field 'mRlSetOpenTiming' and method 'onClick'");
    target.mRlSetOpenTiming = finder.castView(view, R.id.rl_setOpenTiming, "field 'mRlSetOpenTiming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_openDeail, "field 'mRlOpenDeail'");
    target.mRlOpenDeail = finder.castView(view, R.id.rl_openDeail, "field 'mRlOpenDeail'");
    view = finder.findRequiredView(source, R.id.rl_seletorMode, "field 'mRlSeletorMode' and method 'onClick'");
    target.mRlSeletorMode = finder.castView(view, R.id.rl_seletorMode, "field 'mRlSeletorMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wuhuaSelect, "field 'mTvWuhuaSelect'");
    target.mTvWuhuaSelect = finder.castView(view, R.id.tv_wuhuaSelect, "field 'mTvWuhuaSelect'");
    view = finder.findRequiredView(source, R.id.tv_closeTime, "field 'mTvCloseTime'");
    target.mTvCloseTime = finder.castView(view, R.id.tv_closeTime, "field 'mTvCloseTime'");
    // imageView3 is only bound to a field; no listener is attached to it here.
    view = finder.findRequiredView(source, R.id.iv_open, "field 'mIvOpen' and method 'onClick'");
    target.mIvOpen = finder.castView(view, R.id.iv_open, "field 'mIvOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last binding. Every field set above is now non-null on the target.
    view = finder.findRequiredView(source, R.id.imageView3, "field 'mImageView3'");
    target.mImageView3 = finder.castView(view, R.id.imageView3, "field 'mImageView3'");
  }

  /**
   * Clears each field assigned in bind so the activity no longer holds references to its views
   * after unbinding. Listeners set on the views are left in place.
   */
  @Override
  public void unbind(T target) {
    // Fields are nulled in the same order bind assigned them. A field added to bind also needs a
    // matching line here.
    target.mIvBack = null;
    target.mIvSetting = null;
    target.mRlTitle = null;
    target.mTvNowater = null;
    target.mTvLunboColor = null;
    target.mTvSingeColor = null;
    target.mLlModeswich = null;
    target.mTvColor = null;
    target.mLlSeletorColor = null;
    target.mLlSetProgressBar = null;
    target.mLlSetTime = null;
    target.mTvSetTimeValue = null;
    target.mTvSetTime = null;
    target.mIvSetColor = null;
    target.mTvSetColor = null;
    target.mTvSetlightValue = null;
    target.mTvLight = null;
    target.mTvSetWuValue = null;
    target.mTvSetWu = null;
    target.mViewLunbo = null;
    target.mViewDanse = null;
    target.mLlSetTiming = null;
    target.mTextView7 = null;
    target.mRlSetOpenTiming = null;
    target.mRlOpenDeail = null;
    target.mRlSeletorMode = null;
    target.mTvWuhuaSelect = null;
    target.mTvCloseTime = null;
    target.mIvOpen = null;
    target.mImageView3 = null;
  }
}
