package com.midelia.lib.base.mvp;

import com.trello.rxlifecycle.android.ActivityEvent;

import rx.subjects.BehaviorSubject;

/**
 * View side of an activity presenter. The lifecycle subject lets the presenter bind its streams to
 * the activity's lifecycle.
 */
public interface MvpActivityInterface extends MvpViewInterface {

    BehaviorSubject<ActivityEvent> getLifecycleSubject();
}
