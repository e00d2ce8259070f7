/*
 * Lets a caller stop one OkHttp call and ask whether it was stopped.
 */
package com.midelia.base.http.okhttp;

import com.midelia.base.http.interfaces.ICancel;

import okhttp3.Call;

/**
 * Stops one OkHttp call of OkHttpNetHandler.
 */
public class OkHttpCancel implements ICancel {
    private final Call mCall;

    public OkHttpCancel(Call call) {
        mCall = call;
    }

    /**
     * Delegates to Call.cancel, which OkHttp allows before, during or after the call runs.
     */
    @Override
    public void cancel() {
        mCall.cancel();
    }

    @Override
    public boolean isCanceled() {
        return mCall.isCanceled();
    }
}
