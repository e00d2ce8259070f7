/*
 * Wires the intercom screen's layout views into the activity's fields and sends ten of them to its
 * single onClick method. bind looks up each id in the given source, casts the view to the field's
 * declared type and stores it. Each clickable view also gets a debouncing listener that passes the
 * view to target.onClick, where the id picks the action. unbind clears all 22 fields so the
 * activity holds no view references once binding ends. Both methods cover the same field set, and
 * every id here must exist in the inflated layout.
 */
package com.midelia.zhwy.mvp;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.base.widget.BackTitleBar;
import com.midelia.zhwy.R;
import com.tutk.IOTC.Monitor;

/**
 * The type bound lets one binder fill the activity or any subclass, because every field is set
 * through T.
 */
public class VideoIntercomByJkActivity$$ViewBinder<T extends VideoIntercomByJkActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Called through ButterKnife.bind(this), which the activity runs right after setContentView,
     * so every lookup below searches the view tree already inflated.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every id. Each view must be kept here until its listener is
        // attached, so lookup, cast and listener stay in that order for each id.
        View view;
        // A required lookup throws when the id is absent, and the quoted text names the field in
        // the error. A layout that drops one of these ids fails at bind time instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.rl_videoTitle, "field 'backTitleBar'");
        target.backTitleBar = finder.castView(view, R.id.rl_videoTitle, "field 'backTitleBar'");
        view = finder.findRequiredView(source, R.id.monitor, "field 'mMonitor'");
        target.mMonitor = finder.castView(view, R.id.monitor, "field 'mMonitor'");
        // Clickable ids use a description naming both the field and onClick, so a failed lookup
        // reports both bindings that depend on it.
        view = finder.findRequiredView(source, R.id.btn_full_mute, "field 'mBtnFullMute' and method 'onClick'");
        target.mBtnFullMute = finder.castView(view, R.id.btn_full_mute, "field 'mBtnFullMute'");
        // DebouncingOnClickListener drops further clicks until the previous click's posted reset
        // has run, so a quick double tap on mute or record does not toggle twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is declared final so the anonymous listener can capture it. The shared
                // onClick decides the action by switching on v.getId().
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_full_catputure, "field 'mBtnFullCatputure' and method 'onClick'");
        target.mBtnFullCatputure = finder.castView(view, R.id.btn_full_catputure, "field 'mBtnFullCatputure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_full_record, "field 'mBtnFullRecord' and method 'onClick'");
        target.mBtnFullRecord = finder.castView(view, R.id.btn_full_record, "field 'mBtnFullRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_full_clarity, "field 'mBtnFullClarity' and method 'onClick'");
        target.mBtnFullClarity = finder.castView(view, R.id.btn_full_clarity, "field 'mBtnFullClarity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_exit_full_sceen, "field 'mBtnExitFullSceen' and method 'onClick'");
        target.mBtnExitFullSceen = finder.castView(view, R.id.btn_exit_full_sceen, "field 'mBtnExitFullSceen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Containers and display-only views such as this one get no listener; only their fields
        // are assigned.
        view = finder.findRequiredView(source, R.id.ll_fullcreen_cotrol, "field 'mLlFullcreenCotrol'");
        target.mLlFullcreenCotrol = finder.castView(view, R.id.ll_fullcreen_cotrol, "field 'mLlFullcreenCotrol'");
        view = finder.findRequiredView(source, R.id.iv_remotevideo_puture, "field 'mIvRemotevideoPuture' and method 'onClick'");
        target.mIvRemotevideoPuture = finder.castView(view, R.id.iv_remotevideo_puture, "field 'mIvRemotevideoPuture'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_remotevideo_voice, "field 'mIvRemotevideoVoice' and method 'onClick'");
        target.mIvRemotevideoVoice = finder.castView(view, R.id.iv_remotevideo_voice, "field 'mIvRemotevideoVoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_remotevideo_call, "field 'mIvRemotevideoCall' and method 'onClick'");
        target.mIvRemotevideoCall = finder.castView(view, R.id.iv_remotevideo_call, "field 'mIvRemotevideoCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_remotevideo_chat, "field 'mIvRemotevideoChat' and method 'onClick'");
        target.mIvRemotevideoChat = finder.castView(view, R.id.iv_remotevideo_chat, "field 'mIvRemotevideoChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_remotevideo_fullsrceen, "field 'mIvRemotevideoFullsrceen' and method 'onClick'");
        target.mIvRemotevideoFullsrceen = finder.castView(view, R.id.iv_remotevideo_fullsrceen, "field 'mIvRemotevideoFullsrceen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_remotevideo_miancotrol, "field 'mLlRemotevideoMiancotrol'");
        target.mLlRemotevideoMiancotrol = finder.castView(view, R.id.ll_remotevideo_miancotrol, "field 'mLlRemotevideoMiancotrol'");
        // mCameraSurface and surfaceView are two distinct SurfaceViews. The activity returns the
        // first from getSurfaceView and draws decoded frames itself onto the second.
        view = finder.findRequiredView(source, R.id.camera_surface, "field 'mCameraSurface'");
        target.mCameraSurface = finder.castView(view, R.id.camera_surface, "field 'mCameraSurface'");
        view = finder.findRequiredView(source, R.id.tv_connetStatus, "field 'mTvConnetStatus'");
        target.mTvConnetStatus = finder.castView(view, R.id.tv_connetStatus, "field 'mTvConnetStatus'");
        view = finder.findRequiredView(source, R.id.rm, "field 'mRm'");
        target.mRm = finder.castView(view, R.id.rm, "field 'mRm'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
        target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
        target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
        view = finder.findRequiredView(source, R.id.timer, "field 'mTimer'");
        target.mTimer = finder.castView(view, R.id.timer, "field 'mTimer'");
        view = finder.findRequiredView(source, R.id.tv_red_point, "field 'mTvRedPoint'");
        target.mTvRedPoint = finder.castView(view, R.id.tv_red_point, "field 'mTvRedPoint'");
        view = finder.findRequiredView(source, R.id.camera_surface_yzy, "field 'surfaceView'");
        target.surfaceView = finder.castView(view, R.id.camera_surface_yzy, "field 'surfaceView'");
    }

    /**
     * Nulls every field that bind assigned, in the same order. The listeners set in bind stay on
     * the views themselves.
     */
    @Override public void unbind(T target) {
        target.backTitleBar = null;
        target.mMonitor = null;
        target.mBtnFullMute = null;
        target.mBtnFullCatputure = null;
        target.mBtnFullRecord = null;
        target.mBtnFullClarity = null;
        target.mBtnExitFullSceen = null;
        target.mLlFullcreenCotrol = null;
        target.mIvRemotevideoPuture = null;
        target.mIvRemotevideoVoice = null;
        target.mIvRemotevideoCall = null;
        target.mIvRemotevideoChat = null;
        target.mIvRemotevideoFullsrceen = null;
        target.mLlRemotevideoMiancotrol = null;
        target.mCameraSurface = null;
        target.mTvConnetStatus = null;
        target.mRm = null;
        target.mTabs = null;
        target.mViewpager = null;
        target.mTimer = null;
        target.mTvRedPoint = null;
        target.surfaceView = null;
    }
}
