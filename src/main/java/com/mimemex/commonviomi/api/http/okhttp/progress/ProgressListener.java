package com.mimemex.commonviomi.api.http.okhttp.progress;

/** Bytes of a download read so far, out of its length (-1 when the server gives none). */
public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
