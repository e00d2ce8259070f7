/*
 * Connects GsSettingActivity to its layout. bind() looks up each required view by id, casts three
 * of them into the activity's view fields, and attaches click listeners on seven rows and the
 * logout button that forward to the activity's handler methods. unbind() clears only the three
 * view fields, and the listeners stay on the views. The quoted descriptions name the field or
 * method that is reported when a required view is missing or has the wrong type.
 */
package com.midelia.zhwy.modules.setting.gs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class GsSettingActivity$$ViewBinder<T extends GsSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'tvCacheSize'");
    // castView checks the found view against the field type, so changing the view type in the
    // layout fails here rather than at first use.
    target.tvCacheSize = (TextView) finder.castView(view, R.id.tv_cache_size, "field 'tvCacheSize'");
    view = finder.findRequiredView(source, R.id.updata_tip, "field 'updateTip'");
    target.updateTip = (ImageView) finder.castView(view, R.id.updata_tip, "field 'updateTip'");
    view = finder.findRequiredView(source, R.id.tv_versionCode, "field 'tvVersionCode'");
    target.tvVersionCode = (TextView) finder.castView(view, R.id.tv_versionCode, "field 'tvVersionCode'");

    view = finder.findRequiredView(source, R.id.rl_reset_psd, "method 'resetPassword'");
    // A DebouncingOnClickListener ignores clicks that arrive before its reset runs on a later
    // main-thread pass, so a fast double tap calls resetPassword() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View v
        ) {
          target.resetPassword();
        }
      }
    );

    view = finder.findRequiredView(source, R.id.rl_update, "method 'update'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View v
        ) {
          target.update();
        }
      }
    );

    view = finder.findRequiredView(source, R.id.rl_praise, "method 'praise'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View v
        ) {
          target.praise();
        }
      }
    );

    view = finder.findRequiredView(source, R.id.rl_terms, "method 'terms'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View v
        ) {
          target.terms();
        }
      }
    );

    view = finder.findRequiredView(source, R.id.rl_cache, "method 'clearCache'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View v
        ) {
          target.clearCache();
        }
      }
    );

    // The row id and handler are named for notices; the handler opens the system notification
    // settings.
    view = finder.findRequiredView(source, R.id.rl_notice, "method 'closeNotice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View v
        ) {
          target.closeNotice();
        }
      }
    );

    view = finder.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View v
        ) {
          target.logout();
        }
      }
    );
  }

  /**
   * Only fields are nulled; the views themselves, and the listeners that reference target, are
   * left as they are.
   */
  @Override public void unbind(T target) {
    target.tvCacheSize = null;
    target.updateTip = null;
    target.tvVersionCode = null;
  }
}
