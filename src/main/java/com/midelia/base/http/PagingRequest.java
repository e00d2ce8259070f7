/*
 * Wraps Request for paged lists: it adds page and pageSize parameters and tracks the last page
 * loaded. refresh asks for page 1 and loadMore for the page after currentPage. The internal
 * callback commits the requested page only on success and sends the result to onRefreshSuccess or
 * onLoadMoreSuccess according to the page number. A busy flag, checked under lock, drops a new
 * refresh or loadMore while one is in flight. The overridden setters only narrow the return type
 * so that chains keep PagingRequest.
 */
package com.midelia.base.http;

import com.midelia.base.http.callback.AbsAutoRequestCallback;
import com.midelia.base.http.interfaces.IRefreshAndLoadMoreData;
import com.midelia.lib.base.utils.LogUtils;

/**
 * 分页相关请求，自动处理页码相关参数
 */
public class PagingRequest extends Request {
    private static final String TAG = "PagingRequest";
    public PagingRequest(){}

    /**
     * 创建分页请求，默认含有pageSize参数，需要时调用 {@link PagingRequest#setPageSize(int)}方法修改pageSize，默认为10
     * @param url 请求url
     * @return
     */
    public static PagingRequest build(String url){
        PagingRequest request = new PagingRequest();
        // pageSize 10 is added before setUrl or setMethod runs, so its placement follows the
        // method value at that moment; a later setMethod does not move it.
        request.setPageSize(10);
        return request.setUrl(url);
    }

    private final Object lock = new Object();
    /**
     * Set under lock when a request is sent, and cleared by the callback on success or failure.
     */
    private boolean isRequest = false;
    private int currentPage = 1;
    /**
     * The page the pending request asked for; it is copied into currentPage only on success.
     */
    private Integer tempPage = 1;
    private int pageSize = 10;

    private IRefreshAndLoadMoreData<ApiResult> listener;

    /**
     * 设置刷新或者加载更多的结果回调，分页相关问题的处理
     * @param listener
     * @return
     */
    public PagingRequest setListener(IRefreshAndLoadMoreData<ApiResult> listener){
        this.listener = listener;
        setRequestCallback();
        return this;
    }

    private PagingRequest setRequestCallback(){
        super.setRequestCallback(new AbsAutoRequestCallback() {
            @Override
            public void onSuccess(ApiResult data) {
                // Example: with currentPage 2, loadMore sends page 3. Success makes currentPage 3
                // and calls onLoadMoreSuccess, while failure keeps 2, so the next loadMore asks
                // for page 3 again.
                currentPage = tempPage;
                if(listener != null){
                    if(currentPage == 1) listener.onRefreshSuccess(data);
                    else listener.onLoadMoreSuccess(data);
                }
                isRequest = false;
            }

            @Override
            protected void onFail(Exception e, String errorMsg) {
                isRequest = false;
                if(listener != null) listener.onFail();
            }
        });
        return this;
    }

    @Override
    public PagingRequest setUrl(String url) {
        super.setUrl(url);
        return this;
    }

    @Override
    public PagingRequest setMethod(int method) {
        super.setMethod(method);
        return this;
    }

    @Override
    public PagingRequest setJsonType() {
        // Sets Request's isJsonType field directly instead of calling the superclass method.
        isJsonType = true;
        return this;
    }

    @Override
    public PagingRequest addHead(String key, String value) {
        super.addHead(key, value);
        return this;
    }

    @Override
    public PagingRequest setUserId() {
        super.setUserId();
        return this;
    }

    @Override
    public PagingRequest addUrlParams(String key, String value) {
        super.addUrlParams(key, value);
        return this;
    }

    @Override
    public PagingRequest addBodyParams(String key, String value) {
        super.addBodyParams(key, value);
        return this;
    }

    /**
     * 设置一页数量
     * @param pageSize
     * @return
     */
    public PagingRequest setPageSize(int pageSize){
        this.pageSize = pageSize;
        // A method value of 0 puts the parameter in the url query; any other value puts it in the
        // body.
        if(getMethod() == 0) addUrlParams("pageSize", String.valueOf(pageSize));
        else addBodyParams("pageSize", String.valueOf(pageSize));
        return this;
    }

    /**
     * 获取每页数量
     * @return
     */
    public int getPageSize(){
        return pageSize;
    }

    private PagingRequest setPage(int page){
        if(getMethod() == 0) addUrlParams("page", String.valueOf(page));
        else addBodyParams("page", String.valueOf(page));
        return this;
    }

    /**
     * 当前页数
     * @return
     */
    public int getCurrentPage(){
        return currentPage;
    }

    /**
     * 刷新类执行
     * @return
     */
    public PagingRequest refresh(){
        synchronized (lock){
            // A missing callback, e.g. before setListener, lets the call through even when busy;
            // one is then created with no listener, so only the page state is updated.
            if (!isRequest || getRequestCallback() == null) {
                if (getRequestCallback() == null) setRequestCallback();
                isRequest = true;
                // Refresh always restarts at page 1; currentPage changes only when the refresh
                // succeeds.
                tempPage = 1;
                setPage(tempPage);
                sendRequest(getRequestCallback());
            }else LogUtils.d(TAG, "refresh: The request is busy...");
            return this;
        }
    }

    /**
     * 加载更多
     * @return
     */
    public PagingRequest loadMore(){
        synchronized (lock){
            if(!isRequest || getRequestCallback() == null){
                if (getRequestCallback() == null) setRequestCallback();
                isRequest = true;
                tempPage = currentPage + 1;
                setPage(tempPage);
                sendRequest(getRequestCallback());
            }else LogUtils.d(TAG, "load more: The request is busy...");
            return this;
        }
    }

    /**
     * 判断是否正在请求中
     * @return
     */
    public boolean isRequesting(){
        synchronized (lock){
            return isRequest;
        }
    }
}
