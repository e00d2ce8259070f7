/*
 * Wires the activity's title text, scan button and toolbar from the inflated layout into its
 * fields when ButterKnife binds it, and clears those fields again on unbind.
 */
package com.midelia.zhwy.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;

public class RemoteControlActivity$$ViewBinder<T extends RemoteControlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, quoting this description; castView then
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.btn_scan, "field 'btn_search'");
    target.btn_search = finder.castView(view, R.id.btn_scan, "field 'btn_search'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.btn_search = null;
    target.mToolbar = null;
  }
}
