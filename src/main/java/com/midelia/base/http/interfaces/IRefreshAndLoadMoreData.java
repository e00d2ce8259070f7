package com.midelia.base.http.interfaces;

/**
 * The general refresh and load more pattern callback .
 *
 * @param <T> The type you want.
 */
public interface IRefreshAndLoadMoreData<T> {
    /**
     * refresh success
     */
    void onRefreshSuccess(T data);

    /**
     * load more success
     */
    void onLoadMoreSuccess(T data);

    /**
     * fail to connect server, and the cause maybe the network error or unknow.
     */
    void onFail();
}
