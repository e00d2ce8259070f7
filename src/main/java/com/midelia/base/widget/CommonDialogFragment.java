package com.midelia.base.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import rx.Observable;
import rx.subjects.AsyncSubject;

/**
 * Confirm dialog with a title and a message. newInstance shows it at once and returns the answer:
 * true for 确定, false for 取消 or back.
 */
public class CommonDialogFragment extends DialogFragment {
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_CONTENT = "extra_content";

    /**
     * Holds the answer until someone subscribes, since callers may subscribe on another thread.
     */
    private final AsyncSubject<Boolean> mResult = AsyncSubject.create();

    public static Observable<Boolean> newInstance(FragmentManager manager, String title, String content) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_CONTENT, content);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(args);
        fragment.setRetainInstance(true);
        fragment.show(manager, title);
        return fragment.mResult;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(EXTRA_TITLE))
                .setMessage(args.getString(EXTRA_CONTENT))
                .setPositiveButton("确定", (dialog, which) -> answer(true))
                .setNegativeButton("取消", (dialog, which) -> answer(false))
                .create();
    }

    @Override
    public void onDestroyView() {
        // Keep the retained dialog from dismissing the fragment when its view goes away on rotation.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Dismissed without a button (back, outside touch, activity gone) counts as 取消.
        answer(false);
        super.onDestroy();
    }

    private void answer(boolean ok) {
        if (!mResult.hasCompleted()) {
            mResult.onNext(ok);
            mResult.onCompleted();
        }
    }
}
