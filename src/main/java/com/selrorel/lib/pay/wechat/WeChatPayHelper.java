/*
 * Wraps one IWXAPI instance that WeChatPay and WeChatPayActivity share. registerApp creates and
 * registers a fresh IWXAPI and remembers the app id. sendReq launches a pay request or reports the
 * failure itself, handleIntent forwards the result activity's callbacks, and unregisterApp
 * detaches the instance. registerApp has to run before the other methods, because they all use
 * mIWXAPI.
 */
package com.selrorel.lib.pay.wechat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.selrorel.lib.pay.observable.PaySubject;
import com.midelia.lib.base.utils.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

/**
 * Describle: 微信支付辅助类
 * (微信支付的辅助类，具有分配请求和结果处理的能力).
 */
class WeChatPayHelper {

    /**
     * 日志标签
     */
    private final String TAG = "WeChatPayHelper";
    /**
     * 微信支付AppId
     */
    private String mWeChatAppId;
    /**
     * IWXAPI 是第三方app和微信通信的openapi接口
     */
    private IWXAPI mIWXAPI;

    /**
     * activity的上下文
     */
    private WeakReference<Context> mContextWeakReference;

    /**
     * volatile lets the double-checked locking in getInstance hand a fully built helper to other
     * threads.
     */
    private static volatile WeChatPayHelper mInstance;

    private WeChatPayHelper() {
    }

    /**
     * 双重锁式单例获取实例(尽量避免指令重排)
     *
     * @return 单例
     */
    static WeChatPayHelper getInstance() {

        if (mInstance == null) {
            synchronized (WeChatPayHelper.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a helper.
                if (mInstance == null) {

                    mInstance = new WeChatPayHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 微信支付注册app
     */
    void registerApp(Context context, String appId) {

        mWeChatAppId = appId;
        //清除弱引用中已注册的上下文
        if (mContextWeakReference != null) {
            mContextWeakReference.clear();
        }
        // The old reference is cleared and replaced, so only the newest context is held, and only
        // weakly; each call also creates a new IWXAPI that replaces the previous one.
        mContextWeakReference = new WeakReference<>(context);
        //注册到微信
        mIWXAPI = WXAPIFactory.createWXAPI(context, null);
        mIWXAPI.registerApp(mWeChatAppId);
    }

    /**
     * 微信支付注册app
     */
    void registerApp(Context context) {
        registerApp(context, mWeChatAppId);
    }

    /**
     * 处理微信返回的intent
     *
     * @param intent   微信返回数据的 intent
     * @param callback Activity 中实现该接口的回调
     */
    void handleIntent(Intent intent, IWXAPIEventHandler callback) {
        mIWXAPI.handleIntent(intent, callback);
    }

    /**
     * 发送支付请求
     */
    void sendReq(PayReq req) {

        // Without WeChat installed, or when the SDK rejects the request, no response ever reaches
        // WeChatPayActivity, so the result has to be produced here.
        if (!mIWXAPI.isWXAppInstalled() || !mIWXAPI.sendReq(req)) {
            // 此处需要手动通知
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // If WeChat is not installed, sendReq is never tried. Posting to the main
                    // looper delivers the failure after pay() has returned and on the main thread,
                    // just as a response through WeChatPayActivity would arrive; code "-3" maps to
                    // the invalid response code.
                    PaySubject.getInstance().notifyAllObservable(new WeChatPayResult(WeChatPayResult.ERROR_CODE_INVALID));
                    // No result activity opens on this path, so the helper unregisters here
                    // instead of in WeChatPayActivity.onDestroy.
                    unregisterApp();
                }
            });
        }
    }

    /**
     * 微信支付注销
     */
    void unregisterApp() {
        LogUtils.d(TAG, "unregisterApp()");
        mIWXAPI.unregisterApp();
        mIWXAPI.detach();
        // mIWXAPI stays detached but is not set to null, so the next payment has to call
        // registerApp again before it sends.
        if (mContextWeakReference != null) {
            mContextWeakReference.clear();
            mContextWeakReference = null;
        }
    }
}
