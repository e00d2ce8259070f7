/*
 * Binds GuideActivity's viewPager field to the view with id view_pager, failing with a message
 * that names the field if the layout lacks it. unbind clears the field so the activity no longer
 * holds the view.
 */
package com.midelia.zhwy.modules.guide;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.<ViewPager>castView(view, R.id.view_pager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
    }
}
