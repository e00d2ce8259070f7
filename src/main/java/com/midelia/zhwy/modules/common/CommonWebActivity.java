/*
 * Hosts a bridge web view that loads a URL taken from the starting intent and relays app events
 * into the page. onCreate binds the views, registers the web view on the LoveBus seat and attaches
 * a CommonEventHandler, then reads the extras and loads the page; onDestroy undoes these steps.
 * The @Subscribe methods pass device, registration, network and floating-button events either to
 * named page handlers through callHandler or to the activity's own views. The speech observer and
 * the pay-result callback also reach back into the page. The event paths share state such as
 * isIntranet, isRestore and the saved callback with its chargeid.
 */
package com.midelia.zhwy.modules.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.pay.observable.PayObservableInterface;
import com.selrorel.lib.pay.observable.PayResultInterface;
import com.selrorel.lib.webapi.event.ShowFloatHandlerEvent;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.speech.observer.ISpeechObserver;
import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.DeviceControlResultEvent;
import com.midelia.zhwy.event.DeviceStateEvent;
import com.midelia.zhwy.event.IntranetControlEvent;
import com.midelia.zhwy.event.NetEvent;
import com.midelia.zhwy.event.PublicFnEvent;
import com.midelia.zhwy.event.SendMsgH5;
import com.midelia.zhwy.modules.speech.SpeechDetailsActivity;
import com.midelia.zhwy.modules.webapi.CommonEventHandler;
import com.midelia.zhwy.util.ActionHelper;
import com.midelia.zhwy.util.AndroidBug5497Workaround;
import com.midelia.zhwy.widget.DragFloatActionButton;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CommonWebActivity extends ToolbarActivity implements ISpeechObserver, PayObservableInterface {
    public static final String TAG = "CommonWebActivity";
    @Bind(R.id.fab)
    DragFloatActionButton mFab;
    protected String title;
    protected String url;
    /**
     * Set by IntranetControlEvent; while it is true, onEventDeviceState drops device-state events
     * instead of passing them to the page.
     */
    private boolean isIntranet = false;//默认非内网
    protected String type;
    @Bind(R.id.webview_custom)
    BaseBridgeWebView baseBridgeWebView;

    protected String action;
    private ImageView iv;
    private String color;

    /**
     * Page callback saved by setLastFunction together with chargeid; updatePayResult answers it
     * with the response code followed by the charge id.
     */
    protected CallBackFunction lastFunction;
    protected String chargeid;
    /**
     * 是否是onRestoreInstanceState返回的本类
     */
    private boolean isRestore;
    /**
     * Attached in onCreate to this activity and its web view, and detached in onDestroy.
     */
    private CommonEventHandler mEventHandler;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_common_web;
    }

    /**
     * Puts only the url and title extras on the intent, so action and type stay null and init
     * leaves the app bar visible.
     */
    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for speech events so that update is called; the matching detach is in
        // onDestroy.
        SpeechSubject.getInstance().attach(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The web view itself, not the activity, is registered on the LoveBus seat, and onDestroy
        // unregisters it.
        LoveBus.getLovelySeat().register(baseBridgeWebView);
        // Created before getExtra and init, so the handler is in place before the first page load.
        mEventHandler = CommonEventHandler.attach(this, baseBridgeWebView);
        AndroidBug5497Workaround.assistActivity(this, true);
        mFab.setVisibility(View.GONE);

        // getExtra must run before init, because init reads type, action and url from the fields
        // that getExtra fills.
        getExtra();
        init();
        // A non-empty title extra overrides the title that init derived from the action; the
        // "个人资料" title also sets a static flag on BaseWebViewFragment.
        if (title != null && title.length() > 0) {
            setTitle(title);
            if ("个人资料".equals(title)) {
                BaseWebViewFragment.isPersonnalInfo = true;
            }
        }
    }

    private void init() {
        // Example: type "noTitle" hides the app bar, while null or any other value shows it; an
        // action of ONE_KEY_HELP or ABNORMAL_REMIND then hides it again, whatever the type.
        if (type == null) {
            mAppBar.setVisibility(View.VISIBLE);
        } else if ("noTitle".equals(type)) {
            mAppBar.setVisibility(View.GONE);
        } else {
            mAppBar.setVisibility(View.VISIBLE);
        }
        if (action != null) {
            if (action.equals("ONE_KEY_HELP") || action.equals("ABNORMAL_REMIND")) {
                mAppBar.setVisibility(View.GONE);
            }
            // The title comes from ActionHelper for the given action; onCreate may still replace
            // it with the title extra.
            setTitle(ActionHelper.WebTitle(action));
        }
        WebSettings webSettings = baseBridgeWebView.getSettings();
        // A wide viewport plus overview mode lay the page out at its declared width and zoom it
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        initWebView(url);
    }

    private void getExtra() {
        Intent intent = getIntent();
        action = intent.getStringExtra("action");
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
    }

    @SuppressLint("JavascriptInterface")
    public void initWebView(String url) {
        // Called from init with the url extra; the same URL is logged after loading starts.
        baseBridgeWebView.loadUrl(url);
        LogUtils.i("webviewUrl", url);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Speech and bus registrations and the event handler are released before super.onDestroy,
        // and the web view is destroyed last.
        SpeechSubject.getInstance().detach(this);
        LoveBus.getLovelySeat().unregister(baseBridgeWebView);
        mEventHandler.detach();
        super.onDestroy();
        baseBridgeWebView.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's history; only when the web view has no history left does the
        // activity close.
        if (baseBridgeWebView.canGoBack()) {
            baseBridgeWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the URL from getOriginUrl under the same "url" key that onRestoreInstanceState
        // reads back.
        outState.putString("url", baseBridgeWebView.getOriginUrl());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.e(TAG, "URL==" + savedInstanceState.getString("url"));

        // Reloads the saved URL; the isRestore flag set next is what onActivityResult reads.
        baseBridgeWebView.loadUrl(savedInstanceState.getString("url"));
        isRestore = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a restore, onRestoreInstanceState reloads the page, so the pictures wait 5000 ms
        // for it. isRestore is cleared by the first result, so later ones go out at once.
        //页面恢复后延迟传值
        CommonEventHandler.handBackPhotos(requestCode, resultCode, data, baseBridgeWebView, isRestore ? 5000 : 0);
        isRestore = false;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    /**
     * Saves the page callback and charge id for updatePayResult; a later call replaces the earlier
     * pair.
     */
    public void setLastFunction(CallBackFunction function, String chargeid) {
        this.lastFunction = function;
        this.chargeid = chargeid;
    }

    public CallBackFunction getLastFunction() {
        return this.lastFunction;
    }

    @Subscribe
    public void onPubicFunEvent(PublicFnEvent event) {
        String data = event.getData();
        // Each bridge event follows the same pattern: take the event's string, pass it to a named
        // page handler, and only log the page's reply.
        if (baseBridgeWebView != null) {
            baseBridgeWebView.callHandler("publicFn", data, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.d("tag", "===h5公共方法回调" + data);
                }
            });
        }
    }

    @Subscribe
    public void onDeviceControlResultEvent(DeviceControlResultEvent event) {
        String data = event.getData();
        if (baseBridgeWebView != null) {
            baseBridgeWebView.callHandler("changeDeviceStatus", data, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.d("tag", "===控制设备状态反馈h5回调" + data);
                }
            });
        }
    }

    @Subscribe
    public void onEventDeviceState(DeviceStateEvent event) {
        String data = event.getData();
        // Checked before the null check, so in intranet mode the event is dropped whether or not
        // the web view exists.
        if (isIntranet) return;
        if (baseBridgeWebView != null) {
            baseBridgeWebView.callHandler("deviceState", data, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.d("tag", "=== 盒子usb状态异常h5回调" + data);
                }
            });
        }
    }

    @Subscribe
    public void onEventSendMs(SendMsgH5 event) {
        String data = event.getData();
        if (baseBridgeWebView != null) {
            baseBridgeWebView.callHandler("deviceRegisterState", data, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.d("tag", "===设备注册h5回调" + data);
                }
            });
        }
    }

    @Subscribe
    public void onNetEvent(NetEvent event) {
        LogUtils.d("tag", "========onNetEvent" + String.valueOf(event.getData()));
        int state = event.getData();
        if (baseBridgeWebView == null) {
            LogUtils.e("", "baseBridgeWebView is null");
            return;
        }
        // Example: state 1 sends "true" to the page, while 0 or any other value sends "false".
        if (state == 1) {
            baseBridgeWebView.changeNetWorkStatus("true");
        } else {
            baseBridgeWebView.changeNetWorkStatus("false");
        }
    }

    @Subscribe
    public void IntranetControlEvent(IntranetControlEvent event) {  //控制事件h5
        int state = event.getData();
        if (baseBridgeWebView == null) {
            LogUtils.e("com.example", "baseBridgeWebView is null");
            return;
        }
        // Only 1 switches intranet mode on; any other value switches it off.
        if (state == 1) {  //1不走盒子的回调
            isIntranet = true;
        } else {
            isIntranet = false;
        }
    }

    @Subscribe
    public void showFloatingEvent(ShowFloatHandlerEvent event) {
        String data = event.getData();
        // An empty value is only logged; because it is neither "true" nor "false", the button's
        // visibility stays as it was.
        if (TextUtils.isEmpty(data)) {
            LogUtils.d("CommonWebActivity", "showFloatingEvent: null");
        }
        LogUtils.d("CommonWebActivity", "showFloatingEvent: " + data);
        // Only these exact strings toggle the button; "TRUE", for example, leaves it unchanged.
        if ("true".equals(data)) {
            mFab.setVisibility(View.VISIBLE);
        } else if ("false".equals(data)) {
            mFab.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.fab)
    public void onClick() {
        // Reached through the click listener that the ViewBinder attaches to the fab.
        SpeechDetailsActivity.open(this);
    }

    @Override
    public void update(SpeechEvent speechEvent) {
        String action = speechEvent.getAction();
        // Only "control_success" triggers anything: it asks the page to refresh with an empty
        // argument and ignores the reply.
        switch (action) {
            case "control_success":
                if (baseBridgeWebView != null) {
                    baseBridgeWebView.refresh("", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }
                break;
        }
    }

    @Override
    public void updatePayResult(PayResultInterface payObservable) {
        // An "invalid" code also shows the result text as a toast; in every case the saved page
        // callback then receives the code, a space and the charge id, for example "invalid 42".
        if ("invalid".equals(payObservable.getResponseCode())) {
            ToastUtil.show(payObservable.getResult());
        }
        getLastFunction().onCallBack(payObservable.getResponseCode() + " " + chargeid);
    }
}
