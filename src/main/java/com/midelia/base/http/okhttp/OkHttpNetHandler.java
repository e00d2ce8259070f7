/*
 * Turns the app's own request objects into OkHttp calls on one shared client, runs them
 * asynchronously, and converts OkHttp responses back into the app's Response type with headers,
 * status and body. sendRequest reads the whole body as text on OkHttp's background thread, then
 * switches to the Android main thread to log and notify the request's callback. download instead
 * hands the open byte stream and content length to the callback while still on the background
 * thread. parseToOkRequest copies headers, builds a multipart or form body, and attaches it only
 * for POST and DELETE. Both calls return an OkHttpCancel that wraps the queued Call.
 */
package com.midelia.base.http.okhttp;

import com.midelia.base.http.DownloadRequest;
import com.midelia.base.http.Head;
import com.midelia.base.http.Request;
import com.midelia.base.http.interfaces.ICancel;
import com.midelia.base.http.interfaces.INetHandler;
import com.midelia.lib.base.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class OkHttpNetHandler implements INetHandler {
    /**
     * volatile so the double-checked locking in getInstance never lets another thread see a
     * half-built handler.
     */
    private static volatile OkHttpNetHandler handler;
    private OkHttpClient okHttpClient;

    /**
     * The first null check skips locking once the handler exists; the second check inside the lock
     * stops two racing threads from each creating an instance.
     */
    public static OkHttpNetHandler getInstance(){
        if (handler==null){
            synchronized (OkHttpNetHandler.class){
                if (handler==null){
                    handler=new OkHttpNetHandler();
                }
            }
        }
        return handler;
    }

    /**
     * connectTimeout is set twice and the builder keeps the later 15-second value. The pool keeps
     * up to 15 idle connections for 5 minutes. With retry off, a failed connection goes straight
     * to onFailure.
     */
    protected OkHttpNetHandler(){
        this.okHttpClient=new OkHttpClient.Builder()
                .connectTimeout(7000L, TimeUnit.MILLISECONDS)
                .connectionPool(new ConnectionPool(15, 5, TimeUnit.MINUTES))
                .retryOnConnectionFailure(false)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Lets other code reuse the same connection pool and timeouts.
     */
    public OkHttpClient getOkHttpClient(){
        return okHttpClient;
    }

    @Override
    public ICancel sendRequest(final com.midelia.base.http.Request request) {
        final Call call=okHttpClient.newCall(parseToOkRequest(request));
        if (request.getRequestCallback()!=null){
            // tryStart runs on the caller's thread, before the call is queued, so the callback
            // sees start before any result.
            request.getRequestCallback().tryStart();
        }
        // enqueue returns at once; both callbacks below run on OkHttp's worker threads.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Observable.just is used only to move work onto the main thread; the emitted call
                // is not read.
                Observable.just(call)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Call>() {
                            @Override
                            public void call(Call call) {
                                LogUtils.d("onFail:"+request.getUrl()+"\nerror:"+e.toString());
                                if (request.getRequestCallback()!=null){
                                    // e.getMessage() may be null, so callbacks must not rely on
                                    // the message text.
                                    request.getRequestCallback().tryFail(e,e.getMessage());
                                }
                            }
                        });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final com.midelia.base.http.Response netResponse=new com.midelia.base.http.Response();
                Headers headers=response.headers();
                netResponse.head=new Head();
                // Copies headers by index, so a header name that repeats is added once for each
                // value.
                for (int i = 0; i < headers.size(); i++) {
                    String key=headers.name(i);
                    String value=headers.value(i);
                    netResponse.head.addHead(key,value);
                }
                // Any HTTP status, including 4xx and 5xx, reaches trySuccess; only transport
                // errors go to onFailure.
                netResponse.status=response.code();
                // string() reads the whole body into memory and closes it; this runs before the
                // switch so the main thread never blocks on the network.
                netResponse.result=response.body().string();
                // Kept only so the log line can be tagged with this callback's class name.
                final Callback callback=this;
                Observable.just(call)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Call>() {
                            @Override
                            public void call(Call call) {
                                LogUtils.d(callback.getClass().getName(),"onSuccess:"+request.getUrl()+"\nresult:"+netResponse.result);
                                if (request.getRequestCallback()!=null){
                                    request.getRequestCallback().trySuccess(netResponse);
                                }
                            }
                        });
            }
        });
        // The cancel handle is returned before any response arrives.
        return new OkHttpCancel(call);
    }

    @Override
    public ICancel download(final DownloadRequest request) {
        okhttp3.Request.Builder builder=
                new okhttp3.Request.Builder().url(request.getUrl());
        final Call call=okHttpClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Unlike sendRequest, failure and success here are reported on the OkHttp thread,
                // not the main thread.
                LogUtils.e(e);
                if (request.getRequestCallback()!=null){
                    request.getRequestCallback().tryFail(e,e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final com.midelia.base.http.Response netResponse=new com.midelia.base.http.Response();
                Headers headers=response.headers();
                netResponse.head=new Head();
                for (int i = 0; i < headers.size(); i++) {
                    String key=headers.name(i);
                    String value=headers.value(i);
                    netResponse.head.addHead(key,value);
                }
                netResponse.status=response.code();
                // The stream is left open for the callback to read, so the callback owns the
                // response body and must close it.
                netResponse.inputStream=response.body().byteStream();
                // OkHttp reports -1 here when the server gives no length.
                netResponse.contentLength=response.body().contentLength();
                if (request.getRequestCallback()!=null){
                    request.getRequestCallback().trySuccess(netResponse,request.getSaveDir(),request.getUrl());
                }else {
                    // With no callback the stream would never be read, so the response is closed
                    // here to release the connection.
                    response.close();
                }
            }
        });
        return new OkHttpCancel(call);
    }

    /**
     * Builds the OkHttp request. A method other than POST or DELETE keeps the builder's default
     * GET, and any body built here is then dropped.
     */
    private okhttp3.Request parseToOkRequest(com.midelia.base.http.Request request){
        okhttp3.Request.Builder builder=
                new okhttp3.Request.Builder().url(request.getUrl());
        if (request.getHead()!=null){
            Head head=request.getHead();
            for (String key:head.getAllHeadKey()){
                List<String> values=head.getHeads(key);
                // Keys with a null or empty value list are skipped.
                if (values!=null && values.size()>0){
                    // One value uses header(), which replaces earlier values; several values use
                    // addHeader, so each is sent as its own header line.
                    if (values.size()==1){
                        builder.header(key,values.get(0));
                    }else {
                        for (String value:values){
                            builder.addHeader(key,value);
                        }
                    }
                }
            }
        }
        MultipartBody.Builder multipartBuilder=null;
        FormBody.Builder formBuilder=null;
        RequestBody requestBody=null;
        // A non-null file map, even an empty one, selects a multipart body; otherwise a
        // URL-encoded form is built from the body params.
        if (request.getFileParams()!=null){
             multipartBuilder=new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            for (String key:request.getFileParams().keySet()){
                File file= request.getFileParams().get(key);
                if (file!=null && file.isFile() && file.exists()){
                    multipartBuilder.addFormDataPart(key,file.getName(),
                            RequestBody.create(MediaType.parse("*/*"),file));
                }
            }
            // Plain params go into the same multipart body as text parts next to the files.
            if (request.getBodyParams()!=null){
                for (String key:request.getBodyParams().keySet()){
                    multipartBuilder.addFormDataPart(key,request.getBodyParams().get(key));
                }
            }
            requestBody=multipartBuilder.build();
        }else {
            // With neither files nor params, requestBody stays null.
            if (request.getBodyParams()!=null){
                formBuilder=new FormBody.Builder();
                for (String key:request.getBodyParams().keySet()){
                    formBuilder.add(key,request.getBodyParams().get(key));
                }
                requestBody=formBuilder.build();
            }
        }
        switch (request.getMethod()){
            case Request.HTTP_METHOD_POST:
                // POST needs a body, send an empty form when there are no params
                builder.post(requestBody!=null?requestBody:new FormBody.Builder().build());
                break;
            case Request.HTTP_METHOD_DELETE:
                // DELETE sends the built body if there is one, otherwise OkHttp's bodyless
                // delete().
                if (requestBody!=null){
                    builder.delete(requestBody);
                }else {
                    builder.delete();
                }
                break;
            default:
                break;
        }
        return builder.build();
    }
}
