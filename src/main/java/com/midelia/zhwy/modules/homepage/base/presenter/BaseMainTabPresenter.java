/*
 * Holds a complete-refresh flag for subclasses. When a new intent carries "from" equal to
 * "refresh", it raises the flag, rebuilds the tabs through refreshTabFragments, then lowers it.
 * Code reached during that rebuild, such as the title update in MainTabActivityPresenterImpl, can
 * tell a forced rebuild from a normal one.
 */
package com.midelia.zhwy.modules.homepage.base.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;

public abstract class BaseMainTabPresenter extends BasePresenterImpl implements IMainTabActivityPresenter {
    private boolean isCompleteRefresh = false;//是否需要彻底刷新首页和小区名称


    public boolean isCompleteRefresh() {
        return isCompleteRefresh;
    }

    /**
     * The parameter is a boxed Boolean, so passing null throws NullPointerException on unboxing.
     */
    public void setCompleteRefresh(Boolean completeRefresh) {
        isCompleteRefresh = completeRefresh;
    }

    @Override
    public void onNewInstance(Intent intent) {
        if (intent != null) {
            String from = intent.getStringExtra("from");
            if (!TextUtils.isEmpty(from) && from.equals("refresh")) {
                //彻底刷新首页和小区名称
                setCompleteRefresh(true);
                refreshTabFragments();
                setCompleteRefresh(false);
            }
        }
    }
}
