/*
 * Wires the activity's layout views into its fields with ButterKnife. bind looks up the floating
 * button and the bridge web view by id, casts them into the target's fields and routes button
 * clicks to the target's onClick. unbind clears both fields again.
 */
package com.midelia.zhwy.modules.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;
import com.midelia.zhwy.widget.DragFloatActionButton;

public class CommonWebActivity$$ViewBinder<T extends com.midelia.zhwy.modules.common.CommonWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onClick'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.webview_custom, "field 'baseBridgeWebView'");
    target.baseBridgeWebView = finder.castView(view, R.id.webview_custom, "field 'baseBridgeWebView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields lets the views be released; after unbind the target must not touch mFab
    // or baseBridgeWebView.
    target.mFab = null;
    target.baseBridgeWebView = null;
  }
}
