/*
 * Connects the test screen's monitor field to the view with id monitor. bind finds that required
 * view in source, casts it to Monitor and stores it on the target; unbind clears the field again.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import android.view.View;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;
import com.tutk.IOTC.Monitor;

public class EzTestActivity$$ViewBinder<T extends EzTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.monitor, "field 'monitor'");
    target.monitor = (Monitor) finder.castView(view, R.id.monitor, "field 'monitor'");
  }

  @Override public void unbind(T target) {
    target.monitor = null;
  }
}
