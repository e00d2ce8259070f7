/*
 * Connects HomeRealEstateActivity's view fields to its layout and routes some clicks. bind looks
 * up each required view by id in source, casts it into the matching target field, and gives the
 * guide, previous and next images a debouncing listener that calls target.onClick. unbind nulls
 * the same eighteen fields so the activity no longer holds the views. bind must run after the
 * layout exists, because findRequiredView throws when an id is missing. unbind clears only the
 * fields and leaves the listeners on the views.
 */
package com.midelia.zhwy.modules.control.homerealestate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

/**
 * T is bounded to HomeRealEstateActivity, so the field assignments and onClick calls below compile
 * directly against that class's package-visible members.
 */
public class HomeRealEstateActivity$$ViewBinder<T extends HomeRealEstateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each assignment replaces the previous view
        // before the next cast.
        View view;
        // The quoted description is only used to build the error message when the id is absent
        // from source.
        view = finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'");
        // castView checks that the found view fits the field's declared type and throws with the
        // same description if it does not.
        target.mVBarpadding = finder.castView(view, R.id.v_barpadding, "field 'mVBarpadding'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.iv_dev_closeNum, "field 'mIvDevCloseNum'");
        target.mIvDevCloseNum = finder.castView(view, R.id.iv_dev_closeNum, "field 'mIvDevCloseNum'");
        view = finder.findRequiredView(source, R.id.tv_dev_closeNum, "field 'mTvDevCloseNum'");
        target.mTvDevCloseNum = finder.castView(view, R.id.tv_dev_closeNum, "field 'mTvDevCloseNum'");
        view = finder.findRequiredView(source, R.id.ll_mid, "field 'mLlMid'");
        target.mLlMid = finder.castView(view, R.id.ll_mid, "field 'mLlMid'");
        view = finder.findRequiredView(source, R.id.iv_home_real_offline, "field 'mIvHomeRealOffline'");
        target.mIvHomeRealOffline = finder.castView(view, R.id.iv_home_real_offline, "field 'mIvHomeRealOffline'");
        view = finder.findRequiredView(source, R.id.tv_dev_offlineNum, "field 'mTvDevOfflineNum'");
        target.mTvDevOfflineNum = finder.castView(view, R.id.tv_dev_offlineNum, "field 'mTvDevOfflineNum'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
        target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
        view = finder.findRequiredView(source, R.id.tv_dev_openNum, "field 'mTvDevOpenNum'");
        target.mTvDevOpenNum = finder.castView(view, R.id.tv_dev_openNum, "field 'mTvDevOpenNum'");
        view = finder.findRequiredView(source, R.id.ll_left, "field 'mLlLeft'");
        target.mLlLeft = finder.castView(view, R.id.ll_left, "field 'mLlLeft'");
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.monitor, "field 'mMonitor'");
        target.mMonitor = finder.castView(view, R.id.monitor, "field 'mMonitor'");
        view = finder.findRequiredView(source, R.id.main_dcv, "field 'mMainDcv'");
        target.mMainDcv = finder.castView(view, R.id.main_dcv, "field 'mMainDcv'");
        // The description names both the field and the click method, so a missing guide image is
        // reported against both bindings.
        view = finder.findRequiredView(source, R.id.iv_guide, "field 'mIvGuide' and method 'onClick'");
        target.mIvGuide = finder.castView(view, R.id.iv_guide, "field 'mIvGuide'");
        // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
        // posts back, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_Previous, "field 'mIvPrevious' and method 'onClick'");
        target.mIvPrevious = finder.castView(view, R.id.iv_Previous, "field 'mIvPrevious'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_Next, "field 'mIvNext' and method 'onClick'");
        target.mIvNext = finder.castView(view, R.id.iv_Next, "field 'mIvNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The last binding gets no listener; the presenter reaches this surface only through
        // getSurfaceView.
        view = finder.findRequiredView(source, R.id.yinshi_monitor, "field 'mYinshiMonitor'");
        target.mYinshiMonitor = finder.castView(view, R.id.yinshi_monitor, "field 'mYinshiMonitor'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any code that touches these fields sees null, so unbind has to run after
        // the last view access.
        target.mVBarpadding = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mIvDevCloseNum = null;
        target.mTvDevCloseNum = null;
        target.mLlMid = null;
        target.mIvHomeRealOffline = null;
        target.mTvDevOfflineNum = null;
        target.mLlRight = null;
        target.mTvDevOpenNum = null;
        target.mLlLeft = null;
        target.mRv = null;
        target.mMonitor = null;
        target.mMainDcv = null;
        target.mIvGuide = null;
        target.mIvPrevious = null;
        target.mIvNext = null;
        target.mYinshiMonitor = null;
    }
}
