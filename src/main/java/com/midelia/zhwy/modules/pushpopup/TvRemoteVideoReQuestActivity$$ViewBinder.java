/*
 * Binds the five views of the remote-video request screen into the activity's fields and clears
 * them again on unbind. The accept and ignore image views also forward their clicks to the
 * activity's onClick, so bind must run before those fields or clicks are used.
 */
package com.midelia.zhwy.modules.pushpopup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class TvRemoteVideoReQuestActivity$$ViewBinder<T extends com.midelia.zhwy.modules.pushpopup.TvRemoteVideoReQuestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_quest, "field 'mTvQuest'");
    target.mTvQuest = finder.castView(view, R.id.tv_quest, "field 'mTvQuest'");

    view = finder.findRequiredView(source, R.id.tv_quest_name, "field 'mTvQuestName'");
    target.mTvQuestName = finder.castView(view, R.id.tv_quest_name, "field 'mTvQuestName'");

    // The description names both the field and the method, so an error for a missing view covers
    // both uses of this id.
    view = finder.findRequiredView(source, R.id.iv_requst_acect, "field 'mIvRequstAcect' and method 'onClick'");
    target.mIvRequstAcect = finder.castView(view, R.id.iv_requst_acect, "field 'mIvRequstAcect'");
    // The debouncing listener collapses rapid repeated taps into one doClick, so a double tap on
    // accept or ignore reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });

    view = finder.findRequiredView(source, R.id.tv_remotevedio_ignore, "field 'mTvRemotevedioIgnore'");
    target.mTvRemotevedioIgnore = finder.castView(view, R.id.tv_remotevedio_ignore, "field 'mTvRemotevedioIgnore'");

    view = finder.findRequiredView(source, R.id.iv_requst_ignore, "field 'mIvRequstIgnore' and method 'onClick'");
    target.mIvRequstIgnore = finder.castView(view, R.id.iv_requst_ignore, "field 'mIvRequstIgnore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are nulled; the click listeners set in bind stay attached to the views.
    target.mTvQuest = null;
    target.mTvQuestName = null;
    target.mIvRequstAcect = null;
    target.mTvRemotevedioIgnore = null;
    target.mIvRequstIgnore = null;
  }
}
