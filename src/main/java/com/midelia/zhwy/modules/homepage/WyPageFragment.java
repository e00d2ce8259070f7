/*
 * Hosts a web page in the base web view fragment. The left toolbar button posts a QR-code scan
 * event tied to this fragment's bridge web view. The right button looks up the stored user's
 * project and dials its phone number. The factories pack the URL, root view id and an optional
 * left-button flag into the arguments bundle, which onCreateView reads after the base class has
 * built the view.
 */
package com.midelia.zhwy.modules.homepage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.webapi.event.ScanQRCodeBridgeHandlerEvent;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.BaseWebViewFragment;
import com.midelia.zhwy.widget.MainToolbarView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("ValidFragment")
public class WyPageFragment extends BaseWebViewFragment implements MainToolbarView.OnLeftBtnClick, MainToolbarView.OnRightBtnClick {

    /**
     * Leaves SHOW_LEFT_BTN unset, so onCreateView's default of true keeps the left button visible.
     */
    public static WyPageFragment newInstance(String url, int rootViewId) {
        Bundle args = new Bundle();
        args.putInt("rootViewId", rootViewId);
        args.putString("url", url);
        WyPageFragment fragment = new WyPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static WyPageFragment newInstance(String url, int rootViewId, boolean showLeftBtn) {
        Bundle args = new Bundle();
        args.putInt("rootViewId", rootViewId);
        args.putString("url", url);
        args.putBoolean("SHOW_LEFT_BTN", showLeftBtn);
        WyPageFragment fragment = new WyPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The button is hidden only on an explicit false, because null arguments or a missing flag
        // fall back to true. This must run after super.onCreateView so the title view exists to
        // look up.
        if (getArguments() != null && !getArguments().getBoolean("SHOW_LEFT_BTN", true)) {
            view.findViewById(R.id.tv_title_left).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    protected void initToorbar() {
        super.initToorbar();

        // Calling super first keeps the base toolbar setup ahead of registering this fragment as
        // click handler for both buttons.
        mainToolbarView.initLeftButton(rootView, this);
        mainToolbarView.initRightButton(rootView, this);
    }

    @Override
    public void leftClick() {
        // The event carries a null first argument and the current bridge web view, so its handler
        // on the bus can reach this page.
        ScanQRCodeBridgeHandlerEvent event = new ScanQRCodeBridgeHandlerEvent(null, baseBridgeWebView);
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public void rightClick() {
        // The project id comes from the user info cached under USER_INFO. The request runs on an
        // io thread and its result is handled on the main thread. On success it opens the dialer
        // prefilled with tel: plus the project's phone; a failure response is only logged.
        String projectId = PreferencesLoader.getObject("USER_INFO", LoginUserExtVo.class).getUserHouseVo().getProjectId();
        SelrorelFactory.getPropertySingleton().getProject(projectId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataValueDataValue -> {
                    if (dataValueDataValue.isSuccess())
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataValueDataValue.getData().getTel())));
                    else LogUtils.e("", "getProject fail:" + dataValueDataValue.getDesc());
                }, Throwable::printStackTrace);
    }
}
