/*
 * Connects CleanPassWordsDialog's four annotated TextView fields to views found in the source. It
 * also sends clicks on the cancel and confirm views to the dialog's cancel() and confirm()
 * methods. bind runs from ButterKnife.bind, and unbind clears the fields again.
 */
package com.midelia.zhwy.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class CleanPassWordsDialog$$ViewBinder<T extends com.midelia.zhwy.widget.CleanPassWordsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is absent, so the inflated layout
    // must hold all four ids.
    view = (View) finder.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'cancel'");
    target.tv_cancle = (TextView) finder.castView(view, R.id.tv_cancle, "field 'tv_cancle'");
    // A DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not dismiss
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'confirm'");
    target.tv_confirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    target.tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    target.tv_content2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content2, "field 'tv_content2'"), R.id.tv_content2, "field 'tv_content2'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tv_cancle = null;
    target.tv_confirm = null;
    target.tv_content = null;
    target.tv_content2 = null;
  }
}
