/*
 * Connects the views of the camera screen's layout to the fields of an EzOpenCameraActivity and
 * routes their taps back to it. bind looks up each id in source through the Finder and casts the
 * view to the field's type. For the 13 tappable ids it also attaches a DebouncingOnClickListener
 * that forwards to target.onClick, so one switch in the activity handles every tap. unbind sets
 * all 26 fields back to null. bind must run after the layout is set and before any bound field is
 * read; the activity calls it right after setContentView.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.base.widget.BackTitleBar;
import com.midelia.zhwy.R;
import com.midelia.zhwy.widget.DirectionControlView;
import com.tutk.IOTC.Monitor;

/**
 * T lets the same binder fill the activity or any subclass of it. Every field written here must
 * stay non-private in the activity, because the binder assigns them directly.
 */
public class EzOpenCameraActivity$$ViewBinder<T extends EzOpenCameraActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent from the layout, and castView throws when the
     * view is not of the field's type. The quoted description names the field in that error, so a
     * layout change that drops or retypes one of these views fails here at bind time instead of
     * later with a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Holds each clickable view between its lookup, its cast and its listener setup, then is
        // overwritten for the next id.
        View view;
        target.mMainDcv = finder.castView(finder.findRequiredView(source, R.id.main_dcv, "field 'mMainDcv'"), R.id.main_dcv, "field 'mMainDcv'");
        view = finder.findRequiredView(source, R.id.iv_guide, "field 'mIvGuide' and method 'onClick'");
        target.mIvGuide = finder.castView(view, R.id.iv_guide, "field 'mIvGuide'");
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
        // on a control such as record or save runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mMonitor supplies the SurfaceHolder that the activity hands to the player, so it is
        // looked up but gets no click listener.
        target.mMonitor = finder.castView(finder.findRequiredView(source, R.id.monitor, "field 'mMonitor'"), R.id.monitor, "field 'mMonitor'");
        view = finder.findRequiredView(source, R.id.iv_fullsreen_sound, "field 'mIvFullsreenSound' and method 'onClick'");
        target.mIvFullsreenSound = finder.castView(view, R.id.iv_fullsreen_sound, "field 'mIvFullsreenSound'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The portrait and full-screen quality labels both get listeners. onClick tells them apart
        // by id to decide where the quality popup is placed.
        view = finder.findRequiredView(source, R.id.tv_fullsreen_sharpness, "field 'mTvFullsreenSharpness' and method 'onClick'");
        target.mTvFullsreenSharpness = finder.castView(view, R.id.tv_fullsreen_sharpness, "field 'mTvFullsreenSharpness'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_fullsreen_sreen, "field 'mIvFullsreenSreen' and method 'onClick'");
        target.mIvFullsreenSreen = finder.castView(view, R.id.iv_fullsreen_sreen, "field 'mIvFullsreenSreen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Holds the full-screen sound, quality and rotate controls; the activity resizes and shows
        // it only in landscape.
        target.mLlFullcreenCotrol = finder.castView(finder.findRequiredView(source, R.id.ll_fullcreen_cotrol, "field 'mLlFullcreenCotrol'"), R.id.ll_fullcreen_cotrol, "field 'mLlFullcreenCotrol'");
        view = finder.findRequiredView(source, R.id.iv_sound, "field 'mIvSound' and method 'onClick'");
        target.mIvSound = finder.castView(view, R.id.iv_sound, "field 'mIvSound'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sharpness, "field 'mTvSharpness' and method 'onClick'");
        target.mTvSharpness = finder.castView(view, R.id.tv_sharpness, "field 'mTvSharpness'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_sreen, "field 'mIvSreen' and method 'onClick'");
        target.mIvSreen = finder.castView(view, R.id.iv_sreen, "field 'mIvSreen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Portrait counterpart of the full-screen control bar.
        target.mLlCameraControl = finder.castView(finder.findRequiredView(source, R.id.ll_camera_control, "field 'mLlCameraControl'"), R.id.ll_camera_control, "field 'mLlCameraControl'");
        // Frame around the video surface; the activity resizes it on rotation together with
        // mMonitor and mMainDcv.
        target.mFmMonitor = finder.castView(finder.findRequiredView(source, R.id.fm_monitor, "field 'mFmMonitor'"), R.id.fm_monitor, "field 'mFmMonitor'");
        // The record and capture entries take clicks on the button itself. rl_record and rl_puture
        // are bound only so their visibility can be switched.
        view = finder.findRequiredView(source, R.id.btn_record, "field 'mBtnRecord' and method 'onClick'");
        target.mBtnRecord = finder.castView(view, R.id.btn_record, "field 'mBtnRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRlRecord = finder.castView(finder.findRequiredView(source, R.id.rl_record, "field 'mRlRecord'"), R.id.rl_record, "field 'mRlRecord'");
        view = finder.findRequiredView(source, R.id.btn_puture, "field 'mBtnPuture' and method 'onClick'");
        target.mBtnPuture = finder.castView(view, R.id.btn_puture, "field 'mBtnPuture'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRlPuture = finder.castView(finder.findRequiredView(source, R.id.rl_puture, "field 'mRlPuture'"), R.id.rl_puture, "field 'mRlPuture'");
        // btn_cancel, btn_save, btn_record_stop and btn_record_star get no listener. Their taps
        // are handled by the enclosing ll_ and rl_ layouts, which the activity shows and hides as
        // a unit.
        target.mBtnCancel = finder.castView(finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'"), R.id.btn_cancel, "field 'mBtnCancel'");
        view = finder.findRequiredView(source, R.id.ll_cancel, "field 'mLlCancel' and method 'onClick'");
        target.mLlCancel = finder.castView(view, R.id.ll_cancel, "field 'mLlCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBtnSave = finder.castView(finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'"), R.id.btn_save, "field 'mBtnSave'");
        view = finder.findRequiredView(source, R.id.ll_save, "field 'mLlSave' and method 'onClick'");
        target.mLlSave = finder.castView(view, R.id.ll_save, "field 'mLlSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBtnRecordStop = finder.castView(finder.findRequiredView(source, R.id.btn_record_stop, "field 'mBtnRecordStop'"), R.id.btn_record_stop, "field 'mBtnRecordStop'");
        view = finder.findRequiredView(source, R.id.rl_record_stop, "field 'mRlRecordStop' and method 'onClick'");
        target.mRlRecordStop = finder.castView(view, R.id.rl_record_stop, "field 'mRlRecordStop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBtnRecordStar = finder.castView(finder.findRequiredView(source, R.id.btn_record_star, "field 'mBtnRecordStar'"), R.id.btn_record_star, "field 'mBtnRecordStar'");
        view = finder.findRequiredView(source, R.id.rl_record_star, "field 'mRlRecordStar' and method 'onClick'");
        target.mRlRecordStar = finder.castView(view, R.id.rl_record_star, "field 'mRlRecordStar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mLlControl and backTitleBar are hidden in landscape and shown again in portrait.
        target.mLlControl = finder.castView(finder.findRequiredView(source, R.id.ll_control, "field 'mLlControl'"), R.id.ll_control, "field 'mLlControl'");
        // The title bar is bound last; onCreate uses it right after bind to set the title and the
        // back and action listeners.
        target.backTitleBar = finder.castView(finder.findRequiredView(source, R.id.backTitleBar, "field 'backTitleBar'"), R.id.backTitleBar, "field 'backTitleBar'");
    }

    /**
     * Releases the references that bind stored, in the same field order. The listeners already set
     * on the views are left in place.
     */
    @Override
    public void unbind(T target) {
        target.mMainDcv = null;
        target.mIvGuide = null;
        target.mMonitor = null;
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
        target.backTitleBar = null;
    }
}
