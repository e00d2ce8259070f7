/*
 * Finds one community Wi-Fi network, shows it as a single list row, joins it as an open network
 * and signs in to its router login page. getdata_wifi asks a remote API for the network name and
 * router IP and stores both in preferences. Scan results are then de-duplicated by name, sorted by
 * signal and trimmed so the target network leads, and wifi_getdate rebuilds MyAdapterWifi over
 * them. Tapping the row or button_network either checks an existing login or removes saved
 * networks and retries the connection, while runable_wifi polls until the phone is on the target
 * and calls intent_wangluo. intent_wangluo reads hidden form values from the login page, success
 * hashes the stored password with two of them and posts the login, and message 200 or 320 on
 * Myhandler moves the screen on. The list, wifi_ssid, wifi_rip, the linkHref values and two
 * attempt counters are fields shared by all these callbacks, so the order in which they are
 * assigned matters.
 */
package zhwy.midelia.com.lianyalib.LianYaApi;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import zhwy.midelia.com.lianyalib.R;
import zhwy.midelia.com.lianyalib.util.SpUtils;

/**
 * Screen state is kept in fields rather than locals because network callbacks, delayed runnables
 * and the broadcast receiver all read and write it. list in particular is reassigned in several
 * places, so code that needs the current scan must read the field when it runs, not capture it
 * earlier.
 */
public class LianYaConnectWifiActivity extends AbstractBaseActivity {
    ImageView mIvBack;
    TextView mTvTitle;
    /**
     * Filtered scan results backing the list view. Several paths replace this reference with a new
     * list instead of changing it in place, so wifi_getdate has to be called after each
     * replacement, or the adapter keeps showing the old object.
     */
    private List<ScanResult> list = new ArrayList<>();
    private WifiManager wifiManager;
    private WifiInfo wifiInfo;
    private String username;
    private String password;
    private WifiManager wifiManager_wifi;
    private Timer timer1;
    private Intent intent;
    private RelativeLayout wifi_load_relactive, wifi_load_listviewrelactive, wifi_load_error, kongjian_relactivle;
    private Button button_network, wifi_load_refresh;
    private ListView wifi_listview_load;
    private ImageView wifi_iamgeview_load;
    /**
     * Natural height of kongjian_relactivle, measured at the end of initData. MyAdapterWifi sizes
     * its signal text from it, so it must be measured before the first adapter is built.
     */
    private int height_listview;
    /**
     * Decoded value of input 0 in the login page's sendin form; it is prepended to the password
     * before hashing, and success runs only when this and linkHref_dfcd are both non-empty.
     */
    private String linkHref;
    /**
     * Decoded value of input 1 of the sendin form, appended after the password before hashing.
     */
    private String linkHref_dfcd;
    /**
     * Decoded input 2 of the sendin form, sent unchanged as the "mac" login parameter.
     */
    private String linkHref_mac;
    /**
     * Decoded input 3 of the sendin form, sent unchanged as the "rip" login parameter.
     */
    private String linkHref_rip;
    /**
     * Decoded input 4 of the sendin form, used as the URL that success posts the login to.
     */
    private String linkHref_address;
    /**
     * Decoded value of the seventh input in the login-post response. After each post it decides
     * between the connected path (empty) and a toast showing the value (non-empty).
     */
    private String flger_values;
    /**
     * Set false before each login-page request and true once a response with code 200 arrives;
     * onAfter in intent_wangluo reads it to decide whether to show the server-error toast on the
     * final attempt.
     */
    private boolean isflageer;
    /**
     * Tick counter for runable_wifi. It is reset to 0 before a reconnect and stops the polling at
     * 6; intent_wangluo checks it for the value 6 to know the polling is over.
     */
    private int timesss;
    private String wifi_ssid;
    private String wifi_rip;
    /**
     * Tick counter for the open-network reconnect loop. It is reset to 0 with timesss, and the
     * loop stops itself once it reaches 6.
     */
    private int time_times;
    private String wifi_username;
    private RelativeLayout wifi_shuxin_relactive, wifi_relactive_zai;
    private Button wifi_shuxin;
    private ImageView mPull_to_refresh_image;
    private RotateAnimation mFlipAnimation;
    private MyAdapterWifi myAdapterWifi;
    private TextView wifi_tishi;
    private String msb_json;
    private NetworkChangeReceiver networkChangeReceiver;
    private View view_view;
    private WiFiManager mWiFiManager;
    private WifiAdmins mWifiAdmin;
    /**
     * Created during field initialisation, which happens on the UI thread, so it posts to the main
     * looper. Background threads below use it to run reconnect steps and view changes on that
     * thread.
     */
    private Handler handler = new Handler();
    private static final String TAG="LianYaConnectWifiActivi";
    /**
     * initview must run first because initData and setOnClickListener use the views it looks up.
     * initData also starts network requests whose callbacks touch those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_souye_item);
        initview();
        initData();
        setOnClickListener();
    }


    /*
     * 销毁的时候调用
     * */
    @Override
    protected void onDestroy() {
        // Work is torn down after super so that nothing queued can touch views once the screen is
        // gone.
        super.onDestroy();
        if (timer1 != null) {
            timer1.purge();
            timer1.cancel();
        }
        // Both handlers are cleared so pending status checks, reconnect loops and runable_wifi
        // ticks are dropped. The receiver is unregistered and nulled so no later path tries to
        // unregister it a second time.
        Myhandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
            networkChangeReceiver = null;
        }
    }

    /**
     * Turns message codes into screen steps: 200 means the login page gave both hash values, so
     * the login is posted; 320 means the login is done or not needed, so the connected state is
     * shown. Codes 300 and 305 are accepted and do nothing; other codes are ignored.
     */
    private static class MYhandler extends WeakHandler<LianYaConnectWifiActivity> {

        public MYhandler(LianYaConnectWifiActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The activity is read back from the WeakHandler base, which received it in the
            // constructor.
            final LianYaConnectWifiActivity mActory = getOwner();
            switch (msg.what) {
                case 300:
                    break;
                case 200:
                    mActory.success();
                    break;
                case 320:
                    mActory.gengxin();
                    break;
                case 305:
                    break;
            }
        }
    }

    /**
     * Target of the 200 and 320 messages sent from the login response callbacks.
     */
    private final Handler Myhandler = new MYhandler(this);

    /**
     * Posts the router login. The password from preferences is wrapped between linkHref and
     * linkHref_dfcd, Java escape sequences in the result are turned into characters, and the MD5
     * of that string is sent. Both wrapper values must be non-empty, or no request is made.
     */
    private void success() {
        if (!TextUtils.isEmpty(linkHref) && !TextUtils.isEmpty(linkHref_dfcd)) {
            // The SSID is saved as soon as a login is attempted, so the next launch of initData
            // finds it under wifi_ssid_values.
            SpUtils.putString(LianYaConnectWifiActivity.this, "wifi_ssid_values", wifi_ssid);
            String password_fanyi = linkHref + password + linkHref_dfcd;
            String unescapedPassword = new String(StringEscapeUtils.unescapeJava(password_fanyi));
            LogUtils.d(TAG,"success: "+"s待加密的值");
            String mad_digest = MD5Util.transformMD5(unescapedPassword);
            LogUtils.d(TAG,"success:"+"md5加密的值 ");
            // The login fields come from the most recent login page that was parsed, and username
            // and password from the latest intent_wangluo call, so that method has to run first.
            OkHttpUtils.post()//post提交传递的参数
                    .url(linkHref_address)//post请求的路径
                    .addParams("username", username)//名字
                    .addParams("mac", linkHref_mac)//MAC
                    .addParams("rip", linkHref_rip)//路由器IP地址
                    .addParams("password", mad_digest)//密码
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                            super.onBefore(request, id);
                            // Cleared before every post so that a value left over from an earlier
                            // attempt cannot stop this attempt from being treated as success.
                            flger_values="";
                        }

                        @Override
                        public void onAfter(int id) {
                            super.onAfter(id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.d(TAG, "onError: 获取数据请求wifi" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                        }

                        // All response handling is done here rather than in onResponse. The result
                        // of the super call is still returned, so the library decides as usual
                        // whether onError or onResponse follows.
                        @Override
                        public boolean validateReponse(Response response, int id) {
                            try {
                                // The body can be read only once, so it is kept in a local
                                // variable before the status code is checked.
                                String responseBody = response.body().string();
                                if (response.code() == 200) {
                                    Document document = Jsoup.parse(responseBody);
                                    try {
                                        // A page without a sendin form, or with fewer than seven
                                        // inputs, throws or skips the assignment inside this try
                                        // block, which leaves flger_values empty.
                                        Element body = document.getElementById("sendin");
                                        Elements input = body.getElementsByTag("input");
                                        // The loop reacts only at index 6, so this is the
                                        // URL-decoded value of the seventh input; the other inputs
                                        // are ignored.
                                        for (int i = 0; i < input.size(); i++) {
                                            switch (i) {
                                                case 6:
                                                    flger_values = input.get(6).attr("value");
                                                    flger_values = UrlUtil.getURLDecoderString(flger_values);
                                                    break;
                                            }
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                    // An empty value sends message 320, which marks the network as
                                    // connected. Any other text is shown to the user unchanged as
                                    // a toast on the UI thread.
                                    if (TextUtils.isEmpty(flger_values)) {
                                        Myhandler.sendEmptyMessage(320);
                                    } else if (!TextUtils.isEmpty(flger_values)) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.show(flger_values);
                                            }
                                        });
                                    }
                                } else {
                                    // Any status other than 200 gives a generic retry message and
                                    // leaves the screen as it is.
                                    ToastUtil.show("请求失败，请稍后在试");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return super.validateReponse(response, id);
                        }
                    });
        }
    }


    /**
     * Looks up every view the activity uses. It has no other side effects apart from keeping the
     * launching intent.
     */
    private void initview() {
        intent = getIntent();
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        wifi_iamgeview_load = ((ImageView) findViewById(R.id.wifi_iamgeview_load));
        wifi_load_relactive = ((RelativeLayout) findViewById(R.id.wifi_load_relactive));
        wifi_load_error = ((RelativeLayout) findViewById(R.id.wifi_load_error));
        wifi_load_listviewrelactive = ((RelativeLayout) findViewById(R.id.wifi_load_listviewrelactive));
        kongjian_relactivle = ((RelativeLayout) findViewById(R.id.kongjian_relactivle));
        wifi_load_refresh = ((Button) findViewById(R.id.wifi_load_refresh));
        button_network = ((Button) findViewById(R.id.button_network));
        wifi_listview_load = ((ListView) findViewById(R.id.wifi_listview_load));
        mPull_to_refresh_image = ((ImageView) findViewById(R.id.iv_refash));
        wifi_relactive_zai = ((RelativeLayout) findViewById(R.id.wifi_relactive_zai));
        wifi_shuxin_relactive = ((RelativeLayout) findViewById(R.id.wifi_shuxin_relactive));
        wifi_shuxin = ((Button) findViewById(R.id.wifi_shuxin));

    }

    /**
     * Connected state: the button label is set, the adapter is rebuilt from the current list and a
     * success toast is shown. It is reached through message 320.
     */
    private void gengxin() {
        button_network.setVisibility(View.VISIBLE);
        button_network.setText("已连接");
        wifi_getdate();
        ToastUtil.show("wifi已登陆连接成功");
    }

    /**
     * Prepares Wi-Fi and decides the first step. If no SSID is saved, or the phone is on a
     * different network, getdata_wifi fetches the target. If the phone is already on the saved
     * SSID and a router IP is known, the login status is checked after one second.
     */
    private void initData() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // WifiAdmins and WiFiManager are built before any Wi-Fi calls below, because openWifi and
        // addNetwork depend on them.
        mTvTitle.setText("WiFi连接");
        mWifiAdmin = new WifiAdmins(this);
        mWiFiManager = new WiFiManager(getApplicationContext());
        // When on Wi-Fi with a saved SSID, a configuration for that SSID with an empty password
        // and type 1 is added. Otherwise Wi-Fi is switched on so a scan can find the network
        // later.
        if (isWifi(LianYaConnectWifiActivity.this)) {
            if (!TextUtils.isEmpty(SpUtils.getString(this, "wifi_ssid_values", ""))) {
                wifi_ssid = SpUtils.getString(this, "wifi_ssid_values", "");
                WifiConfiguration wificonfiguration = mWifiAdmin.CreateWifiInfo(wifi_ssid, "", 1);
                mWifiAdmin.addNetwork(wificonfiguration);
            }
        } else {
            mWifiAdmin.openWifi();//开启手机WIFI
        }
        // The router IP from the last API reply is restored so intent_wangluo can build the login
        // URL without waiting for the API again.
        if (!TextUtils.isEmpty(SpUtils.getString(this, "wifi_rip_values", ""))) {
            wifi_rip = SpUtils.getString(this, "wifi_rip_values", "");
        }

        wifiManager_wifi = (WifiManager) getSystemService(WIFI_SERVICE);
        WifiInfo connectionInfo = wifiManager_wifi.getConnectionInfo();
        wifiManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
        // getSSID returns the name in double quotes, so the quotes are stripped before comparing.
        // For example, "Home" with its quotes becomes Home. The first branch covers a first run,
        // the second a different current network, the third being on the saved network already.
        if (TextUtils.isEmpty(SpUtils.getString(this, "wifi_ssid_values", ""))) {
            LogUtils.d(TAG,"initData: "+"第一步");
            getdata_wifi();
        } else if (!connectionInfo.getSSID().replace("\"", "").replace("\"", "").equals(SpUtils.getString(this, "wifi_ssid_values", ""))) {
            LogUtils.d(TAG,"initData: "+"第二步");
            getdata_wifi();
        } else if (connectionInfo.getSSID().replace("\"", "").replace("\"", "").equals(SpUtils.getString(this, "wifi_ssid_values", ""))) {
            LogUtils.d(TAG,"initData: "+"第三步");
            if (!TextUtils.isEmpty(SpUtils.getString(this, "wifi_rip_values", ""))) {
                // The result of this first call is discarded; the delayed check below calls it
                // again and uses that result.
                WfiStatues.getdate(LianYaConnectWifiActivity.this);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A non-empty status result counts as already logged in, so the list is
                        // shown with the connected label; an empty result starts a portal login
                        // through intent_wangluo.
                        if (!TextUtils.isEmpty(WfiStatues.getdate(LianYaConnectWifiActivity.this))) {
                            String wifi_username_zhi = WfiStatues.getdate(LianYaConnectWifiActivity.this);
                            LogUtils.d(TAG,"wifi_username_zhi: " + wifi_username_zhi);
                            if (!TextUtils.isEmpty(wifi_username_zhi)) {
                                wifi_load_relactive.setVisibility(View.GONE);
                                wifi_load_listviewrelactive.setVisibility(View.VISIBLE);
                                list.clear();
                                list = wifiManager.getScanResults();
                                list = noSameName(list);
                                list = sortByLevel(list);
                                // Trims the sorted scan so the target leads. Once some SSID
                                // contains wifi_ssid, entries that do not match exactly are
                                // removed until an exact match sits at index 0. For example, [A,
                                // Comm, B] with wifi_ssid Comm becomes [Comm, B]: A is removed,
                                // then the loop stops, so entries after the match stay.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).SSID.contains(wifi_ssid)) {
                                        for (int j = 0; j < list.size(); j++) {
                                            if (!list.get(j).SSID.equals(wifi_ssid)) {
                                                list.remove(j--);
                                            } else if (list.get(0).SSID.equals(wifi_ssid)) {
                                                break;
                                            }
                                        }
                                    }
                                }
                                button_network.setVisibility(View.VISIBLE);
                                button_network.setText("已连接");
                                wifi_getdate();
                            } else {
                                intent_wangluo();
                            }
                        } else {
                            // The status check returned nothing, so the network details are
                            // fetched again from the API.
                            getdata_wifi();
                        }
                    }
                }, 1000);
            } else {
                getdata_wifi();
            }
        }

        // Measuring with UNSPECIFIED for both sides gives the view's natural size even before
        // layout has run; that height is later used to size each list row.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        kongjian_relactivle.measure(width, height);
        height_listview = kongjian_relactivle.getMeasuredHeight();
    }

    /**
     * Wires the list row, the connect button, the two refresh controls and the list touch filter.
     * Row and button share the same membership gate and connect flow.
     */
    private void setOnClickListener() {
        wifi_listview_load.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Both preference flags false means no membership, so the purchase dialog is shown
                // and nothing connects.
                if (!SpUtils.getBoolean(LianYaConnectWifiActivity.this, "is_wifi_plan", false) &&
                        !SpUtils.getBoolean(LianYaConnectWifiActivity.this, "is_root", false)) {
                    buy_huiyuan();
                } else {
                    // The tapped position is replaced by the index of the last entry whose SSID
                    // equals wifi_ssid, so the target network is used whichever row was touched.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).SSID.equals(wifi_ssid)) {
                            position = i;
                        }
                    }
                    // Connection info is read fresh here. The field is shared with the reconnect
                    // loop and runable_wifi, which read it later.
                    wifiInfo = wifiManager.getConnectionInfo();
                    if (containName(list, wifi_ssid)) {
                        // The phone is already on the target network, so only the portal login
                        // state needs checking; an empty router IP goes straight to
                        // intent_wangluo.
                        if (list.get(position).SSID.equals(wifiInfo.getSSID().replace("\"", "").replace("\"", ""))) {
                            if (wifiInfo.getSSID().replace("\"", "").replace("\"", "").equals(wifi_ssid)) {
                                try {
                                    WfiStatues.getdate(LianYaConnectWifiActivity.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                view_view = view.findViewById(R.id.signal_strenth_wifi);
                                if (!TextUtils.isEmpty(SpUtils.getString(LianYaConnectWifiActivity.this, "wifi_rip_values", ""))) {
                                    // The 800 ms delay gives the status lookup time before its
                                    // result is read; a non-empty result shows the connected
                                    // state, an empty one starts a login.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!TextUtils.isEmpty(WfiStatues.getdate(LianYaConnectWifiActivity.this))) {
                                                wifi_load_error.setVisibility(View.GONE);
                                                wifi_load_relactive.setVisibility(View.GONE);
                                                wifi_load_listviewrelactive.setVisibility(View.VISIBLE);
                                                ToastUtil.show("当前wifi已经连接成功");
                                                button_network.setVisibility(View.VISIBLE);
                                                button_network.setText("已连接");
                                                wifi_getdate();
                                            } else {
                                                intent_wangluo();
                                            }
                                        }
                                    }, 800);
                                } else {
                                    intent_wangluo();
                                }
                            } else {
                                intent_wangluo();
                            }
                        } else if (!list.get(position).SSID.equals(wifiInfo.getSSID().replace("\"", "").replace("\"", ""))) {
                            // Both counters are reset so the reconnect loop and runable_wifi each
                            // get six fresh ticks for this attempt.
                            time_times = 0;
                            timesss = 0;
                            if (!isWifi(LianYaConnectWifiActivity.this)) {
                                mWifiAdmin.openWifi();//开启手机WIFI
                                ToastUtil.show("正在切换社区免费wifi");
                            }
                            view_view = view.findViewById(R.id.signal_strenth_wifi);
                            // Runs on a new thread. Every saved Wi-Fi configuration is removed and
                            // the change saved, then Wi-Fi is disconnected and reconnected so the
                            // phone can join the open target network.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    List<WifiConfiguration> wifiConfigurationn = wifiManager.getConfiguredNetworks();
                                    //移除已保存的Wifi配置
                                    for (int i = 0; wifiConfigurationn != null && i < wifiConfigurationn.size(); i++) {
                                        WifiConfiguration wifiConfiguration = wifiConfigurationn.get(i);
                                        wifiManager.removeNetwork(wifiConfiguration.networkId);
                                    }
                                    wifiManager.saveConfiguration();
                                    wifiManager.disconnect();
                                    wifiManager.reconnect();
                                    // This loop runs on the main looper through handler. Every 2 s
                                    // it asks WifiAutoConnectManager to join wifi_ssid with no
                                    // password and schedules itself again.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            WifiAutoConnectManager wac = new WifiAutoConnectManager(wifiManager);
                                            wac.connect(wifi_ssid, "", WifiAutoConnectManager.WifiCipherType.WIFICIPHER_NOPASS);
                                            handler.postDelayed(this, 2000);
                                            // wifiInfo is not refreshed inside this loop;
                                            // runable_wifi updates the field, so the loop stops
                                            // once runable_wifi sees the target as connected.
                                            if (wifiInfo.getSSID().replace("\"", "").replace("\"", "").equals(wifi_ssid)) {
                                                handler.removeCallbacks(this);
                                            }
                                            // With the first tick at 2 s and the limit at six
                                            // ticks, the loop gives up after about 12 s if the
                                            // target is never seen.
                                            time_times++;
                                            if (time_times >= 6) {
                                                handler.removeCallbacks(this);
                                            }
                                        }
                                    }, 2000);
                                    // Polling starts 1.5 s after the reset; runable_wifi triggers
                                    // the portal login once the phone reports the target SSID.
                                    handler.postDelayed(runable_wifi, 1500);

                                }
                            }).start();
                        }
                    } else {
                        // The target network is not in the filtered list, so the error panel
                        // replaces both the loading view and the list.
                        wifi_load_error.setVisibility(View.VISIBLE);
                        wifi_load_relactive.setVisibility(View.GONE);
                        wifi_load_listviewrelactive.setVisibility(View.GONE);
                    }
                }
            }
        });
        //点击连接wifi和切换网络
        button_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WifiCanScan also sets the button label. If the target is not in the current
                // list, the system Wi-Fi settings screen is opened with request code 2 instead of
                // connecting.
                if (!WifiCanScan(wifi_ssid)) {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivityForResult(intent, 2);
                } else {
                    if (!SpUtils.getBoolean(LianYaConnectWifiActivity.this, "is_wifi_plan", false) &&
                            !SpUtils.getBoolean(LianYaConnectWifiActivity.this, "is_root", false)) {
                        buy_huiyuan();
                    } else {
                        wifiInfo = wifiManager.getConnectionInfo();
                        // Same decision as the row tap: already on the target means check the
                        // login, otherwise reconnect and poll.
                        if (wifiInfo.getSSID().replace("\"", "").replace("\"", "").equals(wifi_ssid)) {
                            try {
                                WfiStatues.getdate(LianYaConnectWifiActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Unlike the row tap, this path needs a non-empty status result right
                            // now as well as a saved router IP before it waits 800 ms and checks
                            // again.
                            if (!TextUtils.isEmpty(SpUtils.getString(LianYaConnectWifiActivity.this, "wifi_rip_values", "")) && !TextUtils.isEmpty(WfiStatues.getdate(LianYaConnectWifiActivity.this))) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(WfiStatues.getdate(LianYaConnectWifiActivity.this))) {
                                            wifi_load_error.setVisibility(View.GONE);
                                            wifi_load_relactive.setVisibility(View.GONE);
                                            wifi_load_listviewrelactive.setVisibility(View.VISIBLE);
                                            ToastUtil.show("当前wifi已经连接成功");
                                            button_network.setVisibility(View.VISIBLE);
                                            button_network.setText("已连接");
                                            wifi_getdate();
                                        } else {
                                            intent_wangluo();
                                        }
                                    }
                                }, 800);
                            } else {
                                intent_wangluo();
                            }
                        } else if (!wifiInfo.getSSID().replace("\"", "").replace("\"", "").equals(wifi_ssid)) {
                            // The counters are reset for a new attempt before the reconnect thread
                            // and runable_wifi start.
                            time_times = 0;
                            timesss = 0;
                            if (!isWifi(LianYaConnectWifiActivity.this)) {
                                mWifiAdmin.openWifi();//开启手机WIFI
                                ToastUtil.show("正在切换社区免费wifi");
                            }
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Every saved configuration is removed so the phone does not
                                    // fall back to another known network while the open target is
                                    // being joined.
                                    List<WifiConfiguration> wifiConfigurationn = wifiManager.getConfiguredNetworks();
                                    //移除已保存的Wifi配置
                                    for (int i = 0; i < wifiConfigurationn.size(); i++) {
                                        WifiConfiguration wifiConfiguration = wifiConfigurationn.get(i);
                                        wifiManager.removeNetwork(wifiConfiguration.networkId);
                                    }
                                    wifiManager.saveConfiguration();
                                    wifiManager.disconnect();
                                    // Here reassociate follows the disconnect; the row-tap flow
                                    // calls reconnect at the same point.
                                    wifiManager.reassociate();
                                    // Retries the open-network join every 2 s for up to six ticks,
                                    // stopping early when runable_wifi has recorded the target
                                    // SSID in wifiInfo.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            WifiAutoConnectManager wac = new WifiAutoConnectManager(wifiManager);
                                            wac.connect(wifi_ssid, "", WifiAutoConnectManager.WifiCipherType.WIFICIPHER_NOPASS);
                                            handler.postDelayed(this, 2000);
                                            if (wifiInfo.getSSID().replace("\"", "").replace("\"", "").equals(wifi_ssid)) {
                                                handler.removeCallbacks(this);
                                            }
                                            time_times++;
                                            if (time_times >= 6) {
                                                handler.removeCallbacks(this);
                                            }
                                        }
                                    }, 2000);

                                    // Starts the 1.5 s login poll alongside the join retries.
                                    handler.postDelayed(runable_wifi, 1500);
                                }
                            }).start();
                        }
                    }
                }
            }
        });
        // Spins the icon, then refetches the target network when NetworkMonitoring reports state 1
        // or 0; any other state shows a toast asking the user to check the network.
        mPull_to_refresh_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refasheIcon();
                if (NetworkMonitoring.getNetWorkState(LianYaConnectWifiActivity.this) == 1 || NetworkMonitoring.getNetWorkState(LianYaConnectWifiActivity.this) == 0) {
                    getdata_wifi();
                    // Waits 3 s so the API call and the scan it triggers can finish, then reports
                    // either that the target was not found or shows the refreshed row.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!containName(list, wifi_ssid)) {
                                ToastUtil.show("刷新成功,未搜索到社区专网");
                            } else if (containName(list, wifi_ssid)) {
                                wifi_load_error.setVisibility(View.GONE);
                                wifi_load_relactive.setVisibility(View.GONE);
                                wifi_load_listviewrelactive.setVisibility(View.VISIBLE);
                                WifiCanScan(wifi_ssid);
                                wifi_getdate();
                            }
                        }
                    }, 3000);
                } else {
                    ToastUtil.show("请检查网络设置");
                }
            }
        });
        // Same refresh as the icon, without the animation, used from the error panel.
        wifi_load_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only network states 1 and 0 allow a refetch; any other value gives the
                // check-network toast and nothing else.
                if (NetworkMonitoring.getNetWorkState(LianYaConnectWifiActivity.this) == 1 || NetworkMonitoring.getNetWorkState(LianYaConnectWifiActivity.this) == 0) {
                    getdata_wifi();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!containName(list, wifi_ssid)) {
                                ToastUtil.show("刷新成功,未搜索到社区专网");
                            } else if (containName(list, wifi_ssid)) {
                                wifi_load_error.setVisibility(View.GONE);
                                wifi_load_relactive.setVisibility(View.GONE);
                                wifi_load_listviewrelactive.setVisibility(View.VISIBLE);
                                WifiCanScan(wifi_ssid);
                                wifi_getdate();
                            }
                        }
                    }, 3000);
                } else {

                    ToastUtil.show("请检查网络设置");
                }

            }
        });
        // Returning true for ACTION_MOVE consumes drags, so the list does not scroll. Down and up
        // events fall through, which keeps row taps working.
        wifi_listview_load.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
    }

    /**
     * Purchase prompt shown when neither membership flag is set. Confirm only shows a coming-soon
     * toast and cancel does nothing, so no state changes either way.
     */
    private void buy_huiyuan() {
        new AlertDialog.Builder(this)
                .setTitle("购买会员")
                .setMessage("请购买会员，享受免费上网")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtil.show("敬请期待");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * 网络连接
     */
    private void intent_wangluo() {
        // Credentials are reloaded from preferences on every call, so success always hashes the
        // values saved most recently.
        username = SpUtils.getString(this, "usname", "");
        password = SpUtils.getString(this, "password", "");
        // Fetches login.html from the router IP held in wifi_rip. runable_wifi may call this
        // several times, and each call starts its own request.
        OkHttpUtils.get()
                .url("http://" + wifi_rip + "/login.html")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Reset per request so onAfter can tell whether this particular request
                        // got a 200 reply.
                        isflageer=false;
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // timesss reaches 6 only after runable_wifi has finished its last tick.
                        // Requests that end after that fall back to querying mystatus.html, and if
                        // this request did not get a 200 reply an error toast is shown as well.
                        if (timesss == 6) {
                            wifi_connection();
                        }
                        if (timesss == 6&& !isflageer) {
                            ToastUtil.show("连接服务器异常,请重试");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d(TAG, "onError:"+" 连接wifi" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }

                    @Override
                    public boolean validateReponse(Response response, int id) {
                        try {
                            // On 200 the request is marked as answered and timer1 is cancelled
                            // when it exists before the page is parsed.
                            String responseBody = response.body().string();
                            if (response.code() == 200) {
                                isflageer=true;
                                if (timer1 != null) {
                                    timer1.purge();
                                    timer1.cancel();
                                }
                                Document document = Jsoup.parse(responseBody);
                                try {
                                    // Reads the first five inputs of the sendin form, URL-decoded,
                                    // into the linkHref fields. A missing form or fewer than five
                                    // inputs throws and is swallowed, and the fields keep whatever
                                    // values they held before.
                                    Element body = document.getElementById("sendin");
                                    Elements input = body.getElementsByTag("input");
                                    linkHref = UrlUtil.getURLDecoderString(input.get(0).attr("value"));
                                    linkHref_dfcd = UrlUtil.getURLDecoderString(input.get(1).attr("value"));
                                    linkHref_mac = UrlUtil.getURLDecoderString(input.get(2).attr("value"));
                                    linkHref_rip = UrlUtil.getURLDecoderString(input.get(3).attr("value"));
                                    linkHref_address = UrlUtil.getURLDecoderString(input.get(4).attr("value"));
                                    // The SSID is recorded under a separate key once a login page
                                    // has been parsed.
                                    SpUtils.putString(LianYaConnectWifiActivity.this, "wifi_ssid_shuju", wifi_ssid);
                                    // Both hash wrappers present means a login can be posted, so
                                    // message 200 runs success.
                                    if (!TextUtils.isEmpty(linkHref) && !TextUtils.isEmpty(linkHref_dfcd)) {
                                        Myhandler.sendEmptyMessage(200);
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The finally block runs even when parsing failed. A 200 reply that
                            // filled neither wrapper value is treated as already signed in: the
                            // SSID is saved under both keys and message 320 shows the connected
                            // state. The linkHref fields are never cleared, so this applies only
                            // while no earlier page has set them.
                            if (response.code() == 200) {
                                isflageer=true;
                                if (TextUtils.isEmpty(linkHref) && TextUtils.isEmpty(linkHref_dfcd)) {
                                    SpUtils.putString(LianYaConnectWifiActivity.this, "wifi_ssid_shuju", wifi_ssid);
                                    SpUtils.putString(LianYaConnectWifiActivity.this, "wifi_ssid_values", wifi_ssid);
                                    Myhandler.sendEmptyMessage(320);
                                }
                            }

                        }
                        // The library's own status check still decides which callback follows.
                        return super.validateReponse(response, id);
                    }
                });

    }

    /**
     * Asks the router's mystatus.html for the current login. A non-empty username counts as logged
     * in, and the filtered list is shown with the connected label.
     */
    private void wifi_connection() {
        String url = "http://" + SpUtils.getString(this, "wifi_rip_values", "") + "/mystatus.html";
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }

                    @Override
                    public boolean validateReponse(Response response, int id) {
                        try {
                            String responseBody = response.body().string();
                            // The JSON is taken by dropping the first 15 characters and the last
                            // 2. For example, 15 wrapper characters, then {"username":"bob"}, then
                            // 2 more characters leave just the JSON object. A body shorter than 17
                            // characters throws and lands in the catch block.
                            String substring = responseBody.substring(15);
                            String jsonText = substring.substring(0, substring.length() - 2);
                            if (response.code() == 200) {
                                JSONObject jsonObject = new JSONObject(jsonText);
                                // getString throws when the key is missing, which also ends in the
                                // catch block and the toast in finally.
                                wifi_username = jsonObject.getString("username");
                                if (!TextUtils.isEmpty(wifi_username)) {
                                    // View changes and the list rebuild run on the UI thread; the
                                    // list is trimmed with the same rule used in initData.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                    wifi_load_error.setVisibility(View.GONE);
                                    wifi_load_relactive.setVisibility(View.GONE);
                                    wifi_load_listviewrelactive.setVisibility(View.VISIBLE);
                                    list.clear();
                                    list = wifiManager.getScanResults();
                                    list = noSameName(list);
                                    list = sortByLevel(list);
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).SSID.contains(wifi_ssid)) {
                                            for (int j = 0; j < list.size(); j++) {
                                                if (!list.get(j).SSID.equals(wifi_ssid)) {
                                                    list.remove(j--);
                                                } else if (list.get(0).SSID.equals(wifi_ssid)) {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    button_network.setVisibility(View.VISIBLE);
                                    button_network.setText("已连接");
                                    wifi_getdate();
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // wifi_username is a field, so a name stored by an earlier successful
                            // call suppresses this toast even if the current call failed.
                            if (TextUtils.isEmpty(wifi_username)) {
                                ToastUtil.show("连接服务器异常,请重试");
                            }
                        }


                        return super.validateReponse(response, id);
                    }
                });

    }

    /**
     * 获取wifi的名字和路由IP
     */
    private void getdata_wifi() {
        // Fetches the target SSID and router IP from the API. The base URL comes from the system
        // property zhwy.api.url, with a built-in default. The query carries a signature and a
        // timestamp from Shijiancuo and the unit saved at login.
        OkHttpUtils
                .get()
                .url(System.getProperty("zhwy.api.url", "http://wifi-api.example:8088/") + "api/index.php?s=/get_ssid/index&sign="+ Shijiancuo.getMd50() +"&timestamp="+ Shijiancuo.Shijiancuozai() +"&unit="+ SpUtils.getString(this,"unit_login",""))
                .tag(this)
                .addHeader("User-Agent", "com.example.wifiapp")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Decides which panel shows, using list and wifi_ssid as they stand when
                        // this runs. The list is shown only when the target name is in list;
                        // otherwise the error panel is shown.
                        if (list.size() == 0 && TextUtils.isEmpty(wifi_ssid)) {
                            wifi_load_error.setVisibility(View.VISIBLE);
                            wifi_load_relactive.setVisibility(View.GONE);
                            wifi_load_listviewrelactive.setVisibility(View.GONE);
                        } else if (list.size() != 0 || !TextUtils.isEmpty(wifi_ssid)) {
                            if (containName(list, wifi_ssid)) {
                                WifiCanScan(wifi_ssid);
                                wifi_getdate();
                                wifi_load_error.setVisibility(View.GONE);
                                wifi_load_relactive.setVisibility(View.GONE);
                                wifi_load_listviewrelactive.setVisibility(View.VISIBLE);
                            } else {
                                wifi_load_error.setVisibility(View.VISIBLE);
                                wifi_load_relactive.setVisibility(View.GONE);
                                wifi_load_listviewrelactive.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }

                    @Override
                    public boolean validateReponse(Response response, int id) {
                        try {
                            String responseBody = response.body().string();
                            // The body is parsed as JSON before the status code is checked, so a
                            // non-JSON body of any status ends in the catch block and changes no
                            // views.
                            JSONObject jsonObject = new JSONObject(responseBody);
                            if (response.code() == 200) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // The router IP and SSID are stored in preferences under
                                // wifi_rip_values and wifi_ssid_values. initData, intent_wangluo
                                // and wifi_connection read them from there.
                                wifi_rip = data.getString("rip");
                                wifi_ssid = data.getString("ssid");
                                SpUtils.putString(LianYaConnectWifiActivity.this, "wifi_rip_values", wifi_rip);
                                SpUtils.putString(LianYaConnectWifiActivity.this, "wifi_ssid_values", wifi_ssid);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ConnectivityManager connectivityManager = (ConnectivityManager)
                                                getSystemService(CONNECTIVITY_SERVICE);
                                        // Wi-Fi that is connected or connecting allows a scan to
                                        // be used now; otherwise Wi-Fi is switched on and the
                                        // result is left to NetworkChangeReceiver.
                                        State wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
                                        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
                                        if (wifiState==(State.CONNECTED) || wifiState==(State.CONNECTING)){
                                            wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
                                            list.clear();
                                            list = wifiManager.getScanResults();
                                            list = noSameName(list);
                                            list = sortByLevel(list);
                                            // Removes entries from the front until index 0 holds
                                            // the exact target name. For example, [A, Comm, B]
                                            // loses A and then stops, leaving [Comm, B].
                                            for (int i = 0; i < list.size(); i++) {
                                                if (list.get(i).SSID.contains(wifi_ssid)) {
                                                    for (int j = 0; j < list.size(); j++) {
                                                        if (!list.get(0).SSID.equals(wifi_ssid)) {
                                                            list.remove(0);
                                                        } else if (list.get(0).SSID.equals(wifi_ssid)) {
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            // After trimming, the row is shown only when the exact
                                            // name is present; otherwise the error panel replaces
                                            // the list.
                                            if (containName(list, wifi_ssid)) {
                                                wifi_load_error.setVisibility(View.GONE);
                                                wifi_load_relactive.setVisibility(View.GONE);
                                                wifi_load_listviewrelactive.setVisibility(View.VISIBLE);
                                                WifiCanScan(wifi_ssid);
                                                wifi_getdate();
                                            } else {
                                                wifi_load_error.setVisibility(View.VISIBLE);
                                                wifi_load_relactive.setVisibility(View.GONE);
                                                wifi_load_listviewrelactive.setVisibility(View.GONE);
                                            }
                                        }else {
                                            if (!isWifi(LianYaConnectWifiActivity.this)) {
                                                mWifiAdmin.openWifi();//开启手机WIFI
                                                ToastUtil.show("正在打开wifi,请稍后");
                                            }
                                            // A receiver already registered is unregistered before
                                            // the new one is registered, so at most one
                                            // connectivity receiver is active at a time.
                                            IntentFilter intentFilter = new IntentFilter();
                                            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                                            if (networkChangeReceiver != null) {
                                                unregisterReceiver(networkChangeReceiver);
                                            }
                                            networkChangeReceiver = new NetworkChangeReceiver();
                                            registerReceiver(networkChangeReceiver, intentFilter);
                                            // After 5 s, if Wi-Fi is still not connected, the
                                            // receiver is dropped and nulled, so a later
                                            // connectivity change no longer drives the list.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ConnectivityManager connectivityManager = (ConnectivityManager)
                                                            getSystemService(CONNECTIVITY_SERVICE);
                                                    if (!connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                                                        if (networkChangeReceiver != null) {
                                                            unregisterReceiver(networkChangeReceiver);
                                                            networkChangeReceiver = null;//初始化广播置空
                                                        }
                                                        handler.removeCallbacks(this);
                                                    }

                                                }
                                            },5000);
                                        }
                                    }
                                });

                            } else {
                                // A non-200 reply that still parsed as JSON shows the retry panel,
                                // whose button calls getdata_wifi again. Each time this runs the
                                // click listener is replaced, so there is never more than one.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        wifi_relactive_zai.setVisibility(View.GONE);
                                        wifi_shuxin_relactive.setVisibility(View.VISIBLE);
                                        wifi_shuxin.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                getdata_wifi();
                                            }
                                        });
                                    }
                                });


                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return super.validateReponse(response, id);
                    }
                });

    }

    /**
     * Builds a new adapter over the list object the field holds right now. This is needed because
     * list is often replaced, and the old adapter would keep pointing at the previous object.
     */
    private void wifi_getdate() {
        if (myAdapterWifi != null) {
            myAdapterWifi=null;
        }
        LogUtils.d(TAG, "wifi_getdate: "+"数量"+ list.size());
        myAdapterWifi = new MyAdapterWifi(this, list);
        wifi_listview_load.setAdapter(myAdapterWifi);
    }

    /**
     * Shows at most one row, for the target network, with a signal label and icon chosen from the
     * scan level. It also switches the activity's panels to the error view when the target is
     * missing or out of range.
     */
    public class MyAdapterWifi extends BaseAdapter {
        private LayoutInflater inflater;
        private List<ScanResult> list;

        public MyAdapterWifi(Context context, List<ScanResult> list) {
            inflater = LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public int getCount() {
            // The count is capped at 1, so only one row is ever inflated however many networks
            // remain after trimming.
            if (list.size() > 0) {
                return 1;
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // With a non-empty list this returns element 0 for every position.
            if (list.size() > 0) {
                return list.get(0);
            }

            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Viewholder viewholder = null;
            if (convertView == null) {
                // Views are looked up once per inflated row and kept in the tag, so a recycled row
                // skips findViewById.
                convertView = inflater.inflate(R.layout.item_wifi_list, null);
                viewholder = new Viewholder();
                viewholder.imageView = (ImageView) convertView.findViewById(R.id.imageView_wifi);
                viewholder.textView = (TextView) convertView.findViewById(R.id.textView_wifi);
                viewholder.signalStrenth = (TextView) convertView.findViewById(R.id.signal_strenth_wifi);
                viewholder.wifi_mianfei  = (TextView) convertView.findViewById(R.id.wifi_mianfei);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewholder.signalStrenth.getLayoutParams();
                // The signal text is sized from the measured placeholder height. For example, 50
                // px gives 50 × 2 − 20 = 80 px. It is set only when a row is first inflated.
                layoutParams.height = height_listview * 2 - 20;
                viewholder.signalStrenth.setLayoutParams(layoutParams);
                convertView.setTag(viewholder);

            } else {
                viewholder = (Viewholder) convertView.getTag();

            }
            // The row index is replaced by the last entry whose SSID equals wifi_ssid. If none
            // matches, the position from the list view is kept, which is 0 because the count is at
            // most 1.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).SSID.equals(wifi_ssid)) {
                    position = i;
                }
            }
            // ScanResult.level is in dBm, which is negative, so its absolute value grows as the
            // signal weakens. Above 100 shows the error panel, 81–100 is the weakest label, then
            // 71–80, 61–70, 51–60, and 50 or less is strong. For example, −65 gives 65 and falls
            // in the 61–70 band.
            if (Math.abs(list.get(position).level) > 100) {
                wifi_load_error.setVisibility(View.VISIBLE);
                wifi_load_relactive.setVisibility(View.GONE);
                wifi_load_listviewrelactive.setVisibility(View.GONE);
            } else if (Math.abs(list.get(position).level) > 80) {
                // The row is filled only when the target name is present and this entry is the
                // target; otherwise the error panel replaces the list.
                if (containName(list, wifi_ssid)) {
                    if (list.get(position).SSID.equals(wifi_ssid)) {
                        viewholder.textView.setText(list.get(position).SSID);
                        viewholder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.wifi_difference));
                        viewholder.signalStrenth.setText("信号: 较差");
                        viewholder.wifi_mianfei.setVisibility(View.VISIBLE);
                        viewholder.wifi_mianfei.setText("免费");
                    }
                } else {
                    wifi_load_error.setVisibility(View.VISIBLE);
                    wifi_load_relactive.setVisibility(View.GONE);
                    wifi_load_listviewrelactive.setVisibility(View.GONE);
                }
            } else if (Math.abs(list.get(position).level) > 70) {
                if (containName(list, wifi_ssid)) {
                    if (list.get(position).SSID.equals(wifi_ssid)) {
                        viewholder.textView.setText(list.get(position).SSID);
                        viewholder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.wifi_henruo));
                        viewholder.signalStrenth.setText("信号: 较弱");
                        viewholder.wifi_mianfei.setVisibility(View.VISIBLE);
                        viewholder.wifi_mianfei.setText("免费");
                    }
                } else {
                    wifi_load_error.setVisibility(View.VISIBLE);
                    wifi_load_relactive.setVisibility(View.GONE);
                    wifi_load_listviewrelactive.setVisibility(View.GONE);
                }
            } else if (Math.abs(list.get(position).level) > 60) {
                if (containName(list, wifi_ssid)) {
                    if (list.get(position).SSID.equals(wifi_ssid)) {
                        viewholder.textView.setText(list.get(position).SSID);
                        viewholder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.wifi_erruo));
                        viewholder.signalStrenth.setText("信号: 弱");
                        viewholder.wifi_mianfei.setVisibility(View.VISIBLE);
                        viewholder.wifi_mianfei.setText("免费");
                    }
                } else {
                    wifi_load_error.setVisibility(View.VISIBLE);
                    wifi_load_relactive.setVisibility(View.GONE);
                    wifi_load_listviewrelactive.setVisibility(View.GONE);
                }
            } else if (Math.abs(list.get(position).level) > 50) {
                if (containName(list, wifi_ssid)) {
                    if (list.get(position).SSID.equals(wifi_ssid)) {
                        viewholder.textView.setText(list.get(position).SSID);
                        viewholder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.wifi_erruo));
                        viewholder.signalStrenth.setText("信号: 一般");
                        viewholder.wifi_mianfei.setVisibility(View.VISIBLE);
                        viewholder.wifi_mianfei.setText("免费");
                    }
                } else {
                    wifi_load_error.setVisibility(View.VISIBLE);
                    wifi_load_relactive.setVisibility(View.GONE);
                    wifi_load_listviewrelactive.setVisibility(View.GONE);
                }
            } else {
                if (containName(list, wifi_ssid)) {
                    if (list.get(position).SSID.equals(wifi_ssid)) {
                        viewholder.textView.setText(list.get(position).SSID);
                        viewholder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.wifi_tubiao));
                        viewholder.signalStrenth.setText("信号: 强");
                        viewholder.wifi_mianfei.setVisibility(View.VISIBLE);
                        viewholder.wifi_mianfei.setText("免费");
                    }
                } else {
                    wifi_load_error.setVisibility(View.VISIBLE);
                    wifi_load_relactive.setVisibility(View.GONE);
                    wifi_load_listviewrelactive.setVisibility(View.GONE);
                }
            }
            return convertView;
        }


        public class Viewholder {
            public ImageView imageView;
            public TextView textView, signalStrenth,wifi_mianfei;
        }
    }

    /**
     * Besides answering whether wifiSSID is in list, this sets the connect button: shown with the
     * one-tap connect label when found, or the switch-network label when not. A null list returns
     * false and leaves the button as it was.
     */
    public boolean WifiCanScan(String wifiSSID) {
        if (list == null) {
            return false;
        }
        for (ScanResult scanResult : list) {//判断周围是否有wifi是否存在
            if (scanResult.SSID.equals(wifiSSID)) {
                button_network.setVisibility(View.VISIBLE);
                button_network.setText("一键连接");
                return true;
            }
        }
        button_network.setVisibility(View.VISIBLE);
        button_network.setText("切换网络");
        return false;
    }

    /**
     * Sorts in place, strongest first, and returns the same list. For example, comparing −70 with
     * −40 gives −40 − (−70) = 30, so −70 goes after −40.
     */
    private List<ScanResult> sortByLevel(List<ScanResult> list) {
        Collections.sort(list, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult lhs, ScanResult rhs) {
                return rhs.level - lhs.level;
            }
        });
        return list;
    }

    /**
     * 搜索通过名称去重
     */
    public List<ScanResult> noSameName(List<ScanResult> list) {
        // Keeps the first scan entry for each non-empty SSID and drops entries with an empty SSID,
        // keeping scan order. This runs before sortByLevel, so the entry kept for a name is the
        // first one scanned, not necessarily the strongest.
        List<ScanResult> scanResultNonameList = new ArrayList<>();
        for (ScanResult scanResult : list) {
            if (!TextUtils.isEmpty(scanResult.SSID)) {
                if (!containName(scanResultNonameList, scanResult.SSID)) {
                    scanResultNonameList.add(scanResult);
                }
            }
        }
        return scanResultNonameList;
    }


    /**
     * True only when an active network exists and its type is Wi-Fi; having no active network
     * gives false.
     */
    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /*
    * 判断列表中是否含有该名称的wifi
    * */
    public boolean containName(List<ScanResult> scanResultNonames, String wifiName) {
        // Entries with an empty SSID are skipped. A wifiName that matches no entry, including
        // null, gives false.
        for (ScanResult scanResult : scanResultNonames) {
            if (!TextUtils.isEmpty(scanResult.SSID)) {
                if (scanResult.SSID.equals(wifiName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void refasheIcon() {

        // Turns the icon from 0 to 180 degrees around its centre in one second at constant speed.
        // fillAfter keeps it at 180, and each click builds a new animation that starts again from
        // 0.
        mFlipAnimation = new RotateAnimation(0, 180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mFlipAnimation.setInterpolator(new LinearInterpolator());
        mFlipAnimation.setDuration(1000);
        mFlipAnimation.setFillAfter(true);

        mPull_to_refresh_image.startAnimation(mFlipAnimation);
    }

    /**
     * Login poll on the main looper, every 1.5 s for six ticks, from 1.5 s to about 9 s after it
     * is posted. Each tick refreshes the shared wifiInfo field and calls intent_wangluo whenever
     * the phone reports the target SSID, so several login requests can be made in one attempt.
     */
    Runnable runable_wifi = new Runnable() {
        @Override
        public void run() {
            wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo.getSSID().replace("\"", "").replace("\"", "").equals(wifi_ssid)) {
                intent_wangluo();
            }
            timesss++;
            // The next tick is posted first and removed once the limit is reached, so the sixth
            // tick is the last to run.
            handler.postDelayed(this, 1500);
            if (timesss >= 6) {
                handler.removeCallbacks(this);
            }
        }
    };

    /**
     * Registered from getdata_wifi while Wi-Fi is not yet connected. On each connectivity change
     * with an available network it rescans, trims the list to the target and shows it, then
     * unregisters itself once the target is found.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            ConnectivityManager connectionManager = (ConnectivityManager)
                    getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                // The current list is cleared and the adapter told first, so the old row
                // disappears before the rescan result replaces the field.
                list.clear();
                if (myAdapterWifi != null) {
                    myAdapterWifi.notifyDataSetChanged();
                }
                // This local WifiManager and WifiInfo hide the activity fields, so this receiver
                // does not change the shared wifiInfo.
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                list = wifiManager.getScanResults();
                if (!TextUtils.isEmpty(wifiInfo.getSSID().replace("\"", "").replace("\"", ""))) {
                    if (list.size() != 0) {
                        // Trimming needs the router IP and SSID from the API; without them the new
                        // scan is kept in list but no panel changes.
                        if (!TextUtils.isEmpty(wifi_rip) && !TextUtils.isEmpty(wifi_ssid)) {
                            list = noSameName(list);
                            list = sortByLevel(list);
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).SSID.contains(wifi_ssid)) {
                                    for (int j = 0; j < list.size(); j++) {
                                        if (!list.get(j).SSID.equals(wifi_ssid)) {
                                            list.remove(j--);
                                        } else if (list.get(0).SSID.equals(wifi_ssid)) {
                                            break;
                                        }
                                    }
                                }
                            }
                            if (containName(list, wifi_ssid)) {
                                wifi_load_error.setVisibility(View.GONE);
                                wifi_load_relactive.setVisibility(View.GONE);
                                wifi_load_listviewrelactive.setVisibility(View.VISIBLE);
                                WifiCanScan(wifi_ssid);
                                wifi_getdate();
                                // The receiver removes itself once the target is shown, so later
                                // connectivity changes no longer rebuild the list.
                                if (networkChangeReceiver != null) {
                                    unregisterReceiver(networkChangeReceiver);
                                    networkChangeReceiver = null;//初始化广播置空
                                }
                            } else {
                                wifi_load_error.setVisibility(View.VISIBLE);
                                wifi_load_relactive.setVisibility(View.GONE);
                                wifi_load_listviewrelactive.setVisibility(View.GONE);
                            }
                        }
                    } else if (list.size() == 0) {
                        // An empty scan usually means Wi-Fi is off or still starting, so it is
                        // switched on when the active network is not Wi-Fi, and the scan is
                        // retried after 2 s.
                        if (!isWifi(LianYaConnectWifiActivity.this)) {
                            mWifiAdmin.openWifi();//开启手机WIFI
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The retry reads a fresh scan from the manager captured above and
                                // applies the same trimming and panel rules.
                                list = wifiManager.getScanResults();
                                if (list.size() != 0) {
                                    if (!TextUtils.isEmpty(wifi_rip) && !TextUtils.isEmpty(wifi_ssid)) {
                                        list = noSameName(list);
                                        list = sortByLevel(list);
                                        for (int i = 0; i < list.size(); i++) {
                                            if (list.get(i).SSID.contains(wifi_ssid)) {
                                                for (int j = 0; j < list.size(); j++) {
                                                    if (!list.get(j).SSID.equals(wifi_ssid)) {
                                                        list.remove(j--);
                                                    } else if (list.get(0).SSID.equals(wifi_ssid)) {
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        if (containName(list, wifi_ssid)) {
                                            wifi_load_error.setVisibility(View.GONE);
                                            wifi_load_relactive.setVisibility(View.GONE);
                                            wifi_load_listviewrelactive.setVisibility(View.VISIBLE);
                                            WifiCanScan(wifi_ssid);
                                            wifi_getdate();
                                            handler.removeCallbacks(this);
                                        } else {
                                            wifi_load_error.setVisibility(View.VISIBLE);
                                            wifi_load_relactive.setVisibility(View.GONE);
                                            wifi_load_listviewrelactive.setVisibility(View.GONE);
                                        }
                                    }
                                } else if (list.size() == 0) {
                                    // No retry limit here: the chain continues every 2 s until a
                                    // scan returns results, or until onDestroy clears the handler.
                                    handler.postDelayed(this, 2000);
                                }
                            }
                        }, 2000);

                    }

                }

            }
        }

    }

}
