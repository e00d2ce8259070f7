/*
 * Hands out shared service interfaces, each built by a fresh SelrorelRetrofit the first time its
 * getter runs. Two helpers send raw OkHttp form POSTs and GETs asynchronously. All lazy getters
 * lock one monitor, so while one API is being built, callers of every other getter wait. Nothing
 * here resets the cached fields, so the first instance of each API is the one every later caller
 * gets. The form helpers bypass the cache and build a new SelrorelRetrofit on each call to reach
 * its OkHttpClient.
 */
package com.midelia.base.http.o;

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

import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Holds lazily built, cached service instances. Each getter creates a new SelrorelRetrofit only on
 * first use, while holding the shared monitor, so at most one instance is made per API.
 */
public class SelrorelFactory {
    /**
     * One lock shared by every getter, so two threads asking for the same API at once still
     * produce one instance. The cost is that unrelated getters also wait on each other.
     */
    protected static final Object monitor = new Object();
    /**
     * Protected caches, visible to subclasses. Each is null until its matching getter first runs.
     */
    protected static WorkApi sWorkSingleton = null;
    protected static PropertyApi sPropertySingleton = null;
    protected static CommonApi sCommonSingleton = null;
    protected static CrashApi sCrashSingleton = null;
    protected static ShopApi sShopApi = null;
    protected static BasicCommonApi sBasicCommonApi = null;
    protected static ParkinglotApi sParkinglotApi = null;
    protected static OldpeopleApi sOldpeopleApi = null;
    protected static TvboxApi mTvboxApi = null;
    private static WechatApi wechatApi = null;
    private static ThirdApi mThirdApi;
    private static GatewayfingerApi mGatewayfingerApi;
    private static HetSleepApi hetSleepApi;
    private static GsBasicApi gsBasicApi = null;
    /**
     * Volatile because getGsTvboxApi reads it outside the lock. Without it, a thread could see the
     * reference before the instance it points to is fully published.
     */
    private static volatile GsTvboxApi gsTvboxApi;
    private static WorkApi workApi;

    /**
     * The null check and the creation both happen inside the lock. The first caller builds the API
     * and every later caller gets the same reference; e.g. when two threads race here, both
     * receive the one object the winner stored.
     */
    public static GsBasicApi getGsBasicApiSingleton() {
        synchronized (monitor) {
            if (null == gsBasicApi) {
                gsBasicApi = new SelrorelRetrofit().getGsBasicApi();
            }
            return gsBasicApi;
        }
    }

    public static WechatApi getWechatApiSingleton() {
        synchronized (monitor) {
            if (null == wechatApi) {
                wechatApi = new SelrorelRetrofit().getWechatApi();
            }
            return wechatApi;
        }
    }

    //服务接口实例
    public static PropertyApi getPropertySingleton() {
        synchronized (monitor) {
            if (sPropertySingleton == null) {
                sPropertySingleton = new SelrorelRetrofit().getPropertyService();
            }
            return sPropertySingleton;
        }
    }

    //空巢老人接口实例
    public static OldpeopleApi getOldpeopleSingleton() {
        synchronized (monitor) {
            if (sOldpeopleApi == null) {
                sOldpeopleApi = new SelrorelRetrofit().getOldPeopleApi();
            }
            return sOldpeopleApi;
        }
    }

    public static CommonApi getCommonSingleton() {
        synchronized (monitor) {
            if (sCommonSingleton == null) {
                sCommonSingleton = new SelrorelRetrofit().getCommonService();
            }
            return sCommonSingleton;
        }
    }

    public static CrashApi getCrashSingleton() {
        synchronized (monitor) {
            if (sCrashSingleton == null) {
                sCrashSingleton = new SelrorelRetrofit().getCrashService();
            }
            return sCrashSingleton;
        }
    }

    public static ShopApi getShopApiSingleton() {
        synchronized (monitor) {
            if (sShopApi == null) {
                sShopApi = new SelrorelRetrofit().getShopService();
            }
            return sShopApi;
        }
    }

    public static BasicCommonApi getBasicCommonApiSingleton() {
        synchronized (monitor) {
            if (sBasicCommonApi == null) {
                sBasicCommonApi = new SelrorelRetrofit().getBasicCommonApi();
            }
            return sBasicCommonApi;
        }
    }

    public static ParkinglotApi getsParkinglotApiSingleton() {
        synchronized (monitor) {
            if (null == sParkinglotApi) {
                sParkinglotApi = new SelrorelRetrofit().getParkinglotApi();
            }
            return sParkinglotApi;
        }
    }

    public static TvboxApi getsTvboxApiSingleton() {
        synchronized (monitor) {
            if (null == mTvboxApi) {
                mTvboxApi = new SelrorelRetrofit().getTvboxApi();
            }
            return mTvboxApi;
        }
    }

    public static ThirdApi getmThirdApi() {
        synchronized (monitor) {
            if (null == mThirdApi) {
                mThirdApi = new SelrorelRetrofit().getThirdApi();
            }
            return mThirdApi;
        }
    }

    public static HetSleepApi getHetSleepApi() {
        synchronized (monitor) {
            if (null == hetSleepApi) {
                hetSleepApi = new SelrorelRetrofit().getHetSleepApi();
            }
            return hetSleepApi;
        }
    }

    /**
     * Double-checked form: once the instance exists, the unlocked read skips the monitor. The
     * second check inside the lock stops a thread that waited from building a second instance.
     */
    public static GsTvboxApi getGsTvboxApi() {
        if (null == gsTvboxApi) {
            synchronized (monitor) {
                if (null == gsTvboxApi) {
                    gsTvboxApi = new SelrorelRetrofit().getGsTvboxApi();
                }
            }
        }
        return gsTvboxApi;
    }

    public static WorkApi getWorkhSingleton() {
        synchronized (monitor) {
            if (sWorkSingleton == null) {
                sWorkSingleton = new SelrorelRetrofit().getWorkService();
            }
            return sWorkSingleton;
        }
    }

    /**
     * Creation is locked, but the field is read for the return after the lock is released. The
     * field only changes from null to a value, so a caller that passed the block gets a non-null
     * result.
     */
    public static GatewayfingerApi getGatewayfingerApi() {
        synchronized (monitor) {
            if (mGatewayfingerApi == null) {
                mGatewayfingerApi = new SelrorelRetrofit().getGatewayfingerApi();
            }
        }
        return mGatewayfingerApi;
    }

    /**
     * Copies every map entry into a URL-encoded form body in the map's iteration order, then
     * enqueues the POST. A null map throws before any request is built.
     */
    public static void postForm(String url, Map<String,String> params, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }
        FormBody formBody = builder.build();

        // Giving the builder a body through post() makes this a POST. The url string must be a
        // full http or https URL, or the builder throws.
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();

        // enqueue returns at once, and the callback later runs on OkHttp's dispatcher thread
        // rather than the caller's, so UI work in it must be posted back.
        new SelrorelRetrofit().getOkHttpClient().newCall(request).enqueue(callback);
    }

    /**
     * With no body, the builder defaults to GET. As in postForm, the response or failure arrives
     * asynchronously through the callback.
     */
    public static void getForm(String url, Callback callback) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        // A new SelrorelRetrofit is built on every call just to reach its OkHttpClient, unlike the
        // cached getters above.
        new SelrorelRetrofit().getOkHttpClient().newCall(request).enqueue(callback);
    }
}
