/*
 * Base fragment that inflates the layout from getLayoutResId without attaching it to the
 * container. It creates mPresenter in onViewCreated before calling the parent, so the presenter
 * already exists while BaseFragment's onViewCreated runs.
 */
package com.midelia.lib.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractMvpFragment<P extends AbstractMvpFragmentPresenter> extends BaseFragment {

    protected P mPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        super.onViewCreated(view, savedInstanceState);
    }


    protected abstract int getLayoutResId();

    protected abstract P createPresenter();
}
