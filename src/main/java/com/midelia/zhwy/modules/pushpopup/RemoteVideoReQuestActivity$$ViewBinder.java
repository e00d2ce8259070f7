/*
 * Binds the five views of the remote video request layout into fields of the activity and wires
 * its accept and ignore images to the activity's onClick. Each lookup is required, so bind must
 * run after the layout is set and fails if an id is missing. unbind clears the same five fields so
 * the activity no longer holds the views.
 */
package com.midelia.zhwy.modules.pushpopup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class RemoteVideoReQuestActivity$$ViewBinder<T extends com.midelia.zhwy.modules.pushpopup.RemoteVideoReQuestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_quest, "field 'mTvQuest'");
    target.mTvQuest = finder.castView(view, R.id.tv_quest, "field 'mTvQuest'");
    view = finder.findRequiredView(source, R.id.tv_quest_name, "field 'mTvQuestName'");
    target.mTvQuestName = finder.castView(view, R.id.tv_quest_name, "field 'mTvQuestName'");
    // The description string names both the field and the click method, so an error for a missing
    // view reports both uses.
    view = finder.findRequiredView(source, R.id.iv_requst_acect, "field 'mIvRequstAcect' and method 'onClick'");
    target.mIvRequstAcect = finder.castView(view, R.id.iv_requst_acect, "field 'mIvRequstAcect'");
    // DebouncingOnClickListener collapses rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remotevedio_ignore, "field 'mTvRemotevedioIgnore'");
    target.mTvRemotevedioIgnore = finder.castView(view, R.id.tv_remotevedio_ignore, "field 'mTvRemotevedioIgnore'");
    view = finder.findRequiredView(source, R.id.iv_requst_ignore, "field 'mIvRequstIgnore' and method 'onClick'");
    target.mIvRequstIgnore = finder.castView(view, R.id.iv_requst_ignore, "field 'mIvRequstIgnore'");
    // The ignore image shares onClick with the accept image, and onClick tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvQuest = null;
    target.mTvQuestName = null;
    target.mIvRequstAcect = null;
    target.mTvRemotevedioIgnore = null;
    target.mIvRequstIgnore = null;
  }
}
