package com.midelia.lib.base.mvp;

import com.trello.rxlifecycle.android.FragmentEvent;

import rx.subjects.BehaviorSubject;

/**
 * View side of a fragment presenter. The lifecycle subject lets the presenter bind its streams to
 * the fragment's lifecycle.
 */
public interface MvpFragmentInterface {

    BehaviorSubject<FragmentEvent> getLifecycleSubject();

    void showToast(String msg);
}
