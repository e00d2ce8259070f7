package com.midelia.lib.base.mvp;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

public abstract class AbstractMvpFragmentPresenter<V extends MvpFragmentInterface> {
    protected V mView;


    public AbstractMvpFragmentPresenter(V mView) {
        this.mView = mView;
    }

    /**
     * Convenience method that uses for binding until a specific lifecycle event happen.
     *
     * @param event The lifecycle event.
     * @param <T>   The type of the observable sequence.
     * @return The source sequence conditionally repeated to the point of emission of a specific lifecycle event.
     */
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(mView.getLifecycleSubject(), event);
    }

    /**
     * Binds the source sequence until the view's DESTROY event.
     *
     * @param <T> the value type
     * @return the source sequence transformer
     */
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }
}
