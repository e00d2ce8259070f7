/*
 * Wires the settings screen's views to the activity: bind looks up the Wi-Fi row and the title
 * bar, stores them in the target's fields, and routes clicks on the Wi-Fi row and the restart row
 * to the activity's onClick. unbind clears the stored fields.
 */
package com.midelia.zhwy.modules.videomonitor.yzy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class YzySettingMainActivity$$ViewBinder<T extends com.midelia.zhwy.modules.videomonitor.yzy.YzySettingMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_connectwifi, "field 'relativeLayout' and method 'onClick'");
    target.relativeLayout = finder.castView(view, R.id.rl_connectwifi, "field 'relativeLayout'");
    // The debouncing listener turns a burst of taps into a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.backTitleBar, "field 'backTitleBar'");
    target.backTitleBar = finder.castView(view, R.id.backTitleBar, "field 'backTitleBar'");
    // The restart row is bound only for clicks, so no field holds it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rl_restart_device, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.relativeLayout = null;
    target.backTitleBar = null;
  }
}
