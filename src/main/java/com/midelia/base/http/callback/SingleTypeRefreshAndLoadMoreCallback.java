/*
 * Adapts refresh and load-more ApiResult callbacks to typed data: a rule set through setRule turns
 * each result into T and says whether more data exists. Each success passes the parsed data to the
 * matching abstract handler, then calls onNoMoreData when the rule reports the end. Any exception
 * in parsing or in the handler is logged and turned into onFail, which is empty by default, and
 * the end check is skipped.
 */
package com.midelia.base.http.callback;

import com.midelia.base.http.ApiResult;
import com.midelia.base.http.interfaces.IRefreshAndLoadMoreData;
import com.midelia.base.http.interfaces.ISingleTypeRefreshAndLoadMoreDataRefRule;
import com.midelia.lib.base.utils.LogUtils;

public abstract class SingleTypeRefreshAndLoadMoreCallback<T> implements IRefreshAndLoadMoreData<ApiResult> {
    /**
     * Must be set before any success callback; both success paths throw RuntimeException while it
     * is null.
     */
    private ISingleTypeRefreshAndLoadMoreDataRefRule<T> rule;

    @Override
    public void onFail() {

    }

    @Override
    public void onRefreshSuccess(ApiResult result) {
        if (rule == null) {
            throw new RuntimeException("You should provide a SingleTypeRefreshAndLoadMoreDataRefRule");
        }
        T data = null;
        try {
            data = rule.parseToTargetData(result);
            // The subclass handler runs inside the same try, so an exception it throws is also
            // reported as onFail.
            onRefreshDataSuccess(data);
        } catch (Exception e) {
            LogUtils.e("SingleTypeRefreshAndLoadMoreCallback", "e==" + e);
            onFail();
            return;
        }

        if (rule.isNoMoreData(data)) {
            onNoMoreData();
        }
    }

    @Override
    public void onLoadMoreSuccess(ApiResult result) {
        if (rule == null) {
            throw new RuntimeException("You should provide a SingleTypeRefreshAndLoadMoreDataRefRule");
        }
        T data = null;
        try {
            data = rule.parseToTargetData(result);
            onLoadMoreDataSuccess(data);
        } catch (Exception e) {
            LogUtils.e("SingleTypeRefreshAndLoadMoreCallback", "e==" + e);
            onFail();
            return;
        }

        if (rule.isNoMoreData(data)) {
            onNoMoreData();
        }
    }

    protected abstract void onRefreshDataSuccess(T data);

    protected abstract void onLoadMoreDataSuccess(T data);

    protected abstract void onNoMoreData();

    public void setRule(ISingleTypeRefreshAndLoadMoreDataRefRule<T> rule) {
        this.rule = rule;
    }
}
