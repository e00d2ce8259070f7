/*
 * Fills LauncherActivity's mIvLauncher from the R.id.iv_launcher view when bound and sets it back
 * to null on unbind. The view is looked up as required, so binding fails if the layout lacks it.
 */
package com.midelia.zhwy;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class LauncherActivity$$ViewBinder<T extends LauncherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_launcher, "field 'mIvLauncher'");
    target.mIvLauncher = (ImageView) finder.castView(view, R.id.iv_launcher, "field 'mIvLauncher'");
  }

  @Override
  public void unbind(T target) {
    target.mIvLauncher = null;
  }
}
