/*
 * Binds the video call screen's layout views onto the activity's fields and wires the back icon to
 * the activity's click handler, then clears those fields on unbind. bind looks up each id in the
 * given source, casts the view to the field's type and stores it on the target, while unbind only
 * resets the field assignments.
 */
package com.midelia.zhwy.mvp;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class TvToTvRemoteVideoActivity$$ViewBinder<T extends TvToTvRemoteVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required, so a layout missing any of these ids makes bind fail with the
    // message string naming the field, instead of leaving a null field for later code to hit.
    View view;
    view = finder.findRequiredView(source, R.id.camera_surface, "field 'mCameraSurface'");
    target.mCameraSurface = finder.castView(view, R.id.camera_surface, "field 'mCameraSurface'");
    view = finder.findRequiredView(source, R.id.rm, "field 'mRm'");
    target.mRm = finder.castView(view, R.id.rm, "field 'mRm'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.iv_remotevideo_back, "field 'mIvRemotevideoBack' and method 'onClick'");
    target.mIvRemotevideoBack = finder.castView(view, R.id.iv_remotevideo_back, "field 'mIvRemotevideoBack'");
    // The debouncing listener filters out rapid repeat taps before calling target.onClick, which
    // finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remotevedio_title, "field 'mTvRemotevedioTitle'");
    target.mTvRemotevedioTitle = finder.castView(view, R.id.tv_remotevedio_title, "field 'mTvRemotevedioTitle'");
    view = finder.findRequiredView(source, R.id.rl_videoTitle, "field 'mRlVideoTitle'");
    target.mRlVideoTitle = finder.castView(view, R.id.rl_videoTitle, "field 'mRlVideoTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields drops the activity's references to the views of its layout.
    target.mCameraSurface = null;
    target.mRm = null;
    target.mTabs = null;
    target.mViewpager = null;
    target.mIvRemotevideoBack = null;
    target.mTvRemotevedioTitle = null;
    target.mRlVideoTitle = null;
  }
}
