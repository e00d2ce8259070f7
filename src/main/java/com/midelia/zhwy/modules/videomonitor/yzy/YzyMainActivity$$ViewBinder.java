/*
 * Connects the views of a YzyMainActivity to its fields and sends their clicks to the activity's
 * onClick. bind looks up each view by resource id in the source through the finder and casts it
 * into the matching field. For the clickable views it also attaches a listener that forwards the
 * view to target.onClick. unbind sets back to null the same 26 fields that bind fills, so the
 * activity must not touch them after unbind.
 */
package com.midelia.zhwy.modules.videomonitor.yzy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

/**
 * Typed on T so that one binder serves YzyMainActivity and any subclass; it writes the fields
 * directly, so they cannot be private in the activity.
 */
public class YzyMainActivity$$ViewBinder<T extends YzyMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one: if an id is absent from the source, findRequiredView fails and
   * binding stops at that view. The description string names the field, and the method where there
   * is one, for that failure message. Fields bound before the failing view stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every view: each field is assigned, and its listener attached,
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.main_dcv, "field 'mMainDcv'");
    target.mMainDcv = finder.castView(view, R.id.main_dcv, "field 'mMainDcv'");
    // The same looked-up view both fills mIvGuide and receives the click listener, so the field
    // and the clickable view are the same object.
    view = finder.findRequiredView(source, R.id.iv_guide, "field 'mIvGuide' and method 'onClick'");
    target.mIvGuide = finder.castView(view, R.id.iv_guide, "field 'mIvGuide'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then passes the clicked view to target.onClick. The activity's switch on the view
    // id decides the action, so every listener here is identical.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fullsreen_sound, "field 'mIvFullsreenSound' and method 'onClick'");
    target.mIvFullsreenSound = finder.castView(view, R.id.iv_fullsreen_sound, "field 'mIvFullsreenSound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fullsreen_sharpness, "field 'mTvFullsreenSharpness' and method 'onClick'");
    target.mTvFullsreenSharpness = finder.castView(view, R.id.tv_fullsreen_sharpness, "field 'mTvFullsreenSharpness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fullsreen_sreen, "field 'mIvFullsreenSreen' and method 'onClick'");
    target.mIvFullsreenSreen = finder.castView(view, R.id.iv_fullsreen_sreen, "field 'mIvFullsreenSreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container layouts such as this one are only stored; none of them gets a click listener.
    view = finder.findRequiredView(source, R.id.ll_fullcreen_cotrol, "field 'mLlFullcreenCotrol'");
    target.mLlFullcreenCotrol = finder.castView(view, R.id.ll_fullcreen_cotrol, "field 'mLlFullcreenCotrol'");
    view = finder.findRequiredView(source, R.id.iv_sound, "field 'mIvSound' and method 'onClick'");
    target.mIvSound = finder.castView(view, R.id.iv_sound, "field 'mIvSound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sharpness, "field 'mTvSharpness' and method 'onClick'");
    target.mTvSharpness = finder.castView(view, R.id.tv_sharpness, "field 'mTvSharpness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sreen, "field 'mIvSreen' and method 'onClick'");
    target.mIvSreen = finder.castView(view, R.id.iv_sreen, "field 'mIvSreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_camera_control, "field 'mLlCameraControl'");
    target.mLlCameraControl = finder.castView(view, R.id.ll_camera_control, "field 'mLlCameraControl'");
    view = finder.findRequiredView(source, R.id.fm_monitor, "field 'mFmMonitor'");
    target.mFmMonitor = finder.castView(view, R.id.fm_monitor, "field 'mFmMonitor'");
    // Here the inner button gets the listener and its container rl_record is bound without one.
    // This is the reverse of the cancel, save, start and stop pairs below.
    view = finder.findRequiredView(source, R.id.btn_record, "field 'mBtnRecord' and method 'onClick'");
    target.mBtnRecord = finder.castView(view, R.id.btn_record, "field 'mBtnRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_record, "field 'mRlRecord'");
    target.mRlRecord = finder.castView(view, R.id.rl_record, "field 'mRlRecord'");
    view = finder.findRequiredView(source, R.id.btn_puture, "field 'mBtnPuture' and method 'onClick'");
    target.mBtnPuture = finder.castView(view, R.id.btn_puture, "field 'mBtnPuture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_puture, "field 'mRlPuture'");
    target.mRlPuture = finder.castView(view, R.id.rl_puture, "field 'mRlPuture'");
    // btn_cancel is bound without a listener; taps on the cancel control are handled by its
    // container ll_cancel, bound next. The same split applies to btn_save/ll_save,
    // btn_record_stop/rl_record_stop and btn_record_star/rl_record_star.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.ll_cancel, "field 'mLlCancel' and method 'onClick'");
    target.mLlCancel = finder.castView(view, R.id.ll_cancel, "field 'mLlCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view = finder.findRequiredView(source, R.id.ll_save, "field 'mLlSave' and method 'onClick'");
    target.mLlSave = finder.castView(view, R.id.ll_save, "field 'mLlSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_record_stop, "field 'mBtnRecordStop'");
    target.mBtnRecordStop = finder.castView(view, R.id.btn_record_stop, "field 'mBtnRecordStop'");
    view = finder.findRequiredView(source, R.id.rl_record_stop, "field 'mRlRecordStop' and method 'onClick'");
    target.mRlRecordStop = finder.castView(view, R.id.rl_record_stop, "field 'mRlRecordStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_record_star, "field 'mBtnRecordStar'");
    target.mBtnRecordStar = finder.castView(view, R.id.btn_record_star, "field 'mBtnRecordStar'");
    view = finder.findRequiredView(source, R.id.rl_record_star, "field 'mRlRecordStar' and method 'onClick'");
    target.mRlRecordStar = finder.castView(view, R.id.rl_record_star, "field 'mRlRecordStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_control, "field 'mLlControl'");
    target.mLlControl = finder.castView(view, R.id.ll_control, "field 'mLlControl'");
    // The view with id avm_video goes into the field mSurfaceView; the field name does not follow
    // the id here.
    view = finder.findRequiredView(source, R.id.avm_video, "field 'mSurfaceView'");
    target.mSurfaceView = finder.castView(view, R.id.avm_video, "field 'mSurfaceView'");
    view = finder.findRequiredView(source, R.id.backTitleBar, "field 'backTitleBar'");
    target.backTitleBar = finder.castView(view, R.id.backTitleBar, "field 'backTitleBar'");
  }

  /**
   * Only the field references are cleared. The click listeners attached in bind stay on the views,
   * and they still point at target.
   */
  @Override public void unbind(T target) {
    target.mMainDcv = null;
    target.mIvGuide = null;
    target.mIvFullsreenSound = null;
    target.mTvFullsreenSharpness = null;
    target.mIvFullsreenSreen = null;
    target.mLlFullcreenCotrol = null;
    target.mIvSound = null;
    target.mTvSharpness = null;
    target.mIvSreen = null;
    target.mLlCameraControl = null;
    target.mFmMonitor = null;
    target.mBtnRecord = null;
    target.mRlRecord = null;
    target.mBtnPuture = null;
    target.mRlPuture = null;
    target.mBtnCancel = null;
    target.mLlCancel = null;
    target.mBtnSave = null;
    target.mLlSave = null;
    target.mBtnRecordStop = null;
    target.mRlRecordStop = null;
    target.mBtnRecordStar = null;
    target.mRlRecordStar = null;
    target.mLlControl = null;
    target.mSurfaceView = null;
    target.backTitleBar = null;
  }
}
