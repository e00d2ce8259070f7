// Stand-in for okhttputils 2.x's callback.StringCallback, which no registry serves: receives a
// request's body as a string; the hooks are called on the main thread except validateReponse.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class StringCallback {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** True for a 2xx response; false sends the call to onError. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    /** Reads the body; a body already read by validateReponse fails here and goes to onError. */
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
