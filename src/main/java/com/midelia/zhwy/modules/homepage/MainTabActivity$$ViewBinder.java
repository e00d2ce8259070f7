/*
 * Binds the activity's view pager and tab layout: bind finds each one by id, fails when a required
 * view is missing, then casts it and stores it in the field; unbind sets both fields back to null.
 */
package com.midelia.zhwy.modules.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.BaseViewPager;

public class MainTabActivity$$ViewBinder<T extends com.midelia.zhwy.modules.homepage.MainTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.baseViewPager, "field 'baseViewPager'");
    target.baseViewPager = finder.castView(view, R.id.baseViewPager, "field 'baseViewPager'");
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.baseViewPager = null;
    target.commonTabLayout = null;
  }
}
