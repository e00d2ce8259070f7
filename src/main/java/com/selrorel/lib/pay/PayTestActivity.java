/*
 * Test screen that fetches order data from a test server and starts a payment with it. Each button
 * sends a GET request with OkHttp. The Alipay button reads data.aliAppData from the JSON reply and
 * passes it to AliPay, while the WeChat button passes six fields of data to WeChatPay. Both run
 * their strategy through PayFactoryContext. The activity is handed to each strategy as its
 * observer, and updatePayResult shows the result text as a long toast.
 */
package com.selrorel.lib.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.selrorel.lib.pay.ali.AliPay;
import com.selrorel.lib.pay.observable.PayObservableInterface;
import com.selrorel.lib.pay.observable.PayResultInterface;
import com.selrorel.lib.pay.wechat.WeChatPay;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PayTestActivity extends AbstractBaseActivity implements PayObservableInterface{

    private final String TAG = "PayTestActivity";
    /** The payment test server; the setting zhwy.paytest.url points it elsewhere (e.g. at this machine). */
    private final String mServer = System.getProperty("zhwy.paytest.url", "http://203.0.113.1:8094/");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_pay_activity_pay_test);
        Button btnAli = findViewById(R.id.btn_ali);
        btnAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both endpoints are appended to mServer, which must end with a slash for the path
                // to join correctly.
                String orderUrl = mServer + "api/common/pay/testAli";
                requestGet(orderUrl);
            }
        });
        Button btnWechat = findViewById(R.id.btn_wechat);
        btnWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String orderUrl = mServer + "api/common/pay/testWx";
                requestGet2(orderUrl);
            }
        });
    }

    /**
     * Runs on the OkHttp callback thread from requestGet; AliPay moves the payment call onto its
     * own worker thread and posts the result back to the main thread.
     */
    private void pay(String aliPayInfo){
        AliPay payImpl = new AliPay(this,aliPayInfo,this);
        PayFactoryContext aliPayFactory = new PayFactoryContext(payImpl);
        aliPayFactory.pay();
    }

    public void requestGet(String url){
        Request.Builder builder = new Request.Builder()
                .url(url);
        builder.method("GET",null);
        Request request = builder.build();
        // A new client is built for each request, so clicks share no connection pool.
        OkHttpClient httpClient = new OkHttpClient();
        Call call = httpClient.newCall(request);
        // enqueue returns at once, and the callbacks below run on an OkHttp background thread
        // rather than the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are only logged: no payment starts and the user sees nothing.
                LogUtils.d(TAG,"e=="+e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the string is kept for both the log and the
                // parsing.
                String responseStr = response.body().string();
                LogUtils.d(TAG,"response=="+responseStr);

                try {
                    JSONObject payObj = new JSONObject(responseStr);
                    // A reply without a data object or an aliAppData string throws JSONException,
                    // which is printed, and no payment starts.
                    JSONObject dataObj = payObj.getJSONObject("data");
                    String aliPayInfo = dataObj.getString("aliAppData");
                    pay(aliPayInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void requestGet2(String url){
        Request.Builder builder = new Request.Builder()
                .url(url);
        builder.method("GET",null);
        Request request = builder.build();
        OkHttpClient httpClient = new OkHttpClient();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d(TAG,"e=="+e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LogUtils.d(TAG,"response=="+responseStr);
                try {
                    JSONObject payObj = new JSONObject(responseStr);
                    JSONObject dataObj = payObj.getJSONObject("data");

                    // The activity is passed as both of the first two arguments; if any of the six
                    // keys is missing from data, JSONException is thrown before the strategy is
                    // built.
                    WeChatPay payImpl = new WeChatPay(PayTestActivity.this
                            ,PayTestActivity.this,dataObj.getString("appId")
                            ,dataObj.getString("partnerid"),dataObj.getString("prepayid")
                            ,dataObj.getString("nonceStr"),dataObj.getString("timeStamp")
                            ,dataObj.getString("paySign"));
                    PayFactoryContext weChatPayFactory = new PayFactoryContext(payImpl);
                    weChatPayFactory.pay();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public void updatePayResult(PayResultInterface payResult) {
        // Only the text from getResult is shown here; the success flag and the response code are
        // not read.
        ToastUtil.showLong(payResult.getResult());
    }
}
