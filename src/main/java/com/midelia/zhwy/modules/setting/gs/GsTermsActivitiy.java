/*
 * Shows the terms of use. enter() starts this activity. onCreate finds the WebView, sets the title
 * and back icon, and subscribes to the sysTerm API call. The request runs on an IO thread and its
 * result is handled on the main thread. A successful response's HTML is loaded into the WebView,
 * while a failed response or an error is only logged. The subscription is registered with the base
 * class through addSubscription.
 */
package com.midelia.zhwy.modules.setting.gs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.setting.gs.presenter.GsTermPresenterIml;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GsTermsActivitiy extends ToolbarActivity {
    private static final String TAG = "GsTermsActivitiy";
    WebView webview;

    public static void enter(Context context) {
        Intent intent = new Intent(context, GsTermsActivitiy.class);
        context.startActivity(intent);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        // Each call creates a new GsTermPresenterIml bound to this activity.
        return new GsTermPresenterIml(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup comes after super.onCreate, since the view must exist before it can be found.
        webview = (WebView) findViewById(R.id.gs_webview);
        setTitle("使用条款");
        setNavigationIcon(R.drawable.ic_arrow_back);
        addSubscription(SelrorelFactory.getGsBasicApiSingleton().sysTerm()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (value.isSuccess()) {
                        String termVal = value.getData().getTermVal();
                        // With null base and history URLs, the HTML string is loaded as inline
                        // data in UTF-8.
                        webview.loadDataWithBaseURL(null, termVal, "text/html", "utf-8", null);
                    } else LogUtils.i(TAG, "sysTerm: " + value.getDesc());
                }, throwable -> {
                    LogUtils.i(TAG, "sysTerm: " + throwable.toString());
                }));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gs_terms;
    }
}
