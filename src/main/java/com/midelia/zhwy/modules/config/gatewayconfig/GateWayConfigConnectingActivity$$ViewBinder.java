/*
 * ButterKnife binder that finds the title bar and waiting text views in the given source and
 * assigns them to the target screen's fields; findRequiredView fails if either view is absent.
 * unbind clears both fields so the screen no longer holds the views.
 */
package com.midelia.zhwy.modules.config.gatewayconfig;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midelia.base.widget.BackTitleBar;
import com.midelia.zhwy.R;

public class GateWayConfigConnectingActivity$$ViewBinder<T extends GateWayConfigConnectingActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_title_bar, "field 'backTitleBar'");
        target.backTitleBar = finder.castView(view, R.id.back_title_bar, "field 'backTitleBar'");
        view = finder.findRequiredView(source, R.id.tv_waiting, "field 'tvWaiting'");
        target.tvWaiting = finder.castView(view, R.id.tv_waiting, "field 'tvWaiting'");
    }

    @Override
    public void unbind(T target) {
        target.backTitleBar = null;
        target.tvWaiting = null;
    }
}
