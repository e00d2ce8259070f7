/*
 * Alipay payment strategy. pay attaches the given observer to the PaySubject singleton, then runs
 * the blocking PayTask.payV2 call on a single-use worker thread. The resultStatus entry of the
 * returned map becomes an AliPayResult, which a main-looper Handler hands to
 * PaySubject.notifyAllObservable.
 */
package com.selrorel.lib.pay.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.selrorel.lib.pay.PayStrategyInterface;
import com.selrorel.lib.pay.observable.PayObservableInterface;
import com.selrorel.lib.pay.observable.PaySubject;
import com.midelia.lib.base.utils.LogUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @ClassName: AliPay
 * @Description: 支付宝支付核心业务类
 */
public class AliPay implements PayStrategyInterface{

    private static final String TAG = "AliPay";
    private Activity mActivity;
    private String mOrderInfo;
    private PayObservableInterface mPayObservableInterface;
    private final int SDK_PAY_FLAG = 1230;
    /**
     * Bound to the main looper, so the result is delivered on the UI thread whichever thread sent
     * the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    AliPayResult payResult = (AliPayResult) msg.obj;
                    PaySubject.getInstance().notifyAllObservable(payResult);
                }
                break;
            }
        }
    };

    public AliPay(Activity activity, String orderInfo, PayObservableInterface payObservableInterface) {
        this.mOrderInfo = orderInfo;
        this.mActivity = activity;
        this.mPayObservableInterface = payObservableInterface;
    }

    @Override
    public void pay() {
        // Attached before the payment starts, so the observer is already registered when the
        // result arrives.
        PaySubject.getInstance().attach(mPayObservableInterface);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(mActivity);
                // payV2 blocks until the payment finishes, which is why it runs off the main
                // thread; the true flag is passed to the SDK unchanged.
                Map<String, String> result = aliPay.payV2(mOrderInfo,true);
                Set<String> keyset = result.keySet();
                AliPayResult aliPayResult = null;
                Iterator<String> iterator = keyset.iterator();
                // Only resultStatus is used; the loop logs every entry up to and including it,
                // then stops.
                while (iterator.hasNext()){
                    String key = iterator.next();
                    LogUtils.d(TAG,"key=="+key+" value=="+result.get(key));
                    if ("resultStatus".equals(key)){
                        aliPayResult = new AliPayResult(result.get(key));
                        break;
                    }
                }
                // With no resultStatus the code becomes -1, which AliPayResult sends to its
                // default branches, giving fail as the response code.
                if (aliPayResult == null){
                    aliPayResult = new AliPayResult("-1");
                }
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = aliPayResult;
                mHandler.sendMessage(msg);
            }
        };

        // shutdown lets the queued task finish and then ends the thread, so each pay call uses its
        // own short-lived executor.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(payRunnable);
        executorService.shutdown();
    }


}
