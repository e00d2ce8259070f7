/*
 * Connects SocketConfigWiFiOneAct's views to its fields when ButterKnife.bind(this) runs, and
 * nulls them in unbind. Each view is looked up by id and cast to its field's type, so bind throws
 * if the layout lacks one of these ids or holds a view of another type there. The next button's
 * listener calls onClick, which starts the second setup screen.
 */
package com.midelia.zhwy.modules.config.wificonfig;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class SocketConfigWiFiOneAct$$ViewBinder<T extends SocketConfigWiFiOneAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'");
    target.mVBarpadding = finder.castView(view, R.id.v_barpadding, "field 'mVBarpadding'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'mImageView2'");
    target.mImageView2 = finder.castView(view, R.id.imageView2, "field 'mImageView2'");
    view = finder.findRequiredView(source, R.id.btn_next_one, "field 'mBtnNextOne' and method 'onClick'");
    target.mBtnNextOne = finder.castView(view, R.id.btn_next_one, "field 'mBtnNextOne'");
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap starts SocketConfigWiFiTwoAct once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_socket_config_one, "field 'mLlSocketConfigOne'");
    target.mLlSocketConfigOne = finder.castView(view, R.id.ll_socket_config_one, "field 'mLlSocketConfigOne'");
  }

  @Override
  public void unbind(T target) {
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mImageView2 = null;
    target.mBtnNextOne = null;
    target.mLlSocketConfigOne = null;
  }
}
