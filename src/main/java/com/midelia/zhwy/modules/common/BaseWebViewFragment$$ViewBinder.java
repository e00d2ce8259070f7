/*
 * Binds the view with id bridgeWebView in the fragment's inflated layout to its baseBridgeWebView
 * field, failing with a message naming that field if the layout lacks it, and clears the field
 * again on unbind.
 */
package com.midelia.zhwy.modules.common;

import android.view.View;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;

public class BaseWebViewFragment$$ViewBinder<T extends BaseWebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bridgeWebView, "field 'baseBridgeWebView'");
    target.baseBridgeWebView = finder.castView(view, R.id.bridgeWebView, "field 'baseBridgeWebView'");
  }

  @Override
  public void unbind(T target) {
    target.baseBridgeWebView = null;
  }
}
