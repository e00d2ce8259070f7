/*
 * Static helpers that answer connectivity questions in three ways: querying ConnectivityManager
 * and WifiManager for the current network, running the system ping command, and posting a form
 * through OkHttp with the reply reported as an RxJava Observable. isWifi builds on
 * getNetworkState. getNetworkInfo, getWifiInfo and networkChangeListener find the system services
 * through the application context from ApplicationUtils instead of a passed Context.
 * networkChangeListener also registers a callback that passes each newly available network's type
 * name to BuriedPointHelper.
 */
package com.midelia.zhwy.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.modules.buried.BuriedPointHelper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

public class NetworkUtils {
    private static String TAG = "NetworkUtils";

    /**
     * True only when the system has an active network that reports itself available. A missing
     * ConnectivityManager, no active network, or an exception during the lookup all give false.
     */
    public static boolean isConnectInternet(Context context) {
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conManager == null) {
            return false;
        }
        try {
            NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isAvailable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * True only when getNetworkState puts "Wi-Fi" in index 0. A null context, a swallowed
     * exception, or a connected mobile network alone all give false.
     */
    public static boolean isWifi(Context ctx) {
        boolean wifi = false;
        try {
            if (ctx != null) {
                String[] state = getNetworkState(ctx);
                String nettype = state[0];
                if (nettype != null && nettype
                        .equals("Wi-Fi")) {
                    wifi = true;
                }
            }
        } catch (Exception e) {

        }
        return wifi;
    }

    public static String[] getNetworkState(Context ctx) {
        // Index 0 holds the type ("Wi-Fi", "2G/3G" or "Unknown") and index 1 the mobile subtype.
        // Both start as "Unknown", so every early exit or swallowed exception still returns two
        // entries.
        String state[] = {"Unknown", "Unknown"};
        try {
            PackageManager pm = ctx.getPackageManager();

            // Without the permission the result stays {"Unknown", "Unknown"}.
            if (pm.checkPermission("android.permission.ACCESS_NETWORK_STATE", ctx.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                state[0] = "Unknown";
            } else {
                ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(ctx.CONNECTIVITY_SERVICE);
                if (cm == null) {
                    state[0] = "Unknown";
                } else {
                    // Wi-Fi wins when both are connected. state[1] is only set for mobile, to a
                    // subtype name such as "LTE".
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
                        state[0] = "Wi-Fi";
                    } else {
                        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
                            state[0] = "2G/3G";
                            state[1] = mobileInfo.getSubtypeName();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return state;
    }


    /**
     * Runs ping with one packet (-c 1) and a one second deadline (-w 1), and blocks the calling
     * thread until the process exits. Exit status 0 means a reply came back, and only then is the
     * result true. Each call logs the elapsed time and status. Failure to start the process, or an
     * interrupt while waiting, gives false.
     */
    public static boolean pingIpAddress(String ipAddress) {//判断本地网络
        Process process;
        long startTime = System.currentTimeMillis();//获取开始时间
        long endTime;
        try {
            process = Runtime.getRuntime().exec("ping -c 1 -w 1 " + ipAddress);
            int status = process.waitFor();
            endTime = System.currentTimeMillis();
            LogUtils.e(TAG, "       endTime-startTime= " + (endTime - startTime) + "  status=" + status);
            return status == 0;
        } catch (IOException | InterruptedException e) {
            LogUtils.e(TAG, "  e.getLocalizedMessage()= " + e.getLocalizedMessage());
            LogUtils.e(e);
        }
        return false;
    }


    /**
     * Nothing is sent until subscription, and each subscriber triggers its own POST of params as a
     * form body to url. The call is enqueued, so results arrive on OkHttp's callback thread, not
     * the subscribing thread. A 2xx reply emits its body as one string and then completes. Any
     * other status completes with no item. A connection failure, or an error reading the body,
     * ends in onError.
     */
    public static Observable<String> checkNetState(String url, Map<String, String> params) {


        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {


                // A subscriber that unsubscribed before this point causes no request at all.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                FormBody.Builder builder = new FormBody.Builder();

                // Null or empty params still send a POST, with an empty form body.
                if (params != null && !params.isEmpty()) {


                    for (Map.Entry<String, String> entry : params.entrySet()) {

                        builder.add(entry.getKey(), entry.getValue());

                    }

                }
                FormBody formBody = builder.build();

                Request request = new Request.Builder().url(url).post(formBody).build();

                final OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();

                // Each subscription gets a new client with no retry on connection failure and a
                // 1500 ms connect timeout, so an unreachable host fails after about 1.5 s of
                // connecting. Read and write timeouts keep OkHttp's defaults.
                OkHttpClient okHttpClient = httpBuilder.retryOnConnectionFailure(false).connectTimeout(1500, TimeUnit.MILLISECONDS).build();
                Call call = okHttpClient.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        subscriber.onError(e);

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        try {
                            if (response.isSuccessful()) {
                                subscriber.onNext(response.body().string());
                            }

                            subscriber.onCompleted();
                        } catch (IOException e) {
                            subscriber.onError(e);
                        } finally {
                            // Closing in finally releases the connection on every path, including
                            // non-2xx replies whose body is never read.
                            response.close();
                        }


                    }
                });


            }
        });

    }


    /**
     * Returns the active network's info. If that is null on API 23 and up, it asks again using
     * getActiveNetwork(). Any exception leaves the result null, so callers must handle null.
     */
    public static NetworkInfo getNetworkInfo() {
        NetworkInfo info = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationUtils
                    .getApplication().getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            info = connectivityManager.getActiveNetworkInfo();
            if (info == null)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    info = connectivityManager.getNetworkInfo(connectivityManager.getActiveNetwork());

                }
        } catch (Exception e) {

        }

        return info;
    }

    public static WifiInfo getWifiInfo() {
        WifiManager wifiManager = (WifiManager) ApplicationUtils.getApplication().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }


    /**
     * Below API 21 this does nothing. Otherwise it registers a callback for a default
     * NetworkRequest through requestNetwork, and each call adds one more callback.
     */
    public static void networkChangeListener() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationUtils
                    .getApplication().getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest request = new NetworkRequest.Builder().build();
            connectivityManager.requestNetwork(request, new ConnectivityManager.NetworkCallback() {

                @Override
                public void onLost(Network network) {

                    super.onLost(network);

                }

                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    String networkType = "";
                    if (networkInfo != null) {
                        networkType = networkInfo.getTypeName();
                        BuriedPointHelper.getInstance().uploadInternetType(networkType);
                    }
                }


            });
        }


    }

}
