// Stand-in for okhttputils 2.x's request.RequestCall, which no registry serves: runs a built request
// on the shared okhttp3 client and hands the outcome to a StringCallback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request mRequest;

    public RequestCall(Request request) {
        mRequest = request;
    }

    /**
     * onBefore, then onResponse or onError, then onAfter, all on the main thread. validateReponse
     * runs on the network thread; false from it gives onError.
     */
    public void execute(final StringCallback callback) {
        final int id = 0;
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        delivery.post(() -> callback.onBefore(mRequest, id));
        OkHttpUtils.getInstance().getOkHttpClient().newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(delivery, call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(delivery, call, new IOException("Canceled!"), callback, id);
                        return;
                    }
                    if (!callback.validateReponse(response, id)) {
                        sendFail(delivery, call, new IOException("request failed , reponse's code is : "
                                + response.code()), callback, id);
                        return;
                    }
                    final String result = callback.parseNetworkResponse(response, id);
                    delivery.post(() -> {
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    sendFail(delivery, call, e, callback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private static void sendFail(Handler delivery, final Call call, final Exception e, final StringCallback callback,
                                 final int id) {
        delivery.post(() -> {
            callback.onError(call, e, id);
            callback.onAfter(id);
        });
    }
}
