package com.lanvirel.service.common.net;

import com.lanvirel.common.people.People;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

/**
 * Posts CloudApi's form fields to the IoT cloud and reads its {"code","message","result"} reply.
 * The cloud's base URL is the setting {@link #KEY_CLOUD_URL} (empty: no cloud, every request fails
 * with {@link ResultCodes#NO_CLOUD}). Subclasses add the account's credentials.
 */
public abstract class RequestClient {
    /** System property holding the IoT cloud's base URL, e.g. http://127.0.0.1:41234/. */
    public static final String KEY_CLOUD_URL = "mimemex.cloud.url";

    /** The answer of an asynchronous request. */
    public interface ApiCallback {
        void onSuccess(JSONObject result);

        void onFailure(int code, String message);
    }

    protected People mPeople;

    public void setPeople(People people) {
        mPeople = people;
    }

    /** The account's credentials as form fields. */
    protected abstract void addCredentials(FormEncodingBuilder form);

    /** The cloud's base URL without its trailing slash, or "" when none is set. */
    public static String cloudUrl() {
        String url = System.getProperty(KEY_CLOUD_URL, "");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private Request build(String uri, List<NameValuePair> params) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (NameValuePair pair : params) {
            form.add(pair.getName(), pair.getValue());
        }
        addCredentials(form);
        return new Request.Builder().url(cloudUrl() + uri).post(form.build()).build();
    }

    /** Blocks until the cloud answers; call it off the main thread. */
    public ApiResult2 request(String uri, List<NameValuePair> params) {
        if (cloudUrl().isEmpty()) {
            return new ApiResult2(ResultCodes.NO_CLOUD, ResultCodes.messageOf(ResultCodes.NO_CLOUD), null);
        }
        try {
            Response response = HttpManager.getInstance().execute(build(uri, params));
            if (!response.isSuccessful()) {
                response.body().close();
                return new ApiResult2(response.code(), response.message(), null);
            }
            JsonResponse json = new JsonResponse(new JSONObject(response.body().string()));
            return new ApiResult2(json.getCode(), json.getMessage(), json.getResult());
        } catch (IOException e) {
            return new ApiResult2(ResultCodes.NETWORK, e.toString(), null);
        } catch (JSONException e) {
            return new ApiResult2(ResultCodes.READ_FAILED, e.toString(), null);
        }
    }

    /** Answers on OkHttp's worker thread. */
    public void request(String uri, List<NameValuePair> params, final ApiCallback callback) {
        if (cloudUrl().isEmpty()) {
            callback.onFailure(ResultCodes.NO_CLOUD, ResultCodes.messageOf(ResultCodes.NO_CLOUD));
            return;
        }
        HttpManager.getInstance().enqueue(build(uri, params), new StringCallback2<String>() {
            @Override
            public void onSuccess(String body) {
                try {
                    JsonResponse json = new JsonResponse(new JSONObject(body));
                    if (json.getCode() == ResultCodes.OK) {
                        callback.onSuccess(json.getResult());
                    } else {
                        callback.onFailure(json.getCode(), json.getMessage());
                    }
                } catch (JSONException e) {
                    callback.onFailure(ResultCodes.READ_FAILED, e.toString());
                }
            }

            @Override
            public void onError(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }
}
