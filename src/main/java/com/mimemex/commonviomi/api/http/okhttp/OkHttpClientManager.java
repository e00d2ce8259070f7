package com.mimemex.commonviomi.api.http.okhttp;

import com.mimemex.commonviomi.api.http.okhttp.progress.ProgressListener;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asynchronous GET, JSON POST and file download for the appliance screens; callbacks run on
 * OkHttp's worker thread. The vendor's servers named by the code are reached at the address of
 * the setting {@link #KEY_SERVER_URL} when it is set (the path and query stay as they are).
 */
public class OkHttpClientManager {
    /** System property with the base URL that stands for the vendor's servers (the IoT cloud's). */
    public static final String KEY_SERVER_URL = "mimemex.cloud.url";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /** The outcome of a call: the body (or the downloaded file's path), or the failure. */
    public abstract static class ResultCallback<T> {
        public abstract void onError(Call call, Exception e);

        public abstract void onResponse(T response);
    }

    /**
     * The URL with its query fully percent-encoded (the code puts raw JSON in some queries), and
     * its scheme, host and port replaced by the setting's when that is set.
     */
    public static HttpUrl route(String url) {
        HttpUrl target = HttpUrl.get(url);
        HttpUrl.Builder builder = target.newBuilder().query(null);
        for (int i = 0; i < target.querySize(); i++) {
            builder.addQueryParameter(target.queryParameterName(i), target.queryParameterValue(i));
        }
        String server = System.getProperty(KEY_SERVER_URL, "");
        if (!server.isEmpty()) {
            HttpUrl base = HttpUrl.get(server);
            builder.scheme(base.scheme()).host(base.host()).port(base.port());
        }
        return builder.build();
    }

    public static Call getAsync(String url, ResultCallback callback) {
        return enqueue(new Request.Builder().url(route(url)).build(), callback);
    }

    public static Call postAsync(String url, ResultCallback callback, JSONObject json) {
        RequestBody body = RequestBody.create(JSON, json.toString());
        return enqueue(new Request.Builder().url(route(url)).post(body).build(), callback);
    }

    public static Call downloadAsync(String url, String destDir, ResultCallback callback) {
        return downloadAsync(url, destDir, null, callback, null);
    }

    public static Call downloadAsync(String url, String destDir, String accessToken, ResultCallback callback) {
        return downloadAsync(url, destDir, accessToken, callback, null);
    }

    public static Call downloadAsync(String url, String destDir, ResultCallback callback, ProgressListener listener) {
        return downloadAsync(url, destDir, null, callback, listener);
    }

    @SuppressWarnings("unchecked")
    private static Call enqueue(Request request, final ResultCallback callback) {
        Call call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        callback.onError(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    callback.onResponse(response.body().string());
                } catch (IOException e) {
                    callback.onError(call, e);
                } finally {
                    response.close();
                }
            }
        });
        return call;
    }

    /** Saves the file under destDir by the URL's last path segment and answers its path. */
    @SuppressWarnings("unchecked")
    private static Call downloadAsync(String url, final String destDir, String accessToken,
                                      final ResultCallback callback, final ProgressListener listener) {
        HttpUrl target = route(url);
        Request.Builder request = new Request.Builder().url(target);
        if (accessToken != null) {
            request.header("accessToken", accessToken);
        }
        final String name = target.pathSegments().get(target.pathSize() - 1);
        Call call = CLIENT.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(destDir, name);
                try {
                    if (!response.isSuccessful()) {
                        callback.onError(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    long total = response.body().contentLength();
                    long read = 0;
                    file.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            if (listener != null) {
                                listener.onProgress(read, total, read == total);
                            }
                        }
                    }
                    if (listener != null && read != total) {
                        listener.onProgress(read, total, true);
                    }
                    callback.onResponse(file.getAbsolutePath());
                } catch (IOException e) {
                    callback.onError(call, e);
                } finally {
                    response.close();
                }
            }
        });
        return call;
    }
}
