/*
 * Describes one HTTP call through chained setters and hands itself to NetClient, which reports
 * back through an AbsRequestCallback. Every query or body parameter is also copied into
 * jsonParams, so a JSON body can carry both. sendRequest first runs preSend, which rebuilds url
 * from sourceUrl plus the query parameters and, for GET and POST, adds content-type, Authorization
 * and openId headers. An empty URL goes to the callback as a failure instead of being sent.
 * toRxJava wraps the same flow in an Observable, and cancel stops the transport through the handle
 * NetClient returned.
 */
package com.midelia.base.http;

import android.text.TextUtils;
import android.util.Base64;

import com.midelia.base.http.callback.AbsAutoRequestCallback;
import com.midelia.base.http.callback.AbsRequestCallback;
import com.midelia.base.http.interfaces.ICancel;
import com.midelia.base.http.interfaces.NetClient;
import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Http请求体
 * 不要使用new的方式创建。应当使用Request.build(url)的方式。
 */
public class Request {
    /**
     * Method codes kept in method; preSend adds the auth headers only for GET and POST, so DELETE
     * goes out without them.
     */
    public static final int HTTP_METHOD_GET = 0;
    public static final int HTTP_METHOD_POST = 1;
    public static final int HTTP_METHOD_DELETE = 2;
    private static final String TAG = "Request";
    /**
     * Set to true by every setUrl call through setJsonType; nothing in this class sets it back to
     * false.
     */
    protected boolean isJsonType = false;
    private boolean isAuthorization = true;
    /**
     * The URL as given to setUrl, kept apart from url so parseParamWithUrl rebuilds the query
     * string from it on each send.
     */
    private String sourceUrl;
    private String url;
    private Head headers;
    private HashMap<String, String> urlParams;

    private HashMap<String, String> bodyParams;
    /**
     * Holds urlParams and bodyParams together; a name added to both keeps whichever value was
     * written last.
     */
    private Map<String, Object> jsonParams;
    private HashMap<String, File> fileHashMap;
    private AbsRequestCallback requestCallback;
    private int method = HTTP_METHOD_POST;

    protected Request() {
        headers = new Head();
        urlParams = new HashMap<>();
        bodyParams = new HashMap<>();
        jsonParams = new HashMap<>();
    }

    /**
     * 发起post请求
     */
    public static Request build(String url) {
        Request request = new Request();
        //默认有auth
        request.setAuthorization(true);
        request.setMethod(Request.HTTP_METHOD_POST);
        return request.setUrl(url);
    }

    /**
     * Prefixes the fixed API host with no separator added, so a relative path such as "/user/info"
     * must start with a slash.
     */
    public String constructApi(String url) {
        return "http://api.example" + url;
    }

    public Request setUrl(String url) {
        // Anything without a scheme marker is taken as a relative path; a null url throws here,
        // before preSend's emptiness check is reached.
        if (!url.contains("://")) {
            url = constructApi(url);
        }
        this.url = url;
        this.sourceUrl = url;
        setJsonType();
        return this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 请求类型是GET or POST or DELETE
     */
    public Request setMethod(int method) {
        this.method = method;
        return this;
    }

    public int getMethod() {
        return method;
    }

    /**
     * 是否需要添加认证
     */
    public Request setAuthorization(boolean isAuthorization) {
        this.isAuthorization = isAuthorization;
        return this;
    }

    /**
     * 发起json格式数据
     */
    public Request setJsonType() {
        this.isJsonType = true;
        return this;
    }

    /**
     * 添加头部信息
     */
    public Request addHead(String name, String value) {
        // Null values are logged and dropped, so Head never receives a null value.
        if (value == null) {
            LogUtils.d(TAG, "addUrlParams: illegal null url head:" + name);
        } else {
            headers.addHead(name, value);
        }
        return this;
    }

    /**
     * 使用get/delete必须使用该方法附加参数
     */
    public Request addUrlParams(String name, String value) {
        if (value == null) {
            LogUtils.d(TAG, "addUrlParams: illegal null url param:" + name);
        } else {
            // Stored twice: urlParams feeds the query string, jsonParams the JSON body.
            urlParams.put(name, value);
            jsonParams.put(name, value);
        }
        return this;
    }

    public Request removeUrlParams(String name) {
        // Removing from jsonParams also drops a body parameter of the same name from the JSON,
        // though bodyParams still holds it; removeBodyParams acts the same way in reverse.
        urlParams.remove(name);
        jsonParams.remove(name);
        return this;
    }

    /**
     * 使用post必须使用该方法附加参数
     */
    public Request addBodyParams(String name, String value) {
        if (value == null) {
            LogUtils.d(TAG, "illegal null body param:" + name);
        } else {
            bodyParams.put(name, value);
            jsonParams.put(name, value);
        }
        return this;
    }

    public Request removeBodyParams(String name) {
        bodyParams.remove(name);
        jsonParams.remove(name);
        return this;
    }

    /**
     * 需要在sendRequest()调用前制定callback
     */
    public Request setRequestCallback(AbsRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }

    public AbsRequestCallback getRequestCallback() {
        return requestCallback;
    }

    /**
     * 直接调用发送请求方法传递一个callback
     */
    public Request sendRequest(AbsRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        return sendRequest();
    }

    public HashMap<String, String> getUrlParams() {
        return urlParams;
    }

    public HashMap<String, String> getBodyParams() {
        return bodyParams;
    }

    public HashMap<String, File> getFileParams() {
        return fileHashMap;
    }

    public Map<String, Object> getJsonParams() {
        return jsonParams;
    }

    public Head getHead() {
        return headers;
    }

    /**
     * 需要在此方法前调用setRequestCallback(AbsRequestCallback requestCallback)
     * 设置好callback，亦可直接调用发送请求方法传递一个callback
     *
     * @see #setRequestCallback
     * @see #sendRequest(AbsRequestCallback requestCallback)
     */
    public Request sendRequest() {
        LogUtils.d(TAG, "sendRequest: call api:" + getUrl());
        // preSend returns its error rather than throwing; on error tryFail runs on this thread and
        // NetClient is never called.
        Exception e = preSend();
        if (e != null) {
            if (requestCallback != null) {
                requestCallback.tryFail(e, e.getMessage());
            }
        } else {
            LogUtils.e(TAG, "call api:" + getUrl());
            cancel = NetClient.getInstance().sendRequest(this);
        }
        return this;
    }

    /**
     * 预发送处理
     */
    private Exception preSend() {
        if (TextUtils.isEmpty(url)) {
            return new Exception("url cannot be null");
        } else {
            // url is rebuilt right before sending, so parameters added after setUrl still reach
            // the query string.
            parseParamWithUrl();
        }
        switch (method) {
            case HTTP_METHOD_GET:
            case HTTP_METHOD_POST:
                createMAuth();
                break;
            default:
                break;
        }
        return null;
    }

    public Observable<ApiResult> toRxJava() {
        // Each subscription calls sendRequest again with a fresh callback, replacing any callback
        // set before; with subscribeOn(io) below, preSend and its stored-user read run on an IO
        // thread.
        return Observable.create(new Observable.OnSubscribe<ApiResult>() {
            @Override
            public void call(final Subscriber<? super ApiResult> subscriber) {
                sendRequest(new AbsAutoRequestCallback() {
                    @Override
                    protected void onSuccess(ApiResult result) {
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    protected void onFail(Exception e, String msg) {
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        subscriber.onError(e);
                    }
                });
            }
        }).doOnUnsubscribe(new Action0() {
            @Override
            public void call() {
                // Unsubscribing cancels the transport and fires the callback's onCancel.
                cancel();
            }
        }).subscribeOn(Schedulers.io());
    }

    public Request setUserId() {
        return this;
    }

    private ICancel cancel;

    public Request cancel() {
        if (cancel != null) {
            cancel.cancel();
        }
        if (requestCallback != null) {
            requestCallback.tryCancel();
            // Cleared after notifying so a second cancel() does not call onCancel again; a later
            // send needs a new callback.
            requestCallback = null;
        }
        return this;
    }

    /***创建M-Auth.
     */
    private void createMAuth() {
        headers.addHead("content-type", "application/json;charset=UTF-8");
        // NO_WRAP keeps the encoded credentials free of line breaks, which a header value cannot
        // contain.
        String authorization = Base64.encodeToString(("YOUR_USERNAME:YOUR_PASSWORD").getBytes(), Base64.NO_WRAP);
        headers.addHead("Authorization", "Basic " + authorization);
        LoginUserExtVo userVo = SharedPreferencesUtils.getObject("USER_INFO", LoginUserExtVo.class);
        // Falls back to "default" when no user is stored or the stored openId is empty.
        String openId = "default";
        if (userVo != null && !TextUtils.isEmpty(userVo.getOpenId())) {
            openId = userVo.getOpenId();
        }
        LogUtils.e("openId==" + openId);
        headers.replaceOrAddHead("openId", openId);
    }

    public String parseParamWithUrl() {
        // Starting from sourceUrl each time means calling this again does not repeat parameters.
        StringBuilder sb = new StringBuilder(sourceUrl);

        Set<String> set = urlParams.keySet();
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // 第一个参数用"?"，其余用"&"
            String separator = sb.indexOf("?") < 0 ? "?" : "&";
            // Only the value is URL-encoded; keys are appended as given.
            sb.append(separator + key + "=" + encodeParam(urlParams.get(key)));
        }

        url = sb.toString();
        return url;
    }

    private static String encodeParam(String value) {
        try {
            // Form encoding, so a space becomes "+"; UTF-8 is always supported, so the raw-value
            // fallback is not expected to run.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
