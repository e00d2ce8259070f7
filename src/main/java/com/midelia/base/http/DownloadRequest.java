/*
 * Describes one file download, a url plus an optional save directory, and exposes it as an RxJava
 * Observable. Subscribing runs download: an empty url fails at once through the callback,
 * otherwise NetClient starts the transfer and returns an ICancel handle kept in cancel. Start and
 * progress events arrive as onNext, success completes the stream and failure ends it with onError.
 * Unsubscribing calls cancel(), which stops the transfer and detaches the callback.
 */
package com.midelia.base.http;

import android.text.TextUtils;

import com.midelia.base.http.callback.AbsDownloadRequestCallback;
import com.midelia.base.http.interfaces.ICancel;
import com.midelia.base.http.interfaces.NetClient;
import com.midelia.lib.base.utils.LogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

/**
 * 下载文件请求。
 */
public class DownloadRequest {
    private final String TAG = "DownloadRequest";

    /**
     * 初始化下载请求
     * @param url 待下载文件url
     * @return 下载请求对象
     */
    public static DownloadRequest build(String url) {
        // The constructor is private, so build is the only way to create a request; setSaveDir can
        // be chained on the result.
        return new DownloadRequest(url);
    }

    private DownloadRequest(String url) {
        this.url = url;
    }
    private String url;
    private String saveDir;

    /**
     * 保存路径
     * @return 保存目录
     */
    public String getSaveDir() {
        return saveDir;
    }

    /**
     * A relative directory is under external storage: "apk" ends up as <external storage>/apk when
     * the file is saved; an absolute one is used as it is.
     */
    public DownloadRequest setSaveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    /**
     * Url
     * @return
     */
    public String getUrl() {
        return url;
    }

    /**
     * Set once per subscription by download(callback), exposed through getRequestCallback, and set
     * back to null by cancel().
     */
    private AbsDownloadRequestCallback callback;
    private DownloadRequest download(AbsDownloadRequestCallback callback) {
        this.callback = callback;
        return download();
    }
    private DownloadRequest download(){
        LogUtils.d(TAG, "download: call api:" + getUrl());
        Exception preError = preDownload();
        // An empty or null url reports through tryFail with the message "url cannot be null", and
        // no network call is made.
        if (preError != null) {
            if (callback != null) callback.tryFail(preError, preError.getMessage());
        } else {
            LogUtils.e(TAG, "call api:" + getUrl());
            // This handle is what cancel() later uses to stop the transfer.
            cancel = NetClient.getInstance().download(this);
        }
        return this;
    }

    /**
     * 响应式接口下载
     * @return
     */
    public Observable<DownloadResult> downloadRxJava(){
        return Observable.create(new Observable.OnSubscribe<DownloadResult>() {
            @Override
            public void call(Subscriber<? super DownloadResult> subscriber) {
                // The source is cold: each subscription starts a new download and replaces the
                // stored callback and cancel handle, so cancel() reaches only the latest one.
                download(new AbsDownloadRequestCallback() {
                    @Override
                    protected void onStart(DownloadResult result) {
                        super.onStart(result);
                        // Events that arrive after unsubscribing are dropped here instead of going
                        // to a closed subscriber.
                        if (subscriber.isUnsubscribed())
                            return;
                        subscriber.onNext(result);
                    }

                    @Override
                    public void onDownloadFailed() {
                        if (subscriber.isUnsubscribed())
                            return;
                        subscriber.onError(new Throwable("下载失败！！"));
                    }

                    @Override
                    protected void onFail(Exception e, String errorMsg) {
                        if (subscriber.isUnsubscribed())
                            return;
                        subscriber.onError(e);
                    }

                    @Override
                    public void onDownloading(DownloadResult result) {
                        if (subscriber.isUnsubscribed())
                            return;
                        subscriber.onNext(result);
                    }

                    @Override
                    public void onDownloadSuccess(DownloadResult result) {
                        if (subscriber.isUnsubscribed())
                            return;
                        subscriber.onCompleted();
                    }
                });
            }
        }).doOnUnsubscribe(new Action0() {
            @Override
            public void call() {
                // Ties Rx unsubscription to network cancellation, so disposing of the subscription
                // stops the transfer.
                cancel();
            }
        });
    }

    private Exception preDownload(){
        if (TextUtils.isEmpty(url)){
            return new Exception("url cannot be null");
        }
        return null;
    }

    /**
     * 获取当前的下载回调
     * @return
     */
    public AbsDownloadRequestCallback getRequestCallback(){
        return callback;
    }

    private ICancel cancel;

    /**
     * Works even before any download, since both steps skip a null field; after one, tryCancel
     * reaches the callback once because the callback is then dropped.
     */
    public DownloadRequest cancel(){
        if (cancel != null)
            cancel.cancel();
        if (callback != null){
            callback.tryCancel();
            callback = null;
        }
        return this;
    }
}
