/*
 * Shows the door-opening web page: a base web-view fragment built from a URL and a root view id.
 * It redeclares the base public-function and network handlers so the bus delivers those events to
 * it.
 */
package com.midelia.zhwy.modules.homepage;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.midelia.zhwy.event.NetEvent;
import com.midelia.zhwy.event.PublicFnEvent;
import com.midelia.zhwy.modules.common.BaseWebViewFragment;
import com.squareup.otto.Subscribe;

/**
 * 我要开门
 */

@SuppressLint("ValidFragment")
public class OpenDoorFragment extends BaseWebViewFragment {

    /**
     * Packs the URL and root view id into the arguments bundle under the keys url and rootViewId.
     */
    public static OpenDoorFragment newInstance(String url, int rootViewId) {

        Bundle bundle = new Bundle();
        bundle.putInt("rootViewId", rootViewId);
        bundle.putString("url", url);
        OpenDoorFragment fragment = new OpenDoorFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /** Otto finds only the handlers a class declares itself, so the page's bus handlers stand here too. */
    @Subscribe
    @Override
    public void onPubicFunEvent(PublicFnEvent event) {
        super.onPubicFunEvent(event);
    }

    @Subscribe
    @Override
    public void onNetEvent(NetEvent event) {
        super.onNetEvent(event);
    }
}
