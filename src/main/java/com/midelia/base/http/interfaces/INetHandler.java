/*
 * Network backend that NetClient forwards to; both calls return an ICancel, and HTTP_TIMEOUT holds
 * a shared default timeout.
 */
package com.midelia.base.http.interfaces;

import com.midelia.base.http.DownloadRequest;
import com.midelia.base.http.Request;

public interface INetHandler {
    /**
     * 默认超时时间
     */
    int HTTP_TIMEOUT = 7000;

    ICancel sendRequest(Request request);

    ICancel download(DownloadRequest request);
}
