/*
 * Connects MeterCheckActivity to its layout. bind looks up each view by id in source, casts it to
 * the type of the matching activity field and stores it. For five buttons it also installs a click
 * listener that forwards to the activity's single onClick. unbind reverses only the field
 * assignments, setting all twenty view fields back to null. Every lookup uses findRequiredView, so
 * all of these ids must exist in source; if one is absent, binding stops with an error that quotes
 * the description string.
 */
package com.midelia.zhwy.modules.healthmanagement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

/**
 * The bound on T lets this binder fill the fields of MeterCheckActivity or a subclass. It writes
 * those fields directly, so they must stay non-private and in this package.
 */
public class MeterCheckActivity$$ViewBinder<T extends com.midelia.zhwy.modules.healthmanagement.MeterCheckActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity bind, source is the activity itself. The single local view is reused for every
   * lookup, so each listener is attached right after its own lookup, before view is overwritten by
   * the next one.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'");
    // castView checks the found view against the field's declared type. mTvTitle, for example,
    // must be a TextSwitcher in the layout, or binding fails here.
    target.mVBarpadding = finder.castView(view, R.id.v_barpadding, "field 'mVBarpadding'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_checkingTip, "field 'mTvCheckingTip'");
    target.mTvCheckingTip = finder.castView(view, R.id.tv_checkingTip, "field 'mTvCheckingTip'");
    view = finder.findRequiredView(source, R.id.tv_checkData, "field 'mTvCheckData'");
    target.mTvCheckData = finder.castView(view, R.id.tv_checkData, "field 'mTvCheckData'");
    view = finder.findRequiredView(source, R.id.ll_checkData, "field 'mLlCheckData'");
    target.mLlCheckData = finder.castView(view, R.id.ll_checkData, "field 'mLlCheckData'");
    view = finder.findRequiredView(source, R.id.tv_checkResult, "field 'mTvCheckResult'");
    target.mTvCheckResult = finder.castView(view, R.id.tv_checkResult, "field 'mTvCheckResult'");
    view = finder.findRequiredView(source, R.id.ll_checkResult, "field 'mLlCheckResult'");
    target.mLlCheckResult = finder.castView(view, R.id.ll_checkResult, "field 'mLlCheckResult'");
    view = finder.findRequiredView(source, R.id.tv_checking, "field 'mTvChecking'");
    target.mTvChecking = finder.castView(view, R.id.tv_checking, "field 'mTvChecking'");
    // This description names both the field and onClick because this view serves both. The text
    // only appears in the failure message.
    view = finder.findRequiredView(source, R.id.btn_checkHistory, "field 'mBtnCheckHistory' and method 'onClick'");
    target.mBtnCheckHistory = finder.castView(view, R.id.btn_checkHistory, "field 'mBtnCheckHistory'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap does not run onClick twice. doClick passes the view on
    // so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The two type-switch buttons and the two guide buttons below follow the same pattern. All
    // five share one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_check_UA, "field 'mBtnCheckUA' and method 'onClick'");
    target.mBtnCheckUA = finder.castView(view, R.id.btn_check_UA, "field 'mBtnCheckUA'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check_CHOL, "field 'mBtnCheckCHOL' and method 'onClick'");
    target.mBtnCheckCHOL = finder.castView(view, R.id.btn_check_CHOL, "field 'mBtnCheckCHOL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jump, "field 'mLlJump'");
    target.mLlJump = finder.castView(view, R.id.ll_jump, "field 'mLlJump'");
    view = finder.findRequiredView(source, R.id.tv_checkType, "field 'mTvCheckType'");
    target.mTvCheckType = finder.castView(view, R.id.tv_checkType, "field 'mTvCheckType'");
    view = finder.findRequiredView(source, R.id.btn_guide_one, "field 'mBtnGuideOne' and method 'onClick'");
    target.mBtnGuideOne = finder.castView(view, R.id.btn_guide_one, "field 'mBtnGuideOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_guide_one, "field 'mRlGuideOne'");
    target.mRlGuideOne = finder.castView(view, R.id.rl_guide_one, "field 'mRlGuideOne'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, R.id.btn_guide_two, "field 'mBtnGuideTwo' and method 'onClick'");
    target.mBtnGuideTwo = finder.castView(view, R.id.btn_guide_two, "field 'mBtnGuideTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_guide_two, "field 'mRlGuideTwo'");
    target.mRlGuideTwo = finder.castView(view, R.id.rl_guide_two, "field 'mRlGuideTwo'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'mLlCheck'");
    target.mLlCheck = finder.castView(view, R.id.ll_check, "field 'mLlCheck'");
  }

  /**
   * Clearing the fields drops the activity's references to its views. The click listeners set in
   * bind are left on the views.
   */
  @Override
  public void unbind(T target) {
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvCheckingTip = null;
    target.mTvCheckData = null;
    target.mLlCheckData = null;
    target.mTvCheckResult = null;
    target.mLlCheckResult = null;
    target.mTvChecking = null;
    target.mBtnCheckHistory = null;
    target.mBtnCheckUA = null;
    target.mBtnCheckCHOL = null;
    target.mLlJump = null;
    target.mTvCheckType = null;
    target.mBtnGuideOne = null;
    target.mRlGuideOne = null;
    target.mRlTop = null;
    target.mBtnGuideTwo = null;
    target.mRlGuideTwo = null;
    target.mLlCheck = null;
  }
}
