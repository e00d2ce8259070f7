/*
 * Builds one shared OkHttpClient and a set of Retrofit service proxies, one Retrofit per backend
 * base URL, all reusing that client and the same Gson. The constructor creates the client first
 * and then the proxies, so every proxy gets the same interceptors, TLS setup and timeouts. Each
 * request passes through an interceptor that adds identity headers and shows or hides the current
 * screen's loading indicator. Getters hand out the proxies and the client.
 */
package com.midelia.base.http.o;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.BasicCommonApi;
import com.selrorel.lib.restapi.CommonApi;
import com.selrorel.lib.restapi.CrashApi;
import com.selrorel.lib.restapi.GatewayfingerApi;
import com.selrorel.lib.restapi.GsBasicApi;
import com.selrorel.lib.restapi.GsTvboxApi;
import com.selrorel.lib.restapi.OldpeopleApi;
import com.selrorel.lib.restapi.ParkinglotApi;
import com.selrorel.lib.restapi.PropertyApi;
import com.selrorel.lib.restapi.ShopApi;
import com.selrorel.lib.restapi.ThirdApi;
import com.selrorel.lib.restapi.TvboxApi;
import com.selrorel.lib.restapi.WorkApi;
import com.midelia.base.utils.CustomX509TrustManager;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelrorelRetrofit {

    CommonApi commonService;
    WorkApi workService;

    /**
     * Only this field, mThirdApi, mHetSleepApi, mGsTvboxApi and mGatewayfingerApi are private, so
     * callers outside the class reach them only through their getters.
     */
    private CrashApi crashService;
    PropertyApi propertyService;

    WorkApi workApi;

    ShopApi shopService;

    BasicCommonApi basicCommonApi;
    ParkinglotApi mParkinglotApi;
    OldpeopleApi mOldpeopleApi;
    TvboxApi mTvboxApi;
    private ThirdApi mThirdApi;
    private HetSleepApi mHetSleepApi;
    private GsTvboxApi mGsTvboxApi;
    WechatApi wechatApi;
    private GatewayfingerApi mGatewayfingerApi;

    GsBasicApi gsBasicApi;

    /**
     * Set once in createOkhttpClient and shared by every Retrofit built in createApiProxy.
     */
    OkHttpClient client;

    /**
     * Retrofit requires a base URL that ends in '/', so the trailing slash must stay.
     */
    private final static String WECHAT_BASE_URL="https://api.weixin.qq.com/";

    /**
     * The quoted 'T' and 'Z' are literal characters in the date pattern, not a time-zone parse.
     * serializeNulls makes request bodies carry null fields as JSON null instead of dropping them.
     */
    static final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .serializeNulls()
            .create();

    /**
     * The order matters: createApiProxy passes client to every Retrofit builder, so it must
     * already be built; Retrofit rejects a null client.
     */
    SelrorelRetrofit(){

        createOkhttpClient();
        createApiProxy();
    }

    private void createOkhttpClient() {

        // Runs once per call as an application interceptor: it adds headers, shows the loading
        // indicator, and hides it again in finally whether the call succeeds or throws.
        Interceptor mInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                loading(true);
                // Falls back to the literal "default" when no OPEN_ID has been stored, so the
                // header is always present.
                String openId = PreferencesLoader.getAppPreferences().getString("OPEN_ID", "default");
                LogUtils.e("openId==" + openId);
                Request realRequest = request.newBuilder()
                        .addHeader("openId", openId)
                        .addHeader("version", ServiceFactory.getInstance().getApiService().getVersion())
                        .addHeader("Connection", "close")
                        .build();
                try {
                    return chain.proceed(realRequest);
                } catch (Exception e) {
                    LogUtils.e(e);
                    // Only TLS failures get the user-facing certificate-error toast; the exception
                    // is rethrown in every case, so callers still see the failure.
                    if (e instanceof SSLException || e instanceof SslRuntimeException) {
                        ToastUtil.show("证书异常！！！");
                    }
                    throw e;
                } finally {
                    loading(false);
                }
            }
        };
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // If anything in this TLS setup throws, the exception is only logged and the finally block
        // still builds the client, without the custom socket factory or hostname verifier.
        try {
            CustomX509TrustManager customX509TrustManager = new CustomX509TrustManager();
            final X509TrustManager[] trustAllCerts = new X509TrustManager[]{customX509TrustManager};


            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // The only trust manager is CustomX509TrustManager, so its checks decide which server
            // certificates are accepted.
            sslContext.init(null, trustAllCerts, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory())
                    .hostnameVerifier((hostname, session) -> {
                        LogUtils.e("hostname:" + hostname + " session" + session);
                        String principalName = "";
                        // If the peer is not verified, principalName stays empty and that empty
                        // name is still passed to isVerify below.
                        try {
                            principalName = session.getPeerPrincipal().getName();
                            LogUtils.e("hostname:" + hostname + " principalName=" + principalName);
                        } catch (SSLPeerUnverifiedException e) {
                            LogUtils.e(e);
                        }
                        boolean isOurServer = ServiceFactory.getInstance().getApiService().getRestUrl()
                                .contains(hostname)
                                || ServiceFactory.getInstance().getApiService().getO2OUrl()
                                .contains(hostname)
                                || ServiceFactory.getInstance().getApiService().getBaseCommonUrl()
                                .contains(hostname)||ServiceFactory.getInstance().getApiService().getParkinglotUrl().contains(hostname)
                                ||ServiceFactory.getInstance().getApiService().getOldpeopleUrl().contains(hostname)
                                ||ServiceFactory.getInstance().getApiService().getTvboxUrl().contains(hostname)||ServiceFactory.getInstance().getApiService().getGatewayFinger().contains(hostname);
                        // Both conditions must hold: the host must belong to a configured URL and
                        // the certificate's principal must pass isVerify.
                        return isOurServer && customX509TrustManager.isVerify(principalName);
                    });

        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            // In finally, so logging and the remaining settings apply even when the TLS setup
            // failed.
            if (ApplicationUtils.isDebug()) {
                // Added before mInterceptor, so it runs first and logs the request before the
                // openId, version and Connection headers are attached. With Level.BODY, full
                // request and response bodies are logged.
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logging);

            }
            // retryOnConnectionFailure(false) makes a failed connection surface to the caller
            // instead of being retried silently. Stetho is a network interceptor, so it sees the
            // final request with the added headers.
            client = builder.retryOnConnectionFailure(false)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(mInterceptor)
                    .addNetworkInterceptor(new StethoInterceptor()).build();
        }
    }

    /**
     * Called from OkHttp's worker thread, so the UI change is posted to the Android main thread
     * through a one-item Observable. It does nothing when the current activity is not an
     * AbstractBaseActivity, including when there is none.
     */
    private void loading(final boolean isShow) {
        Observable
                .just(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (num) -> {
                            if (!(ApplicationUtils.getInstance().getCurrentActivity() instanceof AbstractBaseActivity))
                                return;
                            if (isShow)
                                ((AbstractBaseActivity) ApplicationUtils.getInstance().getCurrentActivity()).showLoading();
                            else
                                ((AbstractBaseActivity) ApplicationUtils.getInstance().getCurrentActivity()).cancelLoading();
                        }
                );
    }


    /**
     * Every Retrofit here uses the shared client and gson. Services grouped on one Retrofit share
     * its base URL, and each base URL is read from the api service at construction time.
     */
    private void createApiProxy() {
        final String restUrl = ServiceFactory.getInstance().getApiService().getRestUrl();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(restUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        workService = retrofit.create(WorkApi.class);
        propertyService = retrofit.create(PropertyApi.class);
        commonService = retrofit.create(CommonApi.class);
        crashService = retrofit.create(CrashApi.class);

        Retrofit o2oRetrofit = new Retrofit.Builder()
                .baseUrl(ServiceFactory.getInstance().getApiService().getO2OUrl())
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        shopService = o2oRetrofit.create(ShopApi.class);

        final String baseCommonUrl = ServiceFactory.getInstance().getApiService().getBaseCommonUrl();
        Retrofit basicCommonRetrofit = new Retrofit.Builder()
                .baseUrl(baseCommonUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        mThirdApi = basicCommonRetrofit.create(ThirdApi.class);
        basicCommonApi = basicCommonRetrofit.create(BasicCommonApi.class);

        final String parkinglotApiUrl = ServiceFactory.getInstance().getApiService().getParkinglotUrl();
        Retrofit parkinglotRetrofit = new Retrofit.Builder()
                .baseUrl(parkinglotApiUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        mParkinglotApi = parkinglotRetrofit.create(ParkinglotApi.class);

        final String oldPeopleApiUrl = ServiceFactory.getInstance().getApiService().getOldpeopleUrl();
        Retrofit oldpeopleRetrofit = new Retrofit.Builder()
                .baseUrl(oldPeopleApiUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        mOldpeopleApi = oldpeopleRetrofit.create(OldpeopleApi.class);

        final String tvboxApiUrl= ServiceFactory.getInstance().getApiService().getTvboxUrl();
        Retrofit tvboxRetrofit = new Retrofit.Builder()
                .baseUrl(tvboxApiUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        mTvboxApi=tvboxRetrofit.create(TvboxApi.class);
        mGsTvboxApi = tvboxRetrofit.create(GsTvboxApi.class);
        //联网睡眠
        String sleepUrl = "https://api.clife.cn/";
        Retrofit sleepRetrofit = new Retrofit.Builder()
                .baseUrl(sleepUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        mHetSleepApi = sleepRetrofit.create(HetSleepApi.class);

        //微信网络api
        final String wechatUrl= WECHAT_BASE_URL;
        Retrofit wechatRetofit = new Retrofit.Builder()
                .baseUrl(wechatUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        wechatApi=wechatRetofit.create(WechatApi.class);

        // This is the same base URL as basicCommonRetrofit, built as a separate Retrofit for
        // GsBasicApi.
        final String gsBasicUrl = ServiceFactory.getInstance().getApiService().getBaseCommonUrl();
        Retrofit basicRetrofit = new Retrofit.Builder()
                .baseUrl(gsBasicUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        gsBasicApi = basicRetrofit.create(GsBasicApi.class);

        final String gatewayfingerUrl = ServiceFactory.getInstance().getApiService().getGatewayFinger();
        Retrofit gatewayfingerRetrofit = new Retrofit.Builder()
                .baseUrl(gatewayfingerUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        mGatewayfingerApi = gatewayfingerRetrofit.create(GatewayfingerApi.class);
    }

    public GsBasicApi getGsBasicApi() {
        return gsBasicApi;
    }

    public WechatApi getWechatApi() {
        return wechatApi;
    }

    public PropertyApi getPropertyService() {
        return propertyService;
    }

    public CommonApi getCommonService() {
        return commonService;
    }

    public CrashApi getCrashService() {
        return crashService;
    }

    public ShopApi getShopService() {
        return shopService;
    }

    /**
     * Returns the shared client with its interceptors and TLS setup, so requests made with it
     * directly get the same headers and loading behaviour.
     */
    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public BasicCommonApi getBasicCommonApi() {
        return basicCommonApi;
    }

    public ParkinglotApi getParkinglotApi() {
        return mParkinglotApi;
    }

    public OldpeopleApi getOldPeopleApi() {
        return mOldpeopleApi;
    }

    public TvboxApi getTvboxApi() {
        return mTvboxApi;
    }

    public ThirdApi getThirdApi() {
        return mThirdApi;
    }

    public HetSleepApi getHetSleepApi() {
        return mHetSleepApi;
    }

    public GsTvboxApi getGsTvboxApi() {
        return mGsTvboxApi;
    }

    public WorkApi getWorkService(){
        return workService;
    }

    public GatewayfingerApi getGatewayfingerApi() {
        return mGatewayfingerApi;
    }
}
