/*
 * Base for API callbacks: transport calls the final try methods, each of which guards one hook and
 * routes any thrown exception to tryFail. trySuccess lets a subclass consume the raw Response
 * first; otherwise it parses the body into an ApiResult and either hands it to onSuccess or, when
 * unsuccessful, runs beforeApiFailProcessor and fails with an ApiException. The package-private
 * before hooks let subclasses in this package add shared handling.
 */
package com.midelia.base.http.callback;

import com.midelia.base.http.ApiException;
import com.midelia.base.http.ApiResult;
import com.midelia.base.http.Response;
import com.midelia.lib.base.utils.LogUtils;

/**
 * 回调接口
 */
public abstract class AbsRequestCallback {
    private static final String TAG = "AbsRequestCallback";

    /**
     * 请求成功时调用
     *
     * @param result api调用结果
     */
    protected abstract void onSuccess(ApiResult result);

    /**
     * 当请求失败或发生异常时调用
     *
     * @param hint 可给用户的提示语
     */
    protected abstract void onFail(final Exception e, final String hint);

    protected void onProcess(long current, long rowCount) {

    }

    protected void onCancel() {

    }

    protected void onStart() {

    }

    /**
     * 请求结束时调用
     */
    protected void onFinally() {

    }

    /**
     * 直接处理原始response、需要重写此方法
     * 如果需要解析为ApiResult，可调用{@link ApiResult#parseApiResult(String) }
     */
    protected boolean onSuccess(Response response) {
        // Returning true marks the response as handled: parsing and onSuccess(ApiResult) are
        // skipped, but onFinally still runs.
        return false;
    }

    /**
     * 对api返回失败做预处理
     */
    void beforeApiFailProcessor(ApiResult result) {

    }

    /**
     * 对异常做预处理
     */
    void beforeExceptionProcessor(Exception e) {

    }

    void beforeSuccessProcessor(ApiResult result) {

    }


    /**
     * try onStart
     */
    public final void tryStart() {
        try {
            onStart();
        } catch (Exception e) {
            tryFail(e, e.getMessage());
        }
    }

    public final void tryProcess(long current, long rowCount) {
        try {
            onProcess(current, rowCount);
        } catch (Exception e) {
            tryFail(e, e.getMessage());
        }
    }

    /**
     * try onSuccess
     */
    public final void trySuccess(Response response) {
        try {
            //如果没有进行处理，再把原始response解析成最终的result
            if (!onSuccess(response)) {
                // Any exception from parsing or from the hooks below lands in the catch and
                // becomes a failure.
                ApiResult result = ApiResult.parseApiResult(response.result);
                if (!result.isSuccess()) {
                    beforeApiFailProcessor(result);
                    ApiException apiException = new ApiException(result);
                    tryFail(apiException, apiException.getLocalizedMessage());
                    // Returning here skips the onFinally below, since tryFail already ran it, so
                    // it runs once.
                    return;
                } else {
                    beforeSuccessProcessor(result);
                    onSuccess(result);
                }
            }
            onFinally();
        } catch (Exception e) {
            tryFail(e, e.getMessage());
        }
    }

    /**
     * try fail
     */
    public final void tryFail(final Exception e, final String msg) {
        try {
            LogUtils.e(TAG, "Call api but exception==" + e);
            beforeExceptionProcessor(e);
            onFail(e, msg);
        } catch (Exception ex) {
            LogUtils.e(TAG, "try fail and throw an new exception...==" + ex);
        } finally {
            // Runs even when onFail throws; exceptions from these hooks are logged, never
            // rethrown.
            onFinally();
        }
    }

    /**
     * 可能需要在此处处理请求取消的情况
     */
    public final void tryCancel() {
        try {
            LogUtils.d(TAG, "cancel api request");
            onCancel();
        } catch (Exception e) {
            // A throwing onCancel becomes a failure, so onFail and onFinally run.
            tryFail(e, e.getMessage());
        }
    }
}
