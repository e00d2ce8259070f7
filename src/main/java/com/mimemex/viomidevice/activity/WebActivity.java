/*
 * Opens a web page carried as a parcelable model in the intent and shows the model's name as the
 * title; without the model, the screen closes at once.
 */
package com.mimemex.viomidevice.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.model.bean.WebBaseModel;

/** Shows the web page of the WebBaseModel in extra "data" (url) under its name. */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mimemex_activity_web);
        WebBaseModel model = getIntent().getParcelableExtra("data");
        if (model == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.id_title)).setText(model.name);
        WebView webView = (WebView) findViewById(R.id.mimemex_web);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(model.url);
    }
}
