/*
 * Overrides only isNeedLogin from the base presenter and keeps the terms activity in a final
 * field.
 */
package com.midelia.zhwy.modules.setting.gs.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.setting.gs.GsTermsActivitiy;

/**
 * 使用条款：注册时也能打开，不需要登录
 */
public class GsTermPresenterIml extends BasePresenterImpl {

    private final GsTermsActivitiy mView;

    public GsTermPresenterIml(GsTermsActivitiy view) {
        this.mView = view;
    }

    @Override
    public boolean isNeedLogin() {
        return false;
    }
}
