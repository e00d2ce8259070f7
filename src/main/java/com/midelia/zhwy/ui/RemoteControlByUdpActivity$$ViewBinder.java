/*
 * Binds fourteen views of the remote-control layout into the UDP activity's fields. Nine of them,
 * the scan button, the five direction and OK pads, and the menu, home and back buttons, are routed
 * to the activity's single onClick method. Every view is required: a missing id or a mismatched
 * view type stops binding with an exception naming the field. unbind nulls the fields again but
 * leaves the click listeners attached to the views.
 */
package com.midelia.zhwy.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class RemoteControlByUdpActivity$$ViewBinder<T extends RemoteControlByUdpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The description names both the field and the method, so a missing view reports each use of
    // it.
    view = finder.findRequiredView(source, R.id.btn_scan, "field 'mBtnScan' and method 'onClick'");
    target.mBtnScan = finder.castView(view, R.id.btn_scan, "field 'mBtnScan'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread post. A second tap on any of these buttons before then is dropped
    // instead of sending a duplicate key.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // castView converts to ImageButton here to match the field; the layout's view type and the
    // field type must agree or binding fails.
    view = finder.findRequiredView(source, R.id.iv_ok, "field 'mIvOk' and method 'onClick'");
    target.mIvOk = finder.castView(view, R.id.iv_ok, "field 'mIvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_down, "field 'mIvDown' and method 'onClick'");
    target.mIvDown = finder.castView(view, R.id.iv_down, "field 'mIvDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_up, "field 'mIvUp' and method 'onClick'");
    target.mIvUp = finder.castView(view, R.id.iv_up, "field 'mIvUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The three container layouts are bound as fields only; they get no click listener.
    view = finder.findRequiredView(source, R.id.keycontrol_panel, "field 'mKeycontrolPanel'");
    target.mKeycontrolPanel = finder.castView(view, R.id.keycontrol_panel, "field 'mKeycontrolPanel'");
    view = finder.findRequiredView(source, R.id.remoteControl, "field 'mRemoteControl'");
    target.mRemoteControl = finder.castView(view, R.id.remoteControl, "field 'mRemoteControl'");
    view = finder.findRequiredView(source, R.id.key_mouse_layout, "field 'mKeyMouseLayout'");
    target.mKeyMouseLayout = finder.castView(view, R.id.key_mouse_layout, "field 'mKeyMouseLayout'");
    view = finder.findRequiredView(source, R.id.menu_btn, "field 'mMenuBtn' and method 'onClick'");
    target.mMenuBtn = finder.castView(view, R.id.menu_btn, "field 'mMenuBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.home_btn, "field 'mHomeBtn' and method 'onClick'");
    target.mHomeBtn = finder.castView(view, R.id.home_btn, "field 'mHomeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = finder.castView(view, R.id.back_btn, "field 'mBackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners still capture the target until the views
   * themselves are discarded.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mBtnScan = null;
    target.mToolbar = null;
    target.mIvOk = null;
    target.mIvDown = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mIvUp = null;
    target.mKeycontrolPanel = null;
    target.mRemoteControl = null;
    target.mKeyMouseLayout = null;
    target.mMenuBtn = null;
    target.mHomeBtn = null;
    target.mBackBtn = null;
  }
}
