/*
 * Shows a non-cancelable update dialog that displays a message and a progress bar that callers can
 * advance during a download.
 */
package com.midelia.base.update;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midelia.base.R;
import com.midelia.base.widget.AbstractBaseDialogFragment;

public class AutoUpdateDialogFragment extends AbstractBaseDialogFragment {
    private static final String EXTRA_CONTEXT_TEXT = "extra_context_text";

    private TextView mTvContentText;
    private ProgressBar mProgressBar;

    /**
     * Creates the fragment and shows it immediately, using the content text as the fragment tag;
     * the returned instance is what callers use for setProgress.
     */
    public static AutoUpdateDialogFragment newInstance(FragmentManager manager, String contentText) {
        Bundle args = new Bundle();
        args.putString(EXTRA_CONTEXT_TEXT, contentText);
        AutoUpdateDialogFragment fragment = new AutoUpdateDialogFragment();
        fragment.setArguments(args);
        fragment.show(manager, contentText);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.module_base_update_dialog_auto_update;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvContentText = (TextView) view.findViewById(R.id.tv_content);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        if (getArguments() != null) {
            mTvContentText.setText(getArguments().getString(EXTRA_CONTEXT_TEXT));
        }
        // Because cancelable is false, back presses and outside taps do not dismiss it; only code
        // can close it.
        setCancelable(false);
    }

    /**
     * Calls made before onViewCreated are dropped silently, since the bar does not exist yet.
     */
    public void setProgress(int progress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
    }
}
