/*
 * Binds the walking-track activity's view fields and its click handling. bind looks up each id in
 * the source through the finder, casts the view to the field's type and stores it on the target.
 * For the minus and plus date buttons it also installs a listener that forwards to target.onClick.
 * unbind is the counterpart to bind and runs after it, nulling every field that bind set so the
 * target stops holding those views.
 */
package com.midelia.zhwy.mvp;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.midelia.zhwy.R;

public class WalkingTrackActivity$$ViewBinder<T extends com.midelia.zhwy.mvp.WalkingTrackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the source, so
    // every id looked up here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'");
    target.mVBarpadding = finder.castView(view, R.id.v_barpadding, "field 'mVBarpadding'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The description names both the field and the method because this one view feeds the mBtnLess
    // field and the onClick handler.
    view = finder.findRequiredView(source, R.id.btn_Less, "field 'mBtnLess' and method 'onClick'");
    target.mBtnLess = finder.castView(view, R.id.btn_Less, "field 'mBtnLess'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap moves the date only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_showDate, "field 'mTvShowDate'");
    target.mTvShowDate = finder.castView(view, R.id.tv_showDate, "field 'mTvShowDate'");
    view = finder.findRequiredView(source, R.id.btn_Add, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = finder.castView(view, R.id.btn_Add, "field 'mBtnAdd'");
    // Both buttons forward to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'mIvNodata'");
    target.mIvNodata = finder.castView(view, R.id.iv_nodata, "field 'mIvNodata'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'mRlNodata'");
    target.mRlNodata = finder.castView(view, R.id.rl_nodata, "field 'mRlNodata'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the button
   * views.
   */
  @Override public void unbind(T target) {
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mBtnLess = null;
    target.mTvShowDate = null;
    target.mBtnAdd = null;
    target.mMapView = null;
    target.mTvLocation = null;
    target.mIvNodata = null;
    target.mRlNodata = null;
  }
}
