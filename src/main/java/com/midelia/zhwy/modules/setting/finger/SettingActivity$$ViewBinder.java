/*
 * Connects the settings screen's views to SettingActivity. bind finds each view by id in source
 * through the Finder and stores it in a field, casting it when the field type is narrower than
 * View. It also attaches click listeners that call the matching activity methods. unbind clears
 * the stored field references afterwards.
 */
package com.midelia.zhwy.modules.setting.finger;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every id bound here must exist in the inflated view tree.
    view = finder.findRequiredView(source, R.id.tv_versionCode, "field 'tvVersionCode'");
    target.tvVersionCode = finder.castView(view, R.id.tv_versionCode, "field 'tvVersionCode'");
    view = finder.findRequiredView(source, R.id.updata_tip, "field 'updataTip'");
    target.updataTip = finder.castView(view, R.id.updata_tip, "field 'updataTip'");
    view = finder.findRequiredView(source, R.id.newVersionTextView, "field 'newVersionTextView'");
    target.newVersionTextView = finder.castView(view, R.id.newVersionTextView, "field 'newVersionTextView'");
    view = finder.findRequiredView(source, R.id.sizeTextView, "field 'sizeTextView'");
    target.sizeTextView = finder.castView(view, R.id.sizeTextView, "field 'sizeTextView'");
    // changeArea and feedbackArea are declared as plain View, so they are assigned without
    // castView.
    view = finder.findRequiredView(source, R.id.change_area, "field 'changeArea'");
    target.changeArea = view;
    // This one view both fills the rlChangeArea field and receives the changeArea click handler,
    // hence the combined description.
    view = finder.findRequiredView(source, R.id.rl_change_area, "field 'rlChangeArea' and method 'changeArea'");
    target.rlChangeArea = finder.castView(view, R.id.rl_change_area, "field 'rlChangeArea'");
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.changeArea();
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_area, "field 'feedbackArea'");
    target.feedbackArea = view;
    // From here on the rows are looked up only to attach listeners; no field keeps them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_newMessage, "method 'newMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.newMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_us, "method 'aboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.aboutUs();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change_password, "method 'changePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.changePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "method 'feedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.feedback();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exit, "method 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_versionCode, "method 'ppdateVersionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.ppdateVersionClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clean_cach, "method 'cleanCach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.cleanCach();
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners stay on the views, and those views
   * go away together with the activity's view tree.
   */
  @Override public void unbind(T target) {
    target.tvVersionCode = null;
    target.updataTip = null;
    target.newVersionTextView = null;
    target.sizeTextView = null;
    target.changeArea = null;
    target.rlChangeArea = null;
    target.feedbackArea = null;
  }
}
