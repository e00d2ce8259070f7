/*
 * WebView with a JavaScript bridge that draws a thin green progress bar, shows the host activity's
 * loading dialog while a page loads, and handles SSL errors, load errors and custom image
 * requests. Every constructor builds the bar and calls initHandler, which installs the two nested
 * clients and hands the view to HandlerFactory. The clients share state with the outer view:
 * NewWebChromeClient toggles isLoading, while NewWebViewClient records originUrl on each finished
 * http(s) page and isLoadLocal at each page start. getUrl and onKeyDown read originUrl so the
 * local error page reports the last real page, and shouldInterceptRequest passes isLoadLocal on to
 * HtmlUtil.
 */
package com.midelia.zhwy.modules.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.webapi.HandlerFactory;
import com.midelia.base.utils.CustomX509TrustManager;
import com.midelia.base.widget.CommonDialogFragment;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.util.HtmlUtil;
import com.midelia.zhwy.util.NetworkUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URLDecoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BaseBridgeWebView extends BridgeWebView {

    /**
     * Loaded by onReceivedError; getUrl compares against it to map the error page back to
     * originUrl.
     */
    public static String ERROR_PAGE_URL = "file:///android_asset/file/ErrorPage.html";

    private ProgressBar progressbar;
    /**
     * 最近加载完成的 http(s) 页面地址
     */
    private String originUrl = null;
    /**
     * 标识真正的进度条状态
     */
    private boolean isLoading = false;
    /**
     * Set at each page start from the network state and read by shouldInterceptRequest for every
     * request outside the photo scheme.
     */
    private boolean isLoadLocal = false;

    public BaseBridgeWebView(Context context) {
        super(context);
        initProgressBar();
        initHandler();
    }

    public BaseBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Mixed content mode exists only from API 21; this constructor sets it before the shared
        // initialisation.
        if (Build.VERSION.SDK_INT >= 21) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        initProgressBar();
        initHandler();
    }

    public BaseBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initProgressBar();
        initHandler();
    }


    public void initProgressBar() {
        // Horizontal bar 5 pixels high spanning the full width at (0, 0); the view is an
        // AbsoluteLayout, so these params give absolute x and y positions.
        progressbar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, 5, 0, 0));
        // The ClipDrawable shows only as much of the green colour as its level allows, growing
        // from the left as progress rises.
        Drawable drawable = new ClipDrawable(new ColorDrawable(Color.GREEN), Gravity.LEFT,
                ClipDrawable.HORIZONTAL);
        progressbar.setProgressDrawable(drawable);
        addView(progressbar);
    }

    public void initHandler() {
        final NewWebChromeClient newWebChromeClient = new NewWebChromeClient();
        setWebViewClient(new NewWebViewClient(this));
        setWebChromeClient(newWebChromeClient);

        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Appends a fixed marker to the system user agent, so every request from this view carries
        // it.
        getSettings().setUserAgentString(getSettings().getUserAgentString() + " LFFP Version:2.0.4");
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setDomStorageEnabled(true); // 开启 DOM storage API 功能

        // From KitKat images load with the page; on older versions they stay off until
        // onPageFinished turns them on after the first page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getSettings().setLoadsImagesAutomatically(true);
        } else {
            getSettings().setLoadsImagesAutomatically(false);
        }
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        HandlerFactory.buildHandlers(this);
    }


    @Override
    public String getUrl() {
        // While the error asset is shown this returns the last http(s) page that finished loading,
        // or null if none has; otherwise the real URL.
        if (ERROR_PAGE_URL.equals(super.getUrl())) {
            return originUrl;
        }
        return super.getUrl();
    }

    public String getOriginUrl() {
        return originUrl;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressbar
                .getLayoutParams();
        // Moves the bar to the current scroll offset so it stays at the top of the visible area;
        // scrolling to t=300 puts the bar at y=300, which is the screen's top edge.
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void refresh(String resultString, CallBackFunction callBackFunction) {
        // Invokes the page's registered refresh handler with the given data; the callback receives
        // the page's reply.
        callHandler("refresh", resultString, callBackFunction);
    }

    public void changeNetWorkStatus(String resultString) {
        // Passes "true" or "false" to the page's handler; the reply is ignored.
        callHandler("changeNetWorkStatus", resultString, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String currentUrl = getUrl();
        // Uses the overridden getUrl, so on the error page the check runs against originUrl. Pages
        // marked hasRollback=1 handle back themselves through their rollback handler, and the key
        // event is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && currentUrl != null && currentUrl.contains("hasRollback=1")) {
            callHandler("rollback", "", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.d("Test", "rollback:" + data);
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class NewWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden and the loading dialog closed. The current activity must be
            // an AbstractBaseActivity, or the cast throws.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);
                AbstractBaseActivity abstractBaseActivity = (AbstractBaseActivity) ApplicationUtils.getInstance().getCurrentActivity();
                abstractBaseActivity.cancelLoading();
                isLoading = false;
            } else if (newProgress >= 0 && newProgress < 100) {
                // isLoading makes the dialog show once per load rather than on every progress step
                // from 0 to 99.
                if (!isLoading) {
                    AbstractBaseActivity abstractBaseActivity = (AbstractBaseActivity) ApplicationUtils.getInstance().getCurrentActivity();
                    abstractBaseActivity.showLoading();
                    isLoading = true;
                }
            } else {
                progressbar.getVisibility();
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }
    }

    public class NewWebViewClient extends BridgeWebViewClient {
        /**
         * Each client has its own trust manager, used by isTrusted on every SSL error.
         */
        CustomX509TrustManager mCustomX509TrustManager = new CustomX509TrustManager();
        BridgeWebView mWebView;

        public NewWebViewClient(BridgeWebView webView) {
            super(webView);
            this.mWebView = webView;
        }

        @Override
        public void onPageStarted(WebView view, String s, Bitmap bitmap) {
            // Records whether an internet connection is present when this page starts; the flag
            // applies to all requests until the next page start.
            if (NetworkUtils.isConnectInternet(view.getContext())) {
                isLoadLocal = true;
            } else {
                isLoadLocal = false;
            }
            super.onPageStarted(view, s, bitmap);
            LogUtils.e("NewWebViewClient", "onPageStarted(NewWebViewClient.java:236)" + s + " isLoadLocal=" + isLoadLocal);
        }

        @Override
        public void onPageFinished(final WebView view, String s) {
            super.onPageFinished(view, s);
            if (s.startsWith("http://") || s.startsWith("https://")) {
                originUrl = s;
            }
            // Turns on image loading held back by initHandler on pre-KitKat devices; the check
            // makes this happen only once.
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            SslCertificate sslCertificate = error.getCertificate();

            // The logging here only reports the error and its primary code; it does not affect
            // which path below is taken.
            LogUtils.e("error.toString()==" + error.toString());
            LogUtils.e("error.getCertificate().toString()==" + sslCertificate.toString());
            switch (error.getPrimaryError()) {
                case SslError.SSL_EXPIRED:
                    LogUtils.e("error.getPrimaryError(SSL_EXPIRED)==" + SslError.SSL_EXPIRED);
                    break;
                case SslError.SSL_IDMISMATCH:
                    LogUtils.e("error.getPrimaryError(SSL_IDMISMATCH)==" + SslError.SSL_IDMISMATCH);
                    break;
                case SslError.SSL_INVALID:
                    LogUtils.e("error.getPrimaryError(SSL_INVALID)==" + SslError.SSL_INVALID);
                    break;
                case SslError.SSL_NOTYETVALID:
                    LogUtils.e("error.getPrimaryError(SSL_NOTYETVALID)==" + SslError.SSL_NOTYETVALID);
                    break;
                case SslError.SSL_UNTRUSTED:
                    LogUtils.e("error.getPrimaryError(SSL_UNTRUSTED)==" + SslError.SSL_UNTRUSTED);
                    break;
                case SslError.SSL_DATE_INVALID:
                    LogUtils.e("error.getPrimaryError(SSL_DATE_INVALID)==" + SslError.SSL_DATE_INVALID);
                    break;
                default:
                    LogUtils.e("error.getPrimaryError()==" + error.getPrimaryError());
                    break;
            }
            // A certificate accepted by the trust manager proceeds without asking; any other goes
            // to the user with its error code.
            if (isTrusted(sslCertificate)) {
                handler.proceed();
            } else {
                String sslError;
                switch (error.getPrimaryError()) {
                    case SslError.SSL_NOTYETVALID:
                        sslError = "SSL错误码：" + SslError.SSL_NOTYETVALID;
                        break;
                    case SslError.SSL_EXPIRED:
                        sslError = "SSL错误码：" + SslError.SSL_EXPIRED;
                        break;
                    case SslError.SSL_IDMISMATCH:
                        sslError = "SSL错误码：" + SslError.SSL_IDMISMATCH;
                        break;
                    case SslError.SSL_UNTRUSTED:
                        sslError = "SSL错误码：" + SslError.SSL_UNTRUSTED;
                        break;
                    case SslError.SSL_DATE_INVALID:
                        sslError = "SSL错误码：" + SslError.SSL_DATE_INVALID;
                        break;
                    case SslError.SSL_INVALID:
                        sslError = "SSL错误码：" + SslError.SSL_INVALID;
                        break;
                    default:
                        sslError = "SSL错误码：" + error.getPrimaryError();
                }
                // 让用户决定是否继续加载证书有误的页面
                CommonDialogFragment.newInstance(
                        ((AbstractBaseActivity) ApplicationUtils.getInstance().getCurrentActivity()).getSupportFragmentManager(), "SSL证书错误",
                        sslError
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                    // True from the dialog proceeds and false cancels, and the error action also
                    // cancels, so each outcome the dialog reports ends in either proceed or
                    // cancel.
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            handler.proceed();
                        } else {
                            handler.cancel();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handler.cancel();
                    }
                });
            }
        }

        /**
         * The certificate itself, not its name, must pass the app's trust manager (the pinned certificates).
         */
        private boolean isTrusted(SslCertificate sslCertificate) {
            try {
                // saveState stores the DER bytes under x509-certificate; they are parsed back into
                // an X509Certificate and checked alone, as a chain of one, with auth type RSA. Any
                // exception on the way, including a rejection by the trust manager, yields false.
                byte[] der = SslCertificate.saveState(sslCertificate).getByteArray("x509-certificate");
                X509Certificate x509 = (X509Certificate) CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(der));
                mCustomX509TrustManager.checkServerTrusted(new X509Certificate[]{x509}, "RSA");
                return true;
            } catch (Exception e) {
                LogUtils.e(e);
                return false;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The failed load is stopped and the bundled error page is shown in its place; getUrl
            // then still reports originUrl.
            view.stopLoading();//停止加载
            view.loadUrl(ERROR_PAGE_URL);
            LogUtils.i("noWebConn", errorCode + " " + description + " " + failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Requests in the custom photo scheme are answered from a local file; every other
            // request goes to HtmlUtil.
            if (url.startsWith("liefengimg://photo/")) {
                String decodeUrl;
                FileInputStream inputStream = null;
                try {
                    // Decoding comes first, so an encoded path such as %2Fsdcard%2FDCIM%2Fa.jpg
                    // becomes /sdcard/DCIM/a.jpg once the prefix is removed.
                    decodeUrl = URLDecoder.decode(url, "UTF-8");
                    // Pictures lie anywhere on shared storage; of the app's own files only its cache
                    // (crops, voice notes) is served to the page.
                    File file = new File(decodeUrl.replace("liefengimg://photo/", "")).getCanonicalFile();
                    // Canonical paths resolve .. and symbolic links before the prefix test, and
                    // the trailing separator stops a sibling directory whose name merely begins
                    // the same way from matching. A file under the data directory but outside the
                    // cache is refused, for example <data>/shared_prefs/x.xml, while
                    // <cache>/crop.png is served.
                    String dataDir = new File(getContext().getApplicationInfo().dataDir).getCanonicalPath() + File.separator;
                    String cacheDir = getContext().getCacheDir().getCanonicalPath() + File.separator;
                    if (file.getPath().startsWith(dataDir) && !file.getPath().startsWith(cacheDir)) {
                        throw new FileNotFoundException(file.getPath());
                    }
                    inputStream = new FileInputStream(file);
                } catch (Exception e) {
                    // This method runs off the main thread, so the toast is posted to the main
                    // thread through an Observable.
                    LogUtils.e(e);
                    Observable.just(e).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            ToastUtil.show("图片加载失败");
                        }
                    });
                }
                // Reached on both success and failure; after a failure the stream is null. The
                // MIME type is image/png whatever the file actually is.
                return new WebResourceResponse("image/png", "UTF-8", inputStream);
            } else {
                if("debug".equalsIgnoreCase("release")) {
                    return super.shouldInterceptRequest(view, url);
                }else {
                    // Passes the flag recorded in onPageStarted on to HtmlUtil.loadFromLocal.
                    if (isLoadLocal) {
                        return HtmlUtil.getInstance().loadFromLocal(url, true);
                    }else {
                        return HtmlUtil.getInstance().loadFromLocal(url, false);
                    }
                }
            }
        }
    }

}
