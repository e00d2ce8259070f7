/*
 * Shows a web page in the base web view fragment and adds a draggable floating button that opens
 * the speech details screen, visible only when the factory asked for it.
 */
package com.midelia.zhwy.modules.homepage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.BaseWebViewFragment;
import com.midelia.zhwy.modules.speech.SpeechDetailsActivity;
import com.midelia.zhwy.widget.DragFloatActionButton;

@SuppressLint("ValidFragment")
public class YuePageFragment extends BaseWebViewFragment {

    /**
     * Looked up from the view created by the base class, so it is null until onViewCreated runs.
     */
    private DragFloatActionButton mDragFloatActionButton;

    private static final String EXTRA_SHOW_ACTION_BUTTON = "extra_show_action_button";

    public static YuePageFragment newInstance(String url, int rootViewId, boolean showActionButton) {
        Bundle args = new Bundle();
        args.putInt("rootViewId", rootViewId);
        args.putString("url", url);
        args.putBoolean(EXTRA_SHOW_ACTION_BUTTON, showActionButton);
        YuePageFragment fragment = new YuePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDragFloatActionButton = view.findViewById(R.id.fab);
        // The flag defaults to false, so null arguments or a missing key hide the button.
        // Visibility is set in both branches rather than left to the layout's default.
        if (getArguments() == null || !getArguments().getBoolean(EXTRA_SHOW_ACTION_BUTTON)) {
            mDragFloatActionButton.setVisibility(View.GONE);
        } else {
            mDragFloatActionButton.setVisibility(View.VISIBLE);
        }

        // The listener is attached even while the button is hidden, and getActivity() is passed as
        // the host for the speech screen.
        mDragFloatActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeechDetailsActivity.open(getActivity());
            }
        });
    }
}
