/*
 * ButterKnife view binder for EditHealthTpsActivity: bind finds each annotated view by id in the
 * source, casts it to the field's type and stores it on the activity, then wires the save button
 * to the activity's onClick; unbind clears the same five fields.
 */
package com.midelia.zhwy.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class EditHealthTpsActivity$$ViewBinder<T extends EditHealthTpsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view has another
        // type; the quoted text only names the field in that error message.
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
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    /**
     * Only the activity's references are cleared; the click listener stays attached to the save
     * button view.
     */
    @Override public void unbind(T target) {
        target.mVBarpadding = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mEtNewContent = null;
        target.mBtnSave = null;
    }
}
