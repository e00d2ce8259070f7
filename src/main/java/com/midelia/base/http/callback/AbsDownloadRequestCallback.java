/*
 * Callback base for downloads: transport code calls the final try methods, each of which runs an
 * overridable hook and turns any exception it throws into a failure through tryFail. tryFail shows
 * a toast picked by exception type, calls onFail, and ends with onFinally; trySuccess builds a
 * DownloadResult from the raw Response, destination and file name before onSuccess.
 */
package com.midelia.base.http.callback;

import com.midelia.base.http.DownloadResult;
import com.midelia.base.http.Response;
import com.midelia.base.http.o.SslRuntimeException;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

/**
 * 下载的回调接口
 */
public abstract class AbsDownloadRequestCallback {
    private static final String TAG = "AbsDownloadUtilCallback";

    /**
     * 下载成功
     */
    public abstract void onDownloadSuccess(DownloadResult downloadResult);


    /**
     * 下载进度
     */
    public abstract void onDownloading(DownloadResult downloadResult);

    /**
     * 下载失败
     */
    public abstract void onDownloadFailed();


    /**
     * Unlike AbsAutoRequestCallback there is no switch to turn this off, so every failure shows a
     * toast.
     */
    void beforeExceptionProcessor(Exception e) {
        if (e instanceof ConnectException) {
            ToastUtil.show("请检查网络设置");
        } else if (e instanceof SSLHandshakeException || e instanceof SslRuntimeException) {
            ToastUtil.show("证书异常");
        } else {
            ToastUtil.show("服务器异常");
        }
    }

    /**
     * try onStart
     */
    public final void tryStart(DownloadResult downloadResult) {
        try {
            onStart(downloadResult);
        } catch (Exception e) {
            // A throwing hook here ends in onFail and onFinally as well.
            tryFail(e, e.getMessage());
        }
    }

    protected void onStart(DownloadResult downloadResult) {

    }

    public final void tryProcess(DownloadResult downloadResult) {
        try {
            onDownloading(downloadResult);
        } catch (Exception e) {
            tryFail(e, e.getMessage());
        }
    }

    /**
     * try onSuccess
     */
    public final void trySuccess(Response response, String dest, String targetFileName) {
        try {
            // If parsing or onSuccess throws, onFinally is skipped here and runs once from tryFail
            // instead.
            onSuccess(DownloadResult.parseDownloadResult(response, dest, targetFileName, this));
            onFinally();
        } catch (Exception e) {
            LogUtils.e(e);
            tryFail(e, e.getMessage());
        }
    }

    protected void onSuccess(DownloadResult downloadResult) {

    }

    protected void onFinally() {

    }

    /**
     * try fail
     */
    public final void tryFail(Exception e, String msg) {
        try {
            LogUtils.e(TAG, "Call api but exception==" + e);
            beforeExceptionProcessor(e);
            onFail(e, msg);
        } catch (Exception ex) {
            // A throw from the toast step or onFail is logged and swallowed; finally still runs
            // onFinally.
            LogUtils.e(TAG, "try fail and throw an new exception...==" + ex);
        } finally {
            onFinally();
        }
    }

    protected abstract void onFail(Exception e, String msg);

    /**
     * 可能需要在此处处理请求取消的情况
     */
    public final void tryCancel() {
        try {
            LogUtils.d(TAG, "cancel api request");
            onCancel();
        } catch (Exception e) {
            // A throwing onCancel becomes a failure, which also runs onFail and onFinally.
            tryFail(e, e.getMessage());
        }
    }

    protected void onCancel() {

    }
}
