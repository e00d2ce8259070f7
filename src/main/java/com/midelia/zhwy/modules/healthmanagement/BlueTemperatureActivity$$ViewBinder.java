/*
 * Attaches BlueTemperatureActivity's eight view fields to their layout views and routes clicks on
 * three of them to the activity's onViewClicked. bind must run before the activity touches any of
 * these fields, and unbind nulls every one afterwards. Each lookup uses findRequiredView, so a
 * layout lacking any of these ids fails at bind time with the quoted field name in the message.
 */
package com.midelia.zhwy.modules.healthmanagement;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class BlueTemperatureActivity$$ViewBinder<T extends BlueTemperatureActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // btnStatus holds the view with id iv_inCheck; onViewClicked tells the three clickable
        // views apart by id, not by field.
        view = finder.findRequiredView(source, R.id.iv_inCheck, "field 'btnStatus' and method 'onViewClicked'");
        target.btnStatus = finder.<Button>castView(view, R.id.iv_inCheck, "field 'btnStatus'");
        // DebouncingOnClickListener drops taps arriving in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.<TextView>castView(view, R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
        target.tvLine = finder.<TextView>castView(view, R.id.tv_line, "field 'tvLine'");
        view = finder.findRequiredView(source, R.id.tv_Aims, "field 'tvAims'");
        target.tvAims = finder.<TextView>castView(view, R.id.tv_Aims, "field 'tvAims'");
        // llBloodAims holds ll_temperature_aims; its clicks take the toast branch of
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.ll_temperature_aims, "field 'llBloodAims' and method 'onViewClicked'");
        target.llBloodAims = finder.<LinearLayout>castView(view, R.id.ll_temperature_aims, "field 'llBloodAims'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
        target.tvRecord = finder.<TextView>castView(view, R.id.tv_record, "field 'tvRecord'");
        // Clicks here take the branch of onViewClicked that opens the temperature web page for the
        // logged-in user.
        view = finder.findRequiredView(source, R.id.ll_temperature, "field 'llTemperature' and method 'onViewClicked'");
        target.llTemperature = finder.<LinearLayout>castView(view, R.id.ll_temperature, "field 'llTemperature'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_device_not_conn, "field 'tvNotConn'");
        target.tvNotConn = finder.<TextView>castView(view, R.id.tv_device_not_conn, "field 'tvNotConn'");
    }

    /**
     * Only the fields are cleared; the click listeners stay on the views and still capture target.
     */
    @Override
    public void unbind(T target) {
        target.btnStatus = null;
        target.tvTip = null;
        target.tvLine = null;
        target.tvAims = null;
        target.llBloodAims = null;
        target.tvRecord = null;
        target.llTemperature = null;
        target.tvNotConn = null;
    }
}
