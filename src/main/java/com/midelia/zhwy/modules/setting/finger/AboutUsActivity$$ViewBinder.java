/*
 * Wires AboutUsActivity's three annotated fields to views found in source by id, and clears them
 * again on unbind. findRequiredView fails with the quoted field description if a view is missing,
 * and castView fails if the view is not of the field's type, so layout ids and field types must
 * stay in step with the activity.
 */
package com.midelia.zhwy.modules.setting.finger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midelia.base.widget.BackTitleBar;
import com.midelia.zhwy.R;

public class AboutUsActivity$$ViewBinder<T extends com.midelia.zhwy.modules.setting.finger.AboutUsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.mIvLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'"), R.id.iv_logo, "field 'mIvLogo'");
        target.backTitleBar = (BackTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.backTitleBar, "field 'backTitleBar'"), R.id.backTitleBar, "field 'backTitleBar'");
    }

    @Override
    public void unbind(T target) {

        target.tv_name = null;
        target.mIvLogo = null;
        target.backTitleBar = null;
    }
}
