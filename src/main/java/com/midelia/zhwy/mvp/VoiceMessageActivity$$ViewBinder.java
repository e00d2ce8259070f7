/*
 * Connects VoiceMessageActivity's view fields and click handling to its inflated layout. bind
 * looks up each id in the source, casts it to the field's declared type and stores it on the
 * target. For the back, switch, play, re-record and send views it also attaches a listener that
 * forwards to the target's single onClick, which tells them apart by view id. unbind clears all
 * twelve fields so the target holds no view references afterwards. bind must run after the layout
 * is set, because every lookup is required.
 */
package com.midelia.zhwy.mvp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;
import com.midelia.zhwy.widget.AudioRecordButton;

public class VoiceMessageActivity$$ViewBinder<T extends VoiceMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    View view;
    // Plain View fields take the found view as it is, while typed fields go through castView,
    // which fails with the id and description if the view has another type.
    view = finder.findRequiredView(source, R.id.view_switch_bg, "field 'mViewSwitchBg'");
    target.mViewSwitchBg = view;
    view = finder.findRequiredView(source, R.id.edt_text, "field 'mEdtText'");
    target.mEdtText = finder.castView(view, R.id.edt_text, "field 'mEdtText'");
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = view;
    // The description names both the field and the handler so that a missing view can be traced to
    // either; findRequiredView fails instead of returning null.
    view = finder.findRequiredView(source, R.id.tv_voiceReStar, "field 'mTvVoiceReStar' and method 'onClick'");
    target.mTvVoiceReStar = finder.castView(view, R.id.tv_voiceReStar, "field 'mTvVoiceReStar'");
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onClick, and the
    // clicked view is passed on so the target can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_voicePlay, "field 'mTvVoicePlay' and method 'onClick'");
    target.mTvVoicePlay = finder.castView(view, R.id.tv_voicePlay, "field 'mTvVoicePlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'onClick'");
    target.mTvSwitch = finder.castView(view, R.id.tv_switch, "field 'mTvSwitch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_voice, "field 'mRlVoice'");
    target.mRlVoice = finder.castView(view, R.id.rl_voice, "field 'mRlVoice'");
    // The recorder is only stored here; its completion callback is wired by the activity in
    // initView.
    view = finder.findRequiredView(source, R.id.btn_audioBtn, "field 'mBtnAudioBtn'");
    target.mBtnAudioBtn = finder.castView(view, R.id.btn_audioBtn, "field 'mBtnAudioBtn'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
  }

  @Override
  public void unbind(final T target) {
    // Only the fields are cleared; the click listeners set in bind are left on the views.
    target.mViewSwitchBg = null;
    target.mEdtText = null;
    target.mView = null;
    target.mTvVoiceReStar = null;
    target.mTvVoicePlay = null;
    target.mTvSwitch = null;
    target.mBtnSend = null;
    target.mRlVoice = null;
    target.mBtnAudioBtn = null;
    target.mIvBack = null;
    target.mTvName = null;
    target.mScrollView = null;
  }
}
