/*
 * Receives WeChat's answer to a payment. The SDK delivers an intent to this activity, and
 * handleIntent passes it to onReq or onResp. A pay response is wrapped in WeChatPayResult and sent
 * to every observer through PaySubject, then the activity finishes and unregisters from WeChat in
 * onDestroy.
 */
package com.selrorel.lib.pay.wechat;

import android.content.Intent;
import android.os.Bundle;

import com.selrorel.lib.pay.R;
import com.selrorel.lib.pay.observable.PaySubject;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Describle: 微信支付结果接收页面
 * (微信支付结果接收页面).
 */
public class WeChatPayActivity extends AbstractBaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "WxPayActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(R.style.Transparent);
        setContentView(R.layout.module_pay_activity_wechat_pay_result);

        //注册到微信
        WeChatPayHelper.getInstance().registerApp(this);
        // The registration just above passes no app id, so it reuses the one WeChatPay's
        // constructor stored in the helper.
        WeChatPayHelper.getInstance().handleIntent(getIntent(), this);
    }

    //更新intent后重新交给微信处理
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent instead of the one that first started
        // the activity.
        setIntent(intent);
        WeChatPayHelper.getInstance().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.d(TAG, "req==" + baseReq);
    }

    //返回处理
    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d(TAG, "onPayFinish, errCode = " + baseResp.errCode);
        // Only pay responses produce a result; any other type just closes the activity and leaves
        // the observers attached.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 如果是支付
            WeChatPayResult payResult = new WeChatPayResult(String.valueOf(baseResp.errCode));
            // errCode is turned into its decimal string, so -2 becomes "-2", which WeChatPayResult
            // reports as a cancel.
            PaySubject.getInstance().notifyAllObservable(payResult);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        WeChatPayHelper.getInstance().unregisterApp();//解注册
        super.onDestroy();
    }
}
