/*
 * Wires TripletAnalyzerActivity's thirteen view fields to the views of its layout and hooks three
 * of them to one shared onClick(View). Each view is found in source by id through the Finder, cast
 * to the field's type and assigned. The check button and the two label rows also get a debouncing
 * listener that passes on the tapped view, so the activity tells the three apart by id. unbind
 * afterwards clears all thirteen fields.
 */
package com.midelia.zhwy.modules.healthmanagement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class TripletAnalyzerActivity$$ViewBinder<T extends com.midelia.zhwy.modules.healthmanagement.TripletAnalyzerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message quoting the field named in the
    // string, so the layout must keep every id listed here.
    view = finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'");
    target.mVBarpadding = finder.castView(view, R.id.v_barpadding, "field 'mVBarpadding'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.iv_inCheck, "field 'mIvInCheck' and method 'onClick'");
    target.mIvInCheck = finder.castView(view, R.id.iv_inCheck, "field 'mIvInCheck'");
    // clickedView is the tapped view itself, which lets one handler serve all three registered
    // views.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    view = finder.findRequiredView(source, R.id.ll_bloodAims, "field 'mLlBloodAims' and method 'onClick'");
    target.mLlBloodAims = finder.castView(view, R.id.ll_bloodAims, "field 'mLlBloodAims'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // Like the aims row, this row both fills its field and takes a listener, so a tap on it
    // reaches onClick with the row as argument.
    view = finder.findRequiredView(source, R.id.ll_bloodSugar, "field 'mLlBloodSugar' and method 'onClick'");
    target.mLlBloodSugar = finder.castView(view, R.id.ll_bloodSugar, "field 'mLlBloodSugar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_Aims, "field 'mTvAims'");
    target.mTvAims = finder.castView(view, R.id.tv_Aims, "field 'mTvAims'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'mTvRecord'");
    target.mTvRecord = finder.castView(view, R.id.tv_record, "field 'mTvRecord'");
    view = finder.findRequiredView(source, R.id.ll_showChocse, "field 'mLlShowChocse'");
    target.mLlShowChocse = finder.castView(view, R.id.ll_showChocse, "field 'mLlShowChocse'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
    // The two before/after toggles are bound only as fields; their check changes are wired by the
    // activity in its own onCreate.
    view = finder.findRequiredView(source, R.id.btn_befor, "field 'mBtnBefor'");
    target.mBtnBefor = finder.castView(view, R.id.btn_befor, "field 'mBtnBefor'");
    view = finder.findRequiredView(source, R.id.btn_after, "field 'mBtnAfter'");
    target.mBtnAfter = finder.castView(view, R.id.btn_after, "field 'mBtnAfter'");
  }

  /**
   * Once these are cleared, every bound field reads null, so the activity must not touch its views
   * after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mIvInCheck = null;
    target.mTvLine = null;
    target.mLlBloodAims = null;
    target.mLlBloodSugar = null;
    target.mTvAims = null;
    target.mTvRecord = null;
    target.mLlShowChocse = null;
    target.mTvTip = null;
    target.mBtnBefor = null;
    target.mBtnAfter = null;
  }
}
