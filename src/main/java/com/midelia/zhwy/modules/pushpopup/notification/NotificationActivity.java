package com.midelia.zhwy.modules.pushpopup.notification;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.midelia.base.widget.BackTitleBar;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.JumpPushPopupDetailsFilterEvent;
import com.selrorel.lib.core.LoveBus;
import com.squareup.otto.Subscribe;

/**
 * 推送详情页: the H5 page of a push (extras action, type, url, title). Type "noTitle" means the
 * page draws its own title, so the title bar is hidden. While it is open, a pop-up's "check"
 * shows its page here through JumpPushPopupDetailsFilterEvent instead of opening another one.
 */
public class NotificationActivity extends AbstractBaseActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification);
        Intent intent = getIntent();
        BackTitleBar titleBar = (BackTitleBar) findViewById(R.id.notification_title_bar);
        if ("noTitle".equals(intent.getStringExtra("type"))) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setTitle(intent.getStringExtra("title"));
        }
        mWebView = (WebView) findViewById(R.id.notification_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(intent.getStringExtra("url"));
        LoveBus.getLovelySeat().register(this);
    }

    @Subscribe
    public void onJumpPushPopupDetails(JumpPushPopupDetailsFilterEvent event) {
        mWebView.loadUrl(event.getData().getUrl());
    }

    @Override
    protected void onDestroy() {
        LoveBus.getLovelySeat().unregister(this);
        super.onDestroy();
    }
}
