package com.midelia.base.http.interfaces;

import android.support.annotation.Nullable;

import com.midelia.base.http.ApiResult;

/**
 * A Rule for parse data to a type you want and more.
 *
 * @param <T> The Type you want ,and it will be taken to the onRefreshSuccess(),onLoadMoreSuccess() of the {@link IRefreshAndLoadMoreApi}.
 */
public interface ISingleTypeRefreshAndLoadMoreDataRefRule<T> {
    /**
     * parse server return data to the type you want.
     */
    T parseToTargetData(ApiResult apiResult);

    /**
     * To identify the have more data to load or not.
     *
     * @return true means none have more data to load , or the server return none , like return empty string or null .
     */
    boolean isNoMoreData(@Nullable T data);
}
