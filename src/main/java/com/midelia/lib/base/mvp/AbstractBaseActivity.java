/*
 * Lifecycle events go into one BehaviorSubject: create, start and resume are sent after the super
 * call, and pause, stop and destroy before it, so bound streams end before the activity tears down
 * that state. bindUntilEvent and bindToLifecycle build RxLifecycle transformers from this subject.
 * The loading dialog is created on the first showLoading, reused afterwards, and dismissed in
 * onDestroy.
 */
package com.midelia.lib.base.mvp;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.midelia.lib.base.R;
import com.midelia.lib.base.utils.ToastUtil;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import rx.subjects.BehaviorSubject;

/**
 * Base of every screen: publishes its lifecycle for RxLifecycle and shows a loading dialog on
 * request (the REST layer and the web view call showLoading/cancelLoading on the current activity).
 */
public abstract class AbstractBaseActivity extends AppCompatActivity implements MvpActivityInterface {

    /**
     * BehaviorSubject replays the latest event to each new subscriber, which bindToLifecycle needs
     * in order to pick the matching end event.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    /**
     * Null until the first showLoading; that one instance serves all later calls.
     */
    private Dialog mLoadingDialog;

    @Override
    public BehaviorSubject<ActivityEvent> getLifecycleSubject() {
        return mLifecycleSubject;
    }

    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    /**
     * Ends the stream at the event opposite to the current one (e.g. subscribed in onResume, ended
     * in onPause).
     */
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(mLifecycleSubject);
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(ActivityEvent.START);
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @CallSuper
    @Override
    protected void onPause() {
        mLifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    protected void onStop() {
        mLifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Dismissed before super.onDestroy so the dialog's window is closed while the activity
        // still exists.
        cancelLoading();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Showing a dialog on a finishing activity's window can fail, so the request is dropped.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.dialog);
            mLoadingDialog.setContentView(R.layout.dialog_loading);
            // Not cancelable, so back cannot close it; only cancelLoading or onDestroy does.
            mLoadingDialog.setCancelable(false);
        }
        // Calls are not counted: several showLoading calls show one dialog, and one cancelLoading
        // closes it.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void cancelLoading() {
        // Does nothing if no dialog was ever created or it is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
