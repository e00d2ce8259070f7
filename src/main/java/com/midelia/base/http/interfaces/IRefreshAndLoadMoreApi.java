package com.midelia.base.http.interfaces;

/**
 * Adds an end-of-data signal to the refresh and load-more callbacks.
 */
public interface IRefreshAndLoadMoreApi<T> extends IRefreshAndLoadMoreData<T> {
    /**
     * do not have more data to load.
     */
    void onNoMoreData();
}
