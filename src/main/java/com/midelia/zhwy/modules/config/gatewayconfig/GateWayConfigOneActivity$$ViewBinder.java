/*
 * ButterKnife binder that finds the title bar and the next button in the source, assigns them to
 * the target's fields and routes button clicks to onViewClicked. Clicks go through
 * DebouncingOnClickListener, which drops clicks that arrive in quick succession, so a double tap
 * does not handle the click twice.
 */
package com.midelia.zhwy.modules.config.gatewayconfig;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.base.widget.BackTitleBar;
import com.midelia.zhwy.R;

public class GateWayConfigOneActivity$$ViewBinder<T extends GateWayConfigOneActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_title_bar, "field 'backTitleBar'");
        target.backTitleBar = finder.castView(view, R.id.back_title_bar, "field 'backTitleBar'");
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on the button.
        target.backTitleBar = null;
        target.btnNext = null;
    }
}
