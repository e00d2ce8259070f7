/*
 * Binds the morning-call screen's views into a MorningCallIndexActivity. bind looks up each
 * required view by id in source, casts it into the matching target field, and wires the toolbar
 * image so a tap calls target.onClick(). unbind clears the same five fields so the target no
 * longer holds the views.
 */
package com.midelia.zhwy.modules.morningcall;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class MorningCallIndexActivity$$ViewBinder<T extends MorningCallIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'");
    target.mVBarpadding = finder.castView(view, R.id.v_barpadding, "field 'mVBarpadding'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The description names both the field and the click handler, so a missing view reports
    // everything that depends on it.
    view = finder.findRequiredView(source, R.id.toolbar_imageview, "field 'mToolbarImageview' and method 'onClick'");
    target.mToolbarImageview = finder.castView(view, R.id.toolbar_imageview, "field 'mToolbarImageview'");
    // The debouncing listener ignores a tap that arrives right after the previous one, so a double
    // tap does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
  }

  @Override public void unbind(T target) {
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mToolbarImageview = null;
    target.mRv = null;
  }
}
