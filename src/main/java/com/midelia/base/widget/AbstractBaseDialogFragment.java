/*
 * Dialog fragment base whose content view is the layout a subclass names in getLayoutRes;
 * subclasses look up their views once onViewCreated runs.
 */
package com.midelia.base.widget;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 对话框基类：子类给出布局，视图在 onViewCreated 里取
 */
public abstract class AbstractBaseDialogFragment extends DialogFragment {

    @LayoutRes
    public abstract int getLayoutRes();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutRes(), container, false);
    }
}
