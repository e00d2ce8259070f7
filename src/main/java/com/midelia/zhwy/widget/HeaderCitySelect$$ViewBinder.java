/*
 * Binds the layout's tv_city view into the target's tvCity field, and clears that field on unbind
 * so the target stops holding the view.
 */
package com.midelia.zhwy.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;

public class HeaderCitySelect$$ViewBinder<T extends HeaderCitySelect> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws with this description if tv_city is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
  }

  @Override public void unbind(T target) {
    target.tvCity = null;
  }
}
