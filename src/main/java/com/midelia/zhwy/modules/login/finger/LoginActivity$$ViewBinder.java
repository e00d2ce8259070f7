/*
 * Looks up each login-screen view by resource id in the given source and casts it into the
 * matching field of the LoginActivity target. For six views it also attaches a debounced click
 * listener that calls the target's handler method. bind must run before any of those fields are
 * read, and unbind later nulls the ten view fields. The description strings passed to
 * findRequiredView and castView name the field or method involved, so a missing or wrongly typed
 * view fails with that member's name.
 */
package com.midelia.zhwy.modules.login.finger;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class LoginActivity$$ViewBinder<T extends com.midelia.zhwy.modules.login.finger.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each view is cast and wired before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.edit_pass, "field 'edit_pass'");
    target.edit_pass = finder.castView(view, R.id.edit_pass, "field 'edit_pass'");
    // This view backs both the img_subButton field and the submit handler, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.img_sub, "field 'img_subButton' and method 'submit'");
    target.img_subButton = finder.castView(view, R.id.img_sub, "field 'img_subButton'");
    // The anonymous listener captures the final target, so clicks keep calling the same activity
    // instance even after unbind has cleared its fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.phoneImageView, "field 'phoneImageView' and method 'phoneImageViewClick'");
    target.phoneImageView = finder.castView(view, R.id.phoneImageView, "field 'phoneImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phoneImageViewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.passWordImageView, "field 'passWordImageView' and method 'passWordImageViewClick'");
    target.passWordImageView = finder.castView(view, R.id.passWordImageView, "field 'passWordImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.passWordImageViewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'register'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    // ivWxLogin and linOther get no listener here; the activity sets their visibility itself.
    view = finder.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWxLogin'");
    target.ivWxLogin = finder.castView(view, R.id.iv_wechat_login, "field 'ivWxLogin'");
    view = finder.findRequiredView(source, R.id.lin_other, "field 'linOther'");
    target.linOther = finder.castView(view, R.id.lin_other, "field 'linOther'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'goUserAgreement'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goUserAgreement();
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_agreement, "field 'mCheckBoxAgreement'");
    target.mCheckBoxAgreement = finder.castView(view, R.id.checkbox_agreement, "field 'mCheckBoxAgreement'");
    // tv_forgot_password is looked up only for its click handler and no field holds it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "method 'forgotPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgotPassword();
      }
    });
  }

  /**
   * Clears the ten view fields set in bind; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.edit_phone = null;
    target.edit_pass = null;
    target.img_subButton = null;
    target.phoneImageView = null;
    target.passWordImageView = null;
    target.tvRegister = null;
    target.ivWxLogin = null;
    target.linOther = null;
    target.tvAgreement = null;
    target.mCheckBoxAgreement = null;
  }
}
