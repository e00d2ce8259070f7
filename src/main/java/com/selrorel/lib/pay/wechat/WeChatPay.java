/*
 * Builds a WeChat pay request from order fields the caller supplies and launches it through
 * WeChatPayHelper. pay() attaches the observer given to the constructor to PaySubject before
 * sending. That observer is later notified either by WeChatPayActivity when WeChat answers, or by
 * the helper when the request cannot be sent.
 */
package com.selrorel.lib.pay.wechat;

import android.content.Context;

import com.selrorel.lib.pay.PayStrategyInterface;
import com.selrorel.lib.pay.observable.PayObservableInterface;
import com.selrorel.lib.pay.observable.PaySubject;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Describle: 微信支付类
 * (微信支付类).
 */
public class WeChatPay implements PayStrategyInterface {

    /**
     * 微信AppId
     */
    private String mAppId;

    /**
     * 微信PartnerId
     */
    private String mPartnerId;

    /**
     * 微信预支付订单号
     */
    private String mPrepayId;

    /**
     * 随机字符串
     */
    private String mNonceStr;

    /**
     * 微信TimeStamp
     */
    private String mTimeStamp;

    /**
     * sign
     */
    private String mSign;

    /**
     * 支付业务的观察者Object
     */
    private PayObservableInterface mPayObservableInterface;

    /**
     * 用于重新注册微信的上下文
     */
    private Context mContext;

    /**
     * 微信支付类
     * @param context                 activity对应的上下文
     * @param mPayObservableInterface 支付业务的观察者对象
     * @param mAppId                  应用的appId
     * @param mPartnerId              PartnerId
     * @param mPrepayId               预支付订单
     * @param mNonceStr               随机字符串
     * @param mTimeStamp              时间戳
     * @param mSign                   签名
     */
    public WeChatPay(Context context, PayObservableInterface mPayObservableInterface, String mAppId, String mPartnerId, String mPrepayId, String mNonceStr, String mTimeStamp, String mSign) {
        this.mAppId = mAppId;
        this.mPartnerId = mPartnerId;
        this.mPrepayId = mPrepayId;
        this.mNonceStr = mNonceStr;
        this.mTimeStamp = mTimeStamp;
        this.mSign = mSign;
        this.mPayObservableInterface = mPayObservableInterface;
        // Only the application context is kept, so this object does not hold on to the activity
        // that created it.
        this.mContext = context.getApplicationContext();

        // This registration also stores mAppId in the helper, and WeChatPayActivity relies on that
        // when it registers with only a context.
        WeChatPayHelper.getInstance().registerApp(context, mAppId);
    }

    @Override
    public void pay() {
        //添加支付结果的观察者
        PaySubject.getInstance().attach(mPayObservableInterface);
        //启动微信支付的sdk
        PayReq req = new PayReq();
        req.appId = mAppId;  //微信分配的公众账号ID
        req.partnerId = mPartnerId;  //微信支付分配的商户号
        req.prepayId = mPrepayId;  //预支付订单
        // This is a fixed package value and is not taken from the constructor arguments.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = mNonceStr; //随机字符串
        req.timeStamp = mTimeStamp; //时间戳
        req.sign = mSign; //签名
        // Registering again before each request is needed because unregisterApp, which runs after
        // every result, detaches the previous IWXAPI; this call creates a fresh one bound to the
        // application context.
        WeChatPayHelper.getInstance().registerApp(mContext, mAppId);
        WeChatPayHelper.getInstance().sendReq(req);
    }
}
