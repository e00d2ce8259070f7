/*
 * Binds the five view fields of a FamilyServerFragment to views in a source hierarchy and later
 * clears them. bind looks up each view by resource id, casts it to the field's type and stores it
 * on the target. unbind sets the same five fields back to null so the fragment stops referring to
 * that hierarchy.
 */
package com.midelia.zhwy.modules.homepage;

import android.view.View;

import butterknife.ButterKnife;

public class FamilyServerFragment$$ViewBinder<T extends com.midelia.zhwy.modules.homepage.FamilyServerFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup is required, so a layout lacking one of these ids makes binding fail rather
		// than leave a field null; the quoted field name only labels that failure.
		view = finder.findRequiredView(source, com.midelia.zhwy.R.id.appbarlayout, "field 'appbarlayout'");
		target.appbarlayout = finder.castView(view, com.midelia.zhwy.R.id.appbarlayout, "field 'appbarlayout'");
		view = finder.findRequiredView(source, com.midelia.zhwy.R.id.toolBar, "field 'mToolBar'");
		target.mToolBar = finder.castView(view, com.midelia.zhwy.R.id.toolBar, "field 'mToolBar'");
		view = finder.findRequiredView(source, com.midelia.zhwy.R.id.tabLayout, "field 'mTabLayout'");
		target.mTabLayout = finder.castView(view, com.midelia.zhwy.R.id.tabLayout, "field 'mTabLayout'");
		view = finder.findRequiredView(source, com.midelia.zhwy.R.id.recyclerView, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, com.midelia.zhwy.R.id.recyclerView, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, com.midelia.zhwy.R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, com.midelia.zhwy.R.id.tv_title, "field 'tvTitle'");
	}

	@Override
	public void unbind(T target) {
		target.appbarlayout = null;
		target.mToolBar = null;
		target.mTabLayout = null;
		target.mRecyclerView = null;
		target.tvTitle = null;
	}
}
