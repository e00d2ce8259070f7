/*
 * Wires the result screen's widgets into its fields and releases them again. bind looks up each
 * view by id in the given source, casts it to the field's declared type and stores it on the
 * target. unbind sets the same eight fields back to null so the activity no longer holds the
 * views.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;

public class CameraConfigWifiResultActivity$$ViewBinder<T extends CameraConfigWifiResultActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, and castView fails the same way when the view is not the declared type. A layout
    // change therefore shows up at bind time rather than later as a null field.
    target.mVBarpadding = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'"), R.id.v_barpadding, "field 'mVBarpadding'"));
    target.mTvTitle = ((TextSwitcher)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'"));
    target.mToolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'"));
    target.mTvConnectStaus = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_connectStaus, "field 'mTvConnectStaus'"), R.id.tv_connectStaus, "field 'mTvConnectStaus'"));
    target.mTvResult = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'"), R.id.tv_result, "field 'mTvResult'"));
    target.mIvAnimation = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_animation, "field 'mIvAnimation'"), R.id.iv_animation, "field 'mIvAnimation'"));
    target.mIvPhone = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone'"), R.id.iv_phone, "field 'mIvPhone'"));
    target.mIvCamera = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_camera, "field 'mIvCamera'"), R.id.iv_camera, "field 'mIvCamera'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvConnectStaus = null;
    target.mTvResult = null;
    target.mIvAnimation = null;
    target.mIvPhone = null;
    target.mIvCamera = null;
  }
}
