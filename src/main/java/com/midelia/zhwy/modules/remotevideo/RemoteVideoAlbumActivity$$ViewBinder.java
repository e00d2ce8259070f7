/*
 * Butter Knife's generated binder for the album screen: bind looks up four required views by id in
 * the given source and casts each into the matching field of the target activity, and unbind
 * clears those same fields again. ButterKnife.bind on the activity runs bind, and unbind drops the
 * view references.
 */
package com.midelia.zhwy.modules.remotevideo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midelia.base.widget.BackTitleBar;
import com.midelia.zhwy.R;

// Generated code from Butter Knife. Do not modify!
public class RemoteVideoAlbumActivity$$ViewBinder<T extends RemoteVideoAlbumActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through findRequiredView, so a layout without one of these ids makes binding
   * fail instead of leaving the field null; castView then assigns it to the declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.showfile_recyclerview1, "field 'mShowfileRecyclerview1'");
    target.mShowfileRecyclerview1 = finder.castView(view, R.id.showfile_recyclerview1, "field 'mShowfileRecyclerview1'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'mIvNodata'");
    target.mIvNodata = finder.castView(view, R.id.iv_nodata, "field 'mIvNodata'");
    view = finder.findRequiredView(source, R.id.tv_nodataTip, "field 'mTvNodataTip'");
    target.mTvNodataTip = finder.castView(view, R.id.tv_nodataTip, "field 'mTvNodataTip'");
    view = finder.findRequiredView(source, R.id.backTitleBar, "field 'backTitleBar'");
    target.backTitleBar = finder.castView(view, R.id.backTitleBar, "field 'backTitleBar'");
  }

  /**
   * Clears exactly the four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mShowfileRecyclerview1 = null;
    target.mIvNodata = null;
    target.mTvNodataTip = null;
    target.backTitleBar = null;
  }
}
