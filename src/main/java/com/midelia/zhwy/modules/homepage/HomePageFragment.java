/*
 * Shows the home web page with an offline banner, a draggable floating button and toolbar actions
 * on top of the shared web-view page. At creation it reads the stored user's house to set
 * hasProporty and currentProjectName. When the view is built it binds the banner and button, can
 * hide the left toolbar button, and shows the banner based on current connectivity. After that,
 * Otto bus events drive the page: network events toggle the banner, float events toggle the
 * button, and device-control results are sent into the page through the JS bridge handler named
 * changeDeviceStatus.
 */
package com.midelia.zhwy.modules.homepage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.selrorel.lib.webapi.event.ScanQRCodeBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.ShowFloatHandlerEvent;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.DeviceControlResultEvent;
import com.midelia.zhwy.event.NetEvent;
import com.midelia.zhwy.event.PublicFnEvent;
import com.midelia.zhwy.modules.common.BaseWebViewFragment;
import com.midelia.zhwy.modules.speech.SpeechDetailsActivity;
import com.midelia.zhwy.util.NetworkUtils;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.widget.DragFloatActionButton;
import com.midelia.zhwy.widget.MainToolbarView;
import com.squareup.otto.Subscribe;

import java.util.List;

@SuppressLint("ValidFragment")
public class HomePageFragment extends BaseWebViewFragment implements MainToolbarView.OnLeftBtnClick, MainToolbarView.OnRightBtnClick {

    private static final String TAG = "HomePageFragment";
    DragFloatActionButton mFab;
    private String currentProjectName;
    LinearLayout tv;
    private boolean hasProporty = false;


    /**
     * Packs the URL and root view id into the arguments and leaves SHOW_LEFT_BTN absent, so the
     * left toolbar button stays visible because the read in onCreateView defaults to true.
     */
    public static HomePageFragment newInstance(String url, int rootViewId) {

        Bundle bundle = new Bundle();
        bundle.putInt("rootViewId", rootViewId);
        bundle.putString("url", url);
        HomePageFragment locateServiceFragment = new HomePageFragment();
        locateServiceFragment.setArguments(bundle);

        return locateServiceFragment;
    }

    /**
     * Same as the two-argument factory, but also stores showLeftBtn; passing false hides the left
     * toolbar button when the view is created.
     */
    public static HomePageFragment newInstance(String url, int rootViewId, boolean showLeftBtn) {

        Bundle bundle = new Bundle();
        bundle.putInt("rootViewId", rootViewId);
        bundle.putString("url", url);
        bundle.putBoolean("SHOW_LEFT_BTN", showLeftBtn);
        HomePageFragment locateServiceFragment = new HomePageFragment();
        locateServiceFragment.setArguments(bundle);

        return locateServiceFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the stored user before any view exists, so the house fields are set by the time
        // onCreateView runs.
        iniData();
    }


    /** Otto finds only the handlers a class declares itself, so the base page's publicFn handler stands here too. */
    @Subscribe
    @Override
    public void onPubicFunEvent(PublicFnEvent event) {
        super.onPubicFunEvent(event);
    }

    /**
     * Replaces the base handler without calling it: data 1 hides the offline banner, and any other
     * value shows it.
     */
    @Subscribe
    @Override
    public void onNetEvent(NetEvent event) {
        LogUtils.d("tag", "========onNetEvent" + event.getData());
        if (event.getData() == 1) {
            tv.setVisibility(View.GONE);

        } else {
            tv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only the exact strings "true" and "false" change the button; anything else, including empty
     * or null data, is logged and leaves the button as it was.
     */
    @Subscribe
    public void showFloatingEvent(ShowFloatHandlerEvent event) {
        String data = event.getData();
        if (TextUtils.isEmpty(data)) {
            LogUtils.d(TAG, "showFloatingEvent: null");
        }
        LogUtils.d(TAG, "showFloatingEvent: " + data);
        if ("true".equals(data)) {
            mFab.setVisibility(View.VISIBLE);
        } else if ("false".equals(data)) {
            mFab.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onDeviceControlResultEvent(DeviceControlResultEvent event) {
        String data = event.getData();
        // Sends the control result string unchanged to the page's changeDeviceStatus handler; with
        // no bridge web view the event is dropped, and the page's reply is only logged.
        if (baseBridgeWebView != null) {
            baseBridgeWebView.callHandler("changeDeviceStatus", data, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.d("tag", "===控制设备状态反馈h5回调" + data);
                }
            });
        }
    }

    /**
     * A stored house sets hasProporty and keeps its project name; with no house, both fields keep
     * their defaults, false and null.
     */
    private void iniData() {

        UserHouseVo userHouseVo = PreferencesProvider.getUserInfo().getUserHouseVo();
        if (userHouseVo != null) {
            hasProporty = true;
            currentProjectName = userHouseVo.getProjectName();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        // Both views are looked up by id in the base page's layout; the handlers and listeners
        // below use them directly.
        tv = (LinearLayout) view.findViewById(R.id.tv_show);
        mFab = (DragFloatActionButton) view.findViewById(R.id.fab);
        // With no arguments or no SHOW_LEFT_BTN key the button stays; only an explicit false hides
        // it.
        if (getArguments() != null && !getArguments().getBoolean("SHOW_LEFT_BTN", true)) {
            view.findViewById(R.id.tv_title_left).setVisibility(View.GONE);
        }

        initMsgTipListener();
        initFabListener();
        // Sets the banner once from the current connection; later changes arrive through
        // onNetEvent.
        if (NetworkUtils.isConnectInternet(getActivity())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
        return view;


    }

    private void initFabListener() {
        mFab.setOnClickListener(view -> {
            SpeechDetailsActivity.open(getActivity());
            LogUtils.d(TAG, "initFabListener: ");
        });
    }

    /**
     * Runs the base toolbar setup first, then registers this fragment on the root view as the
     * listener for both toolbar buttons.
     */
    @Override
    protected void initToorbar() {
        super.initToorbar();
        mainToolbarView.initLeftButton(rootView, this);
        mainToolbarView.initRightButton(rootView, this);
    }

    @Override
    public void rightClick() {
    }

    @Override
    public void leftClick() {
        // Posts a scan request on the shared bus with no callback and this page's web view,
        // leaving the scan to whichever subscriber handles that event.
        ScanQRCodeBridgeHandlerEvent postModel = new ScanQRCodeBridgeHandlerEvent(null, baseBridgeWebView);
        LoveBus.getLovelySeat().post(postModel);


    }


    private void initMsgTipListener() {

        updateUnreadCount();
    }


    /**
     * Returns true when the stored login's auth modules contain "property"; a missing login record
     * gives false. The loop continues after a match, so one match and several give the same
     * result.
     */
    private boolean isHasProperty() {
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        CustLoginVo custLoginVo = userInfo.getCustLoginVo();

        if (custLoginVo == null) {
            return false;
        }
        List<String> authModules = userInfo.getCustLoginVo().getAuthModules();

        boolean flag = false;
        for (int i = 0; i < authModules.size(); i++) {
            if (authModules.get(i).equals("property")) {
                flag = true;
            }
        }
        return flag;
    }

    private void updateUnreadCount() {


    }
}
