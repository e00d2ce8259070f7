/*
 * ButterKnife view binder for EditSchedulememoActivity: bind resolves eleven views by id, casts
 * each to its field type and stores it on the activity, and attaches click handlers to the save
 * button and the voice bar; unbind nulls the same eleven fields.
 */
package com.midelia.zhwy.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;
import com.midelia.zhwy.widget.AudioRecordButton;

public class EditSchedulememoActivity$$ViewBinder<T extends EditSchedulememoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if the id is missing from the source views, and each castView throws
        // if the found view is not the field's type; the quoted description only labels that
        // failure.
        view = finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'");
        target.mVBarpadding = finder.castView(view, R.id.v_barpadding, "field 'mVBarpadding'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.et_new_content, "field 'mEtNewContent'");
        target.mEtNewContent = finder.castView(view, R.id.et_new_content, "field 'mEtNewContent'");
        view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
        target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
        // The clicked view is passed through so the activity's single onClick can branch on its
        // id; the debouncing listener drops a repeat click that arrives before the previous one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.iea_iv_voiceLine, "field 'mIeaIvVoiceLine' and method 'onClick'");
        target.mIeaIvVoiceLine = finder.castView(view, R.id.iea_iv_voiceLine, "field 'mIeaIvVoiceLine'");
        // The voice bar uses the same onClick; in the activity, tapping it plays the recorded
        // file.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.iea_ll_singer, "field 'mIeaLlSinger'");
        target.mIeaLlSinger = finder.castView(view, R.id.iea_ll_singer, "field 'mIeaLlSinger'");
        view = finder.findRequiredView(source, R.id.iea_tv_voicetime1, "field 'mIeaTvVoicetime1'");
        target.mIeaTvVoicetime1 = finder.castView(view, R.id.iea_tv_voicetime1, "field 'mIeaTvVoicetime1'");
        view = finder.findRequiredView(source, R.id.iea_iv_red, "field 'mIeaIvRed'");
        target.mIeaIvRed = finder.castView(view, R.id.iea_iv_red, "field 'mIeaIvRed'");
        view = finder.findRequiredView(source, R.id.ll_voiceLine, "field 'mLlVoiceLine'");
        target.mLlVoiceLine = finder.castView(view, R.id.ll_voiceLine, "field 'mLlVoiceLine'");
        // No click listener is bound for the recording button; the activity attaches its own
        // recording callback after binding.
        view = finder.findRequiredView(source, R.id.btn_saveVoice, "field 'mBtnSaveVoice'");
        target.mBtnSaveVoice = finder.castView(view, R.id.btn_saveVoice, "field 'mBtnSaveVoice'");
    }

    /**
     * Listeners set during bind remain on the views; only the activity's references are cleared.
     */
    @Override public void unbind(T target) {
        target.mVBarpadding = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mEtNewContent = null;
        target.mBtnSave = null;
        target.mIeaIvVoiceLine = null;
        target.mIeaLlSinger = null;
        target.mIeaTvVoicetime1 = null;
        target.mIeaIvRed = null;
        target.mLlVoiceLine = null;
        target.mBtnSaveVoice = null;
    }
}
