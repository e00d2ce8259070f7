/*
 * A plain web-view page: newInstance stores the URL and root view id in its arguments, and because
 * it declares no @Subscribe methods, Otto delivers no bus events to it.
 */
package com.midelia.zhwy.modules.homepage;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.midelia.zhwy.modules.common.BaseWebViewFragment;

@SuppressLint("ValidFragment")
public class WithSomeServicePageFragment extends BaseWebViewFragment {
    public static WithSomeServicePageFragment newInstance(String url, int rootViewId) {

        Bundle bundle = new Bundle();
        bundle.putInt("rootViewId", rootViewId);
        bundle.putString("url", url);
        WithSomeServicePageFragment fragment = new WithSomeServicePageFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


}
