/*
 * Fragment that hosts a BaseBridgeWebView whose layout resource and start URL come from its
 * arguments, or from saved state when those are missing. From onCreate to onDestroy it is
 * registered on EventBus and LoveBus and forwards their events to handlers in the page:
 * public-function data, network status and login refresh data. Each onResume asks the page to
 * refresh unless auto refresh has been turned off. The inflated root view is kept, so a repeated
 * onCreateView returns the same page instead of reloading it.
 */
package com.midelia.zhwy.modules.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.NetEvent;
import com.midelia.zhwy.event.PublicFnEvent;
import com.midelia.zhwy.event.RefreshLoginDataEvent;
import com.midelia.zhwy.modules.webapi.CommonEventHandler;
import com.midelia.zhwy.widget.MainToolbarView;
import com.squareup.otto.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Easy to be fragment which has a webView to handle.
 * <p>
 * onCreate and onSaveInstanceState keep the root layout and url
 * when the fragment is rebuilt.
 */
@SuppressLint("ValidFragment")
public class BaseWebViewFragment extends Fragment{

    /**
     * Layout resource inflated in onCreateView; it must be non-zero and contain R.id.bridgeWebView
     * for the binding to succeed.
     */
    protected int rootViewId;
    protected String url;
    protected View rootView;
    public static boolean isPersonnalInfo;
    public static final String SHOW_LEFT_BTN = "SHOW_LEFT_BTN";
    /* --------------- 可外部传入的参数，arguments 中的优先级高--------------- */
    /**
     * 必须
     */
    public static final String ROOT_VIEW_ID = "rootViewId";
    /**
     * 必须
     */
    public static final String URL = "url";

    @Bind(R.id.bridgeWebView)
    protected BaseBridgeWebView baseBridgeWebView;

    protected MainToolbarView mainToolbarView;
    /**
     * Attached in onCreateView once the web view is bound and detached in onDestroy; null if no
     * view was ever created.
     */
    private CommonEventHandler mEventHandler;

    /**
     * Empty except while onRefreshLoginData runs, so ordinary resumes send an empty string to the
     * page.
     */
    private String refreshData = "";
    private boolean isAutoRefresh = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LoveBus.getLovelySeat().register(this);
        Bundle bundle = getArguments();
        if(bundle != null){
            rootViewId = bundle.getInt(ROOT_VIEW_ID, 0);
            url = bundle.getString(URL, "");
        }
        // Saved state is read only when the layout id is still 0 or the URL is null; since
        // getString with a default returns at least "", the URL is null only when there were no
        // arguments at all.
        if((rootViewId == 0 || url == null) && savedInstanceState != null){
            rootViewId = savedInstanceState.getInt(ROOT_VIEW_ID, 0);
            url = savedInstanceState.getString(URL, "");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if(baseBridgeWebView != null){
            baseBridgeWebView.destroy();
        }
        LoveBus.getLovelySeat().unregister(this);
        // The handler is null when no view was created, hence the check.
        if (mEventHandler != null) mEventHandler.detach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ROOT_VIEW_ID, rootViewId);
        outState.putString(URL, url);
    }

    @Subscribe
    public void onPubicFunEvent(PublicFnEvent event) {
        String resultString = event.getData();
        // Events that arrive before the view is bound are dropped.
        if (baseBridgeWebView != null) {
            baseBridgeWebView.callHandler("publicFn", resultString, new CallBackFunction() {
                @Override
                public void onCallBack(final String result) {
                    LogUtils.d("tag", "===h5公共方法回调" + result);
                }
            });
        }
    }

    public void refresh() {
        LogUtils.e("BaseWebViewFragment", "refresh()");
        if (baseBridgeWebView == null) {
            LogUtils.e("", "baseBridgeWebView is null");
            return;
        }
        LogUtils.e("BaseWebViewFragment", "refersh:" + refreshData);
        // Sends refreshData to the page's refresh handler; the reply is only logged.
        baseBridgeWebView.refresh(refreshData, new CallBackFunction() {
            @Override
            public void onCallBack(String result) {
                LogUtils.e("BaseWebViewFragment", "refersh:" + result);
            }
        });
    }

    @Subscribe
    public void onNetEvent(NetEvent event) {
        LogUtils.d("tag", "========onNetEvent" + event.getData());
        int resultString = event.getData();
        if (baseBridgeWebView == null) {
            LogUtils.e("", "baseBridgeWebView is null");
            return;
        }
        // Data 1 means connected and is sent as "true"; any other value is sent as "false".
        if (resultString == 1) {
            baseBridgeWebView.changeNetWorkStatus("true");
        } else {
            baseBridgeWebView.changeNetWorkStatus("false");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //重复调用 onCreateView 时复用已有的 rootView，不重新加载
        if (rootView == null) {
            // Inflation, binding, handler attachment and toolbar setup all come before loadUrl,
            // and run once per fragment instance.
            rootView = inflater.inflate(rootViewId, container, false);
            ButterKnife.bind(BaseWebViewFragment.this, rootView);
            mEventHandler = CommonEventHandler.attach(getActivity(), baseBridgeWebView);
            initToorbar();
            baseBridgeWebView.loadUrl(url);
            baseBridgeWebView.setTag(url);
        }
        // A reused root view may still sit in its old container; it is detached first because a
        // view with a parent cannot be added to another.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("YuePageFragment", "onResume()");
        // With auto refresh on, every resume, the first one included, asks the page to refresh.
        if (isAutoRefresh()) {
            refresh();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLoginData(RefreshLoginDataEvent event) {
        // The flag persists, so an event that turns auto refresh off also stops later onResume
        // refreshes. Example: data x with auto refresh on sends x once, then refreshData goes back
        // to "" for later resumes.
        setAutoRefresh(event.isAutoRefresh());
        refreshData = event.getRefreshData();
        if (isAutoRefresh()) {
            refresh();
        }
        refreshData = "";
    }

    protected void initToorbar(){
        // Called from onCreateView after rootView is set; subclasses may override it to build a
        // different toolbar.
        this.mainToolbarView= new MainToolbarView(getContext());
        mainToolbarView.initTitle(rootView);
    }

    public boolean isAutoRefresh() {
        return isAutoRefresh;
    }

    public void setAutoRefresh(boolean isAutoRefresh) {
        this.isAutoRefresh = isAutoRefresh;
    }
}
