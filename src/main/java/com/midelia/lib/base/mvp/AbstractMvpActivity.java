/*
 * Base activity that builds mPresenter through createPresenter right after the parent onCreate.
 * Subclasses can therefore use mPresenter in their own onCreate once super returns.
 */
package com.midelia.lib.base.mvp;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

/**
 * 处理presenter和view之间的调度。
 */

public abstract class AbstractMvpActivity<P extends AbstractMvpActivityPresenter> extends AbstractBaseActivity {

    protected P mPresenter;

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    protected abstract P createPresenter();
}
