/*
 * Connects the help screen's fields to its layout views. bind looks up each required view in
 * source through the finder by id (v_barpadding, tv_title, toolbar), casts it to the field's type
 * and stores it on the target; the quoted field name labels any lookup or cast error. unbind sets
 * the same three fields back to null.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;

public class CameradisconnectHelpAct$$ViewBinder<T extends CameradisconnectHelpAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'");
    target.mVBarpadding = (TextView) finder.castView(view, R.id.v_barpadding, "field 'mVBarpadding'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextSwitcher) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
  }
}
