/*
 * Adds shared error handling to AbsRequestCallback: an unsuccessful ApiResult goes to its error's
 * global handler, and other exceptions show a toast, each switchable by overriding the two boolean
 * hooks.
 */
package com.midelia.base.http.callback;

import android.app.Activity;

import com.midelia.base.http.ApiException;
import com.midelia.base.http.ApiResult;
import com.midelia.lib.base.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.net.ConnectException;

/**
 * 带有你所预料到的错误码的回调基类，在该类你可以处理这些约定的错误码
 */
public abstract class AbsAutoRequestCallback extends AbsRequestCallback {

    /**
     * Held weakly so a pending request does not keep the Activity alive; getActivity then returns
     * null once it is collected.
     */
    private WeakReference<Activity> weakActivity;

    public AbsAutoRequestCallback(Activity activity) {
        weakActivity = new WeakReference<>(activity);
    }

    public AbsAutoRequestCallback() {
        this(null);
    }

    protected Activity getActivity() {
        if (weakActivity != null) {
            return weakActivity.get();
        }
        return null;
    }


    protected boolean isHandleErrorCode() {
        return true;
    }

    protected boolean isGlobalHandleUnknownErrorCode() {
        return true;
    }

    @Override
    void beforeApiFailProcessor(ApiResult result) {
        if (result == null) {
            return;
        }
        if (isHandleErrorCode()) {
            // The second hook is passed on to the error handler, so it also governs unknown API
            // codes.
            result.getError().handleGlobalError(isGlobalHandleUnknownErrorCode(), result.getMessage());
        }
    }

    @Override
    void beforeExceptionProcessor(Exception e) {
        // An ApiException already went through beforeApiFailProcessor in trySuccess, so it gets no
        // second toast.
        if (e instanceof ApiException) {
            return;
        }

        if (isGlobalHandleUnknownErrorCode()) {
            // Only a ConnectException counts as a network problem; every other exception, a
            // timeout included, gets the data-parsing message.
            if (e instanceof ConnectException) {
                ToastUtil.show("请检查网络设置");
            } else {
                ToastUtil.show("数据解析异常");
            }
        }
    }
}
