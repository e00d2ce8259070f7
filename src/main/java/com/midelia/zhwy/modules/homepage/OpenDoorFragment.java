package com.midelia.zhwy.modules.homepage;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.midelia.zhwy.modules.common.BaseWebViewFragment;

/**
 * 我要开门
 */

@SuppressLint("ValidFragment")
public class OpenDoorFragment extends BaseWebViewFragment {

    /**
     * Creates the fragment with its page URL and root view id stored in the arguments under "url"
     * and "rootViewId".
     */
    public static OpenDoorFragment newInstance(String url, int rootViewId) {

        Bundle bundle = new Bundle();
        bundle.putInt("rootViewId", rootViewId);
        bundle.putString("url", url);
        OpenDoorFragment fragment = new OpenDoorFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

}
