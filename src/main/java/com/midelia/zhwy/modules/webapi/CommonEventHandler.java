/*
 * Carries out the requests that bridged web pages post on the app bus. Each hub is bound to one
 * screen and its BridgeWebView. Every subscriber except onScanResult starts with isMine;
 * onScanResult instead matches the scanner's result by this hub's hashCode. The work goes to
 * native screens, app preferences, the location, BLE and LAN helpers, the media recorder and
 * player, and the upload and payment APIs. Results go back to the page through the event's
 * CallBackFunction. All hubs share the static NATIVE_VIEWS table, the last event claimed without a
 * web view, and the page waiting for picked photos; recording and playback state belongs to each
 * hub, and detach frees it.
 */
package com.midelia.zhwy.modules.webapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.flyco.tablayout.CommonTabLayout;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.base.qrcode.FamilyQRcodeActivity;
import com.midelia.base.qrcode.QrCodeActivity;
import com.midelia.base.qrcode.QrCodeResultEvent;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.lianyalib.ConnectWifiActivity;
import com.midelia.lianyalib.MoviesActivity;
import com.midelia.lianyalib.TvLiveActivity;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.CurrentFamilyEvent;
import com.midelia.zhwy.event.PublicFnEvent;
import com.midelia.zhwy.event.SetTabBadgeEvent;
import com.midelia.zhwy.modules.config.gatewayconfig.GateWayConfigOneActivity;
import com.midelia.zhwy.modules.config.wificonfig.SocketConfigWiFiOneAct;
import com.midelia.zhwy.modules.control.homerealestate.HomeRealEstateActivity;
import com.midelia.zhwy.modules.control.utils.IntranetControlHelper;
import com.midelia.zhwy.modules.healthmanagement.BlueTemperatureActivity;
import com.midelia.zhwy.modules.healthmanagement.DeviceBLESearchAcitivity;
import com.midelia.zhwy.modules.healthmanagement.TripletAnalyzerActivity;
import com.midelia.zhwy.modules.morningcall.MorningCallIndexActivity;
import com.midelia.zhwy.modules.pushpopup.doorcontrol.DoorControlActivity;
import com.midelia.zhwy.modules.setting.finger.SettingActivity;
import com.midelia.zhwy.modules.setting.finger.ShowPhoneActivity;
import com.midelia.zhwy.modules.setting.gs.GsSettingActivity;
import com.midelia.zhwy.modules.videomonitor.ez.EzOpenCameraActivity;
import com.midelia.zhwy.modules.videomonitor.ez.LocalResourcesActivity;
import com.midelia.zhwy.modules.videomonitor.yzy.YzyMainActivity;
import com.midelia.zhwy.service.ui.OneKeyOpenActivity;
import com.midelia.zhwy.ui.RemoteControlActivity;
import com.midelia.zhwy.ui.RemoteControlByUdpActivity;
import com.midelia.zhwy.util.LiteBleHelper;
import com.midelia.zhwy.mvp.VideoIntercomByJkActivity;
import com.midelia.zhwy.mvp.VoiceMessageActivity;
import com.midelia.zhwy.mvp.WalkingTrackActivity;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.CameraPermissionHelper;
import com.midelia.zhwy.vo.RemoteVediovo;
import com.selrorel.lib.bdlocation.BdLocationHelper;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.core.event.LoveEvent;
import com.selrorel.lib.webapi.event.*;
import com.squareup.otto.Subscribe;
import com.midelia.zhwy.modules.common.CommonWebActivity;
import com.selrorel.lib.pay.PayChannel;
import com.selrorel.lib.pay.PayFactoryContext;
import com.selrorel.lib.pay.PayStrategyInterface;
import com.selrorel.lib.pay.ali.AliPay;
import com.selrorel.lib.pay.observable.PayObservableInterface;
import com.selrorel.lib.pay.observable.PayResultInterface;
import com.selrorel.lib.pay.wechat.WeChatPay;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.property.Charge;
import com.selrorel.lib.webapi.vo.PayParkingLotVo;
import com.selrorel.lib.webapi.event.HomeFurnishingControlBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.HomeSceneControlBridgeHandlerEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The bus subscriber of the bridge handlers' events: one per bridge page (a tab fragment or
 * CommonWebActivity), registered for the page's life. An event that names a web view is done only
 * by the hub of that web view; one that names none is done once, by the first hub it reaches.
 */
public class CommonEventHandler {
    private static final String TAG = "CommonEventHandler";
    /** Intent extra the picture and video viewers get with the build flavour. */
    public static final String BUILD_TYPE = "BUILD_TYPE";
    /**
     * Preference key of the current family id: onSetCurrentFamily writes it, and onCurrentFamily
     * and onQueryAllDevice read it with "" as the default.
     */
    static final String KEY_CURRENT_FAMILY = "CURRENTFAMILYIDS";
    /**
     * Preference key of the stored LoginUserExtVo. onLogout removes it, and without it the scan
     * check-in and the family list give up early.
     */
    static final String KEY_USER_INFO = "USER_INFO";
    /**
     * Both screens are started by class name through Intent.setClassName rather than by class
     * literal.
     */
    private static final String COMMON_WEB_ACTIVITY = "com.midelia.zhwy.modules.common.CommonWebActivity";
    private static final String LOGIN_ACTIVITY = "com.midelia.zhwy.modules.login.finger.LoginActivity";

    /** openNativeView: the native screens pages open by viewCode; each area adds its own. */
    public static final Map<String, Class<? extends Activity>> NATIVE_VIEWS = new HashMap<>();

    static {
        // Filled at class initialization by this block and by the second static block further
        // down, in textual order, so every entry exists before any hub gets an event. A later put
        // with the same key would replace an earlier one.
        NATIVE_VIEWS.put("scanQRCode", QrCodeActivity.class);
        NATIVE_VIEWS.put("setting", SettingActivity.class);
        NATIVE_VIEWS.put("showPhone", ShowPhoneActivity.class);
        NATIVE_VIEWS.put("gsSetting", GsSettingActivity.class);
        NATIVE_VIEWS.put("morningCall", MorningCallIndexActivity.class);
        // screens that nothing else opens: Wi-Fi set-up, the TV-box remotes, the LianYa routes
        NATIVE_VIEWS.put("gatewayConfig", GateWayConfigOneActivity.class);
        NATIVE_VIEWS.put("socketConfig", SocketConfigWiFiOneAct.class);
        NATIVE_VIEWS.put("remoteControl", RemoteControlActivity.class);
        NATIVE_VIEWS.put("remoteControlByUdp", RemoteControlByUdpActivity.class);
        NATIVE_VIEWS.put("connectWifi", ConnectWifiActivity.class);
        NATIVE_VIEWS.put("movies", MoviesActivity.class);
        NATIVE_VIEWS.put("tvLive", TvLiveActivity.class);
    }

    /**
     * The last event some hub took while it named no web view. It is static so all hubs see the
     * same claim, and it is compared by identity, not by equals.
     */
    private static Object sClaimed;
    /** The web view whose page opened the image picker last (selectPhoto): the pictures go back to it. */
    private static BridgeWebView sPhotoPage;

    private final Activity mActivity;
    private final BridgeWebView mWebView;
    /**
     * Function of the scan this hub launched; onScanResult answers it and clears it. It is null
     * when the scanner was opened without a function.
     */
    private CallBackFunction mScanFunction;
    /**
     * Non-null only from a successful start in onRecordStart until the next releaseMedia.
     * onRecording reports exactly that, and onRecordCease and onRecordUpload test it.
     */
    private MediaRecorder mRecorder;
    /**
     * Non-null from a successful prepare in onPlay until release, whether playing or paused. This
     * is how onPlay tells a resume from a new source.
     */
    private MediaPlayer mPlayer;
    /**
     * The latest recording's file. releaseMedia leaves it set, so onRecordCease, onRecordUpload
     * and onPlay can still reach it after recording stops.
     */
    private File mVoiceFile;

    /**
     * The check-in queue dialog and its three text views. initdialog creates all four together;
     * they stay null until it first runs.
     */
    Dialog dialog;
    TextView tv_sequence;
    TextView pdhText;
    TextView yjText;

    /**
     * Builds a hub without putting it on the bus, so it gets no events until registered, as attach
     * does.
     */
    public CommonEventHandler(Activity activity, BridgeWebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    /** Creates the page's hub and puts it on the bus; the page calls detach() when it goes. */
    public static CommonEventHandler attach(Activity activity, BridgeWebView webView) {
        CommonEventHandler handler = new CommonEventHandler(activity, webView);
        LoveBus.getLovelySeat().register(handler);
        return handler;
    }

    public void detach() {
        // Unregistering first keeps new events away from a page that is going. releaseMedia then
        // stops any recording and frees the player.
        LoveBus.getLovelySeat().unregister(this);
        releaseMedia();
        // Cleared only when it points at this page, so a picker opened by another page still gets
        // its pictures back.
        if (sPhotoPage == mWebView) sPhotoPage = null;
    }

    /** True when this hub does the event: its own web view's, or an unclaimed one of none. */
    private boolean isMine(LoveEvent event, BridgeWebView webView) {
        // An event that names a web view is decided by identity alone and never touches sClaimed.
        if (webView != null) {
            return webView == mWebView;
        }
        // Example: hubs A and B are registered and event E names no web view. A's call stores E
        // and returns true; B's call finds E in sClaimed and returns false. The claim is made
        // before the caller's other checks, so a hub that claims and then returns early still
        // stops the other hubs from acting.
        if (event == sClaimed) {
            return false;
        }
        sClaimed = event;
        return true;
    }

    /**
     * A page that posted no function gets no answer, so handlers can call this without checking.
     */
    private static void answer(CallBackFunction function, String data) {
        if (function != null) {
            function.onCallBack(data);
        }
    }

    private static JSONObject json(String data) {
        // Text the parser rejects is logged and gives null instead of an exception, so every
        // caller tests the result. This lets handlers take either a JSON object or plain text.
        try {
            return new JSONObject(data);
        } catch (JSONException | NullPointerException e) {
            LogUtils.e(TAG, "bad json: " + data);
            return null;
        }
    }

    // ---------------------------------------------------------------- pages and screens

    @Subscribe
    public void onAction(ActionBridgeHandlerEvent event) {
        // isMine is evaluated first, so an event with an empty url is still claimed and no other
        // hub opens it.
        if (!isMine(event, event.getBridgeWebView()) || TextUtils.isEmpty(event.getUrl())) {
            return;
        }
        // The url, title and type go to CommonWebActivity as extras of those same names.
        Intent intent = new Intent().setClassName(mActivity, COMMON_WEB_ACTIVITY);
        intent.putExtra("url", event.getUrl());
        intent.putExtra("title", event.getTitle());
        intent.putExtra("type", event.getType());
        mActivity.startActivity(intent);
    }

    @Subscribe
    public void onNativeView(ActionNativeBridgeHandlerEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        // An unknown viewCode is only logged; no screen opens and the page gets no answer.
        Class<? extends Activity> screen = NATIVE_VIEWS.get(event.getViewCode());
        if (screen == null) {
            LogUtils.e(TAG, "no native view for " + event.getViewCode());
            return;
        }
        Intent intent = new Intent(mActivity, screen);
        JSONObject data = json((String) event.getData());
        // Each top-level key of the data object becomes a string extra through optString, so
        // numbers arrive as text: {"id":5,"name":"a"} gives the extras id="5" and name="a". Data
        // that is not a JSON object adds no extras, and the screen still opens.
        for (Iterator<String> keys = data == null ? null : data.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            intent.putExtra(key, data.optString(key));
        }
        mActivity.startActivity(intent);
    }

    @Subscribe
    public void onDial(DialBridgeHandlerEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        // ACTION_DIAL only fills in the dialer, so no call starts without the user. The page is
        // answered "ok" as soon as the dialer starts.
        mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + event.getData())));
        answer(event.getFunction(), "ok");
    }

    @Subscribe
    public void onLoading(LoadingBridgeHandlerEvent event) {
        // Only an AbstractBaseActivity has showLoading and cancelLoading. On any other screen the
        // request is dropped without an answer.
        if (!isMine(event, event.getBridgeWebView()) || !(mActivity instanceof AbstractBaseActivity)) {
            return;
        }
        if (event.isShow()) {
            ((AbstractBaseActivity) mActivity).showLoading();
        } else {
            ((AbstractBaseActivity) mActivity).cancelLoading();
        }
    }

    @Subscribe
    public void onToast(ToastBridgeHandlerEvent event) {
        // Passing null to isMine lets the first hub reached show the toast, whichever page asked,
        // so it appears once. Empty text shows nothing.
        if (isMine(event, null) && !TextUtils.isEmpty(event.getData())) {
            ToastUtil.show(event.getData());
        }
    }

    /** The page's own title bar (a tab's MainToolbarView) shows it, else the screen's title. */
    @Subscribe
    public void onSetTitle(SetTitleBridgeHandlerEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        // Climbs from the web view's parent toward the root and searches each ancestor's whole
        // subtree for tv_title. The nearest ancestor holding a TextSwitcher with that id wins, and
        // a tv_title of another kind is passed over. The loop ends at the first parent that is not
        // a View, and the screen's own title is then used.
        for (android.view.ViewParent parent = mWebView.getParent(); parent instanceof View; parent = parent.getParent()) {
            View title = ((View) parent).findViewById(R.id.tv_title);
            if (title instanceof TextSwitcher) {
                ((TextSwitcher) title).setText(event.getTitle());
                return;
            }
        }
        mActivity.setTitle(event.getTitle());
    }

    @Subscribe
    public void onReload(ReloadBridgeHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            mWebView.reload();
            answer(event.getFunction(), "ok");
        }
    }

    @Subscribe
    public void onGoBack(GoBackHandlerEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        // Web history is used first; only a page with nothing to go back to closes its screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            mActivity.finish();
        }
    }

    @Subscribe
    public void onAppInfo(GetAppInfoBridgeHandlerEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        // Answers a JSON object with versionName, versionCode, oemCode and platform. If the
        // package lookup throws, the two version keys are left out and the rest is still sent.
        Map<String, Object> info = new HashMap<>();
        try {
            PackageInfo pi = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            info.put("versionName", pi.versionName);
            info.put("versionCode", pi.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e);
        }
        info.put("oemCode", mActivity.getString(R.string.app_oemcode));
        info.put("platform", "android");
        answer(event.getFunction(), new Gson().toJson(info));
    }

    /** The page names the tab by its title; the tab is clicked as the user would. */
    @Subscribe
    public void onChoiceTab(ChoiceTabbarTagEvent event) {
        // Passing null to isMine leaves the choice to the first hub reached, which searches only
        // its own screen's tabs.
        if (!isMine(event, null) || TextUtils.isEmpty(event.getData())) {
            return;
        }
        // findTabs walks the window's views depth first and returns the first CommonTabLayout.
        // When there is none, the list stays empty and the page gets "fail".
        CommonTabLayout tabs = findTabs(mActivity.getWindow().getDecorView());
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        if (tabs != null) {
            tabs.findViewsWithText(found, event.getData(), View.FIND_VIEWS_WITH_TEXT);
        }
        for (View tab : found) {
            // findViewsWithText matches text that contains the string, ignoring case, so each hit
            // is checked again here for exact equality. With tabs "Home" and "Home care", a
            // request for "Home" finds both and keeps only the first.
            if (!((TextView) tab).getText().toString().equals(event.getData())) {
                continue;
            }
            // Climbs from the matching text view to the nearest ancestor with a click listener and
            // clicks it, as a tap on that tab would. Reaching the tab layout itself means this hit
            // has no clickable item, and the next hit is tried.
            while (tab != tabs && !tab.hasOnClickListeners()) {
                tab = (View) tab.getParent();
            }
            if (tab != tabs) {
                tab.performClick();
                answer(event.getFunction(), "ok");
                return;
            }
        }
        answer(event.getFunction(), "fail");
    }

    /**
     * Depth first, children in index order; returns null when the tree holds no CommonTabLayout.
     */
    private static CommonTabLayout findTabs(View view) {
        if (view instanceof CommonTabLayout) {
            return (CommonTabLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CommonTabLayout tabs = findTabs(((ViewGroup) view).getChildAt(i));
                if (tabs != null) {
                    return tabs;
                }
            }
        }
        return null;
    }

    /** MainTabActivity badges its tab from SetTabBadgeEvent. */
    @Subscribe
    public void onTabBadge(SetTabBadgeHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            // Posted again on the same bus as a SetTabBadgeEvent carrying the page's data, and the
            // page is answered "ok" right away.
            LoveBus.getLovelySeat().post(new SetTabBadgeEvent(event.getData()));
            answer(event.getFunction(), "ok");
        }
    }

    // ---------------------------------------------------------------- location, scan, photos

    @Subscribe
    public void onLocation(GetLocationEvent event) {
        // Passing null to isMine means one hub, the first reached, answers the location, whichever
        // page asked.
        if (!isMine(event, null)) {
            return;
        }
        final CallBackFunction function = event.getFunction();
        // Uses the application-wide helper built on the application context and calls setOnceScan
        // before each request. Both callbacks stop the LocationClient before answering.
        BdLocationHelper helper = BdLocationHelper.getInstance(mActivity.getApplicationContext());
        helper.setOnceScan();
        helper.getLocation(new BdLocationHelper.OnLocationCallback() {
            @Override
            public void onReceiveLocation(LocationClient locationClient, BDLocation location) {
                locationClient.stop();
                // Answers latitude, longitude and the address text as a JSON object; a failed
                // lookup answers "" instead.
                Map<String, Object> place = new HashMap<>();
                place.put("latitude", location.getLatitude());
                place.put("longitude", location.getLongitude());
                place.put("address", location.getAddrStr());
                answer(function, new Gson().toJson(place));
            }

            @Override
            public void onFailLocation(LocationClient locationClient) {
                locationClient.stop();
                answer(function, "");
            }
        });
    }

    /** The page gets the scanned text; the toolbar's scan (no callback) joins the check-in queue. */
    @Subscribe
    public void onScan(ScanQRCodeBridgeHandlerEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        // Any earlier pending scan function of this hub is replaced. The scanner gets this hub's
        // hashCode as EVENT_FLAG, so onScanResult can tell its own result from another hub's.
        mScanFunction = event.getFunction();
        Intent intent = new Intent(mActivity, QrCodeActivity.class);
        intent.putExtra(QrCodeActivity.EVENT_FLAG, hashCode());
        mActivity.startActivity(intent);
    }

    @Subscribe
    public void onScanResult(QrCodeResultEvent event) {
        // The null test must come first, because the comparison unboxes the Integer and would
        // throw on null. Results carrying another hub's code are ignored.
        if (event.getEventHashCode() == null || event.getEventHashCode() != hashCode()) {
            return;
        }
        // A waiting page function is answered once with the scanned text and then cleared; only a
        // scan with no function goes on to check-in.
        if (mScanFunction != null) {
            answer(mScanFunction, event.getData());
            mScanFunction = null;
            return;
        }
        LoginUserExtVo user = PreferencesLoader.getObject(KEY_USER_INFO, LoginUserExtVo.class);
        // Check-in needs a stored user and text that starts with "http" and that HttpUrl can
        // parse; anything else shows a toast and sends nothing. This parse check is what lets
        // CheckinRequest.build call newBuilder without testing for null.
        if (user == null || !event.getData().startsWith("http") || okhttp3.HttpUrl.parse(event.getData()) == null) {
            ToastUtil.show("无效的二维码");
            return;
        }
        CheckinRequest request = new CheckinRequest(event.getData(), user);
        // enqueue runs the request on OkHttp's own threads; ScanCallback gets this hub and the
        // user.
        new OkHttpClient().newCall(request.build()).enqueue(new ScanCallback(this, user));
    }

    /** The check-in code's request, with who checks in. */
    private static class CheckinRequest {
        private final String mUrl;
        private final LoginUserExtVo mUser;

        CheckinRequest(String url, LoginUserExtVo user) {
            mUrl = url;
            mUser = user;
        }

        Request build() {
            // Keeps the code's own path and query and appends projectId, houseId and userId from
            // the stored user, each encoded by addQueryParameter. The built request is a plain
            // GET.
            okhttp3.HttpUrl url = okhttp3.HttpUrl.parse(mUrl).newBuilder()
                    .addQueryParameter("projectId", mUser.getProjectId())
                    .addQueryParameter("houseId", mUser.getHouseId())
                    .addQueryParameter("userId", mUser.getUserId())
                    .build();
            return new Request.Builder().url(url).build();
        }
    }

    /** The check-in queue dialog ScanCallback fills. */
    void initdialog() {
        // Built on the first call only; later calls reuse the same dialog and text views, so the
        // lookups by id happen once.
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            dialog.setTitle(R.string.hub_checkin_title);
            dialog.setContentView(R.layout.dialog_checkin_queue);
            tv_sequence = (TextView) dialog.findViewById(R.id.tv_sequence);
            pdhText = (TextView) dialog.findViewById(R.id.pdhText);
            yjText = (TextView) dialog.findViewById(R.id.yjText);
        }
    }

    /** uploadImg: the page's local pictures (liefengimg://photo/<path>) go to OSS, one by one. */
    @Subscribe
    public void onUploadImg(UploadPhotoBridgeHandlerEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        final CallBackFunction function = event.getFunction();
        final java.util.List<String> urls = new java.util.ArrayList<>();
        rx.Observable.from(event.getImgUrls())
                .map(pic -> new File(pic.replace("liefengimg://photo/", "")))
                .concatMap(file -> SelrorelFactory.getCommonSingleton().uploadVoiceFileToOss(
                        RequestBody.create(MediaType.parse("image/*"), file)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> urls.add(value.isSuccess() ? value.getData() : ""),
                        throwable -> {
                            LogUtils.e(throwable);
                            answer(function, "");
                        },
                        () -> answer(function, TextUtils.join(",", urls)));
    }

    @Subscribe
    public void onSelectPhoto(SelectPhotoBridgeHandlerEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        // Missing values default to one picture, no crop, and zero width and height.
        int count = event.getCount() == null ? 1 : event.getCount();
        boolean crop = Boolean.TRUE.equals(event.getEdit());
        int width = event.getWidth() == null ? 0 : event.getWidth();
        int height = event.getHeight() == null ? 0 : event.getHeight();
        // Set before the picker opens, so handBackPhotos can send the pictures back to this page
        // when its caller passes no page.
        sPhotoPage = mWebView;
        // type 1 shows the camera among the pictures
        WebApiImageSelectorActivity.start(mActivity, event.getFuunctionName(), count, count > 1 ? 1 : 2,
                Integer.valueOf(1).equals(event.getType()), true, crop, width, height);
    }

    /**
     * The screens' onActivityResult: the picker's pictures (request 68) go to page, or when it is null to
     * the page that opened the picker, as liefengimg://photo/ addresses joined by "," to the page's
     * function, after delayMs.
     */
    public static void handBackPhotos(int requestCode, int resultCode, Intent data, BridgeWebView page, long delayMs) {
        // An explicit page wins over sPhotoPage. sPhotoPage stays set after this call, so a later
        // result with no page goes to the same page until another selectPhoto or that page's
        // detach.
        BridgeWebView webView = page != null ? page : sPhotoPage;
        // A cancelled picker, another request code or having no page to answer all end here
        // without calling any page.
        if (resultCode == Activity.RESULT_OK && webView != null) {
            if (requestCode == WebApiImageSelectorActivity.REQUEST_WEB_IMAGE) {
                ArrayList<String> urls = (ArrayList<String>) data.getSerializableExtra("outputList");
                final StringBuilder localUrl = new StringBuilder();
                // Each path gets the prefix, with one comma between entries and none after the
                // last. onUploadImg strips the prefix back off, which gives the same paths.
                for (int i = 0; i < urls.size(); i++) {
                    LogUtils.e(TAG, "   图片路径===    " + urls.get(i));
                    localUrl.append("liefengimg://photo/" + urls.get(i));
                    if (i < urls.size() - 1) {
                        localUrl.append(",");
                    }
                }
                // The function to call comes from the result's FunctionName extra. The call waits
                // delayMs on the main thread, and the empty callback ignores the page's reply.
                final String functionName = data.getStringExtra("FunctionName");
                Observable.timer(delayMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                webView.callHandler(functionName, localUrl.toString(), new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String data) {
                                    }
                                });
                            }
                        });
            }
        }
    }

    /** putDeviceIntoDb: a TV box is scanned and put into stock (FamilyQRcodeActivity, EntryDataActivity). */
    @Subscribe
    public void onPutDeviceIntoDb(BackgroundFamilyBindingEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            // The page is answered "ok" as soon as the screen starts, not when the scan inside it
            // ends.
            mActivity.startActivity(new Intent(mActivity, FamilyQRcodeActivity.class));
            answer(event.getFunction(), "ok");
        }
    }

    // ---------------------------------------------------------------- door password

    @Subscribe
    public void onCopyPwd(CopyDoorPwdEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text goes on the clipboard as plain text under the label "pwd", and a toast confirms
        // it.
        clipboard.setPrimaryClip(ClipData.newPlainText("pwd", event.getData()));
        ToastUtil.show(mActivity.getString(R.string.hub_copied));
        answer(event.getFunction(), "ok");
    }

    @Subscribe
    public void onSharePwd(ShareDoorPwdEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        // A chooser wraps the plain-text share; the page is answered once the chooser starts.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.getData());
        mActivity.startActivity(Intent.createChooser(send, mActivity.getString(R.string.hub_share_title)));
        answer(event.getFunction(), "ok");
    }

    /** The password MainTabActivity's presenter stored for the current community, or "". */
    @Subscribe
    public void onOpenDoorPwd(GetOpenDoorPwdBridgeHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            // Whatever object is stored goes back serialized again as JSON; when nothing is stored
            // the answer is "".
            Object pwd = PreferencesLoader.getObject("OPENDOORPWD", Object.class);
            answer(event.getFunction(), pwd == null ? "" : new Gson().toJson(pwd));
        }
    }

    // ---------------------------------------------------------------- family and account

    @Subscribe
    public void onCurrentFamily(CurrentFamilyBridgeHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            // Answers the stored family id as plain text, or "" when none is stored.
            answer(event.getFunction(), PreferencesLoader.getAppPreferences().getString(KEY_CURRENT_FAMILY, ""));
        }
    }

    /** The families of the logged-in customer, as the backend lists them. */
    @Subscribe
    public void onCurrentFamilyList(CurrentFamilyListBridgeHandlerEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        final CallBackFunction function = event.getFunction();
        LoginUserExtVo user = PreferencesLoader.getObject(KEY_USER_INFO, LoginUserExtVo.class);
        // Without a stored user or its customer login the page gets an empty JSON array. A refused
        // or failed request answers the same way.
        if (user == null || user.getCustLoginVo() == null) {
            answer(function, "[]");
            return;
        }
        SelrorelFactory.getGsBasicApiSingleton().listFamilyByCustGlobalId(user.getCustLoginVo().getGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> answer(function, value.isSuccess() ? new Gson().toJson(value.getDataList()) : "[]"),
                        throwable -> {
                            LogUtils.e(throwable);
                            answer(function, "[]");
                        });
    }

    @Subscribe
    public void onSetCurrentFamily(SetCurrentFamilyEvent event) {
        // Passing null to isMine lets the first hub reached do it, whichever page asked.
        if (!isMine(event, null)) {
            return;
        }
        JSONObject data = json(event.getData());
        // Accepts {"familyId": ...} or the bare id. Text such as f1 is not a JSON object, so json
        // gives null and the text itself is used. A JSON object without familyId gives "", and the
        // page gets "fail".
        String familyId = data == null ? event.getData() : data.optString("familyId");
        if (TextUtils.isEmpty(familyId)) {
            answer(event.getFunction(), "fail");
            return;
        }
        // The id is stored, and CURRENTFAMILYIDS_IS_UPDATE set to true, before CurrentFamilyEvent
        // is posted. A subscriber that reads the preference when that event arrives therefore
        // finds the new id.
        PreferencesLoader.getAppPreferences().put(KEY_CURRENT_FAMILY, familyId);
        PreferencesLoader.getAppPreferences().put("CURRENTFAMILYIDS_IS_UPDATE", true);
        LoveBus.getLovelySeat().post(new CurrentFamilyEvent(familyId));
        answer(event.getFunction(), "ok");
    }

    @Subscribe
    public void onLogout(LogoutEvent event) {
        if (!isMine(event, null)) {
            return;
        }
        // The stored user and OPEN_ID are removed and push is turned off before the login screen
        // opens.
        PreferencesLoader.getAppPreferences().remove(KEY_USER_INFO);
        PreferencesLoader.getAppPreferences().remove("OPEN_ID");
        PushManager.getInstance().turnOffPush(mActivity);
        // The page is answered while its screen still exists. The login screen starts with
        // NEW_TASK and CLEAR_TASK, so the task's other screens are cleared, and this one is
        // finished too.
        answer(event.getFunction(), "ok");
        Intent intent = new Intent().setClassName(mActivity, LOGIN_ACTIVITY);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    // ---------------------------------------------------------------- offline cache

    @Subscribe
    public void onSetOffLineCache(SetOffLineCacheBridgeHandlerEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        JSONObject data = json(event.getData());
        // Needs a JSON object with "key". value is read with optString, so a missing value is
        // stored as "" and a number as its text. Keys go straight into the app preference store,
        // which also holds keys this class reads, such as KEY_CURRENT_FAMILY.
        if (data == null || !data.has("key")) {
            answer(event.getFunction(), "fail");
            return;
        }
        PreferencesLoader.getAppPreferences().put(data.optString("key"), data.optString("value"));
        answer(event.getFunction(), "ok");
    }

    @Subscribe
    public void onGetOffLineCache(GetOffLineCacheBridgeHandlerEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        JSONObject data = json(event.getData());
        // Takes {"key": ...} or the bare key; an empty key or a missing entry answers "".
        String key = data == null ? event.getData() : data.optString("key");
        answer(event.getFunction(), TextUtils.isEmpty(key) ? "" : PreferencesLoader.getAppPreferences().getString(key, ""));
    }

    // ---------------------------------------------------------------- voice recorder

    /** startFn: records the microphone to a new file in the cache. */
    @Subscribe
    public void onRecordStart(MediaRecordStartEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        // Any earlier recording or playback is stopped first, so a hub never holds two recorders.
        releaseMedia();
        // A new file for each recording in the app cache, named by the current time, so earlier
        // recordings are not overwritten.
        mVoiceFile = new File(mActivity.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            // The calls follow the order MediaRecorder's state machine requires: source, format,
            // encoder, file, then prepare and start. Any other order throws IllegalStateException
            // and lands in the catch.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mVoiceFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            answer(event.getFunction(), "ok");
        } catch (IOException | RuntimeException e) {
            LogUtils.e(e);
            // On failure the recorder is released and nulled, so onRecording reports "false".
            // mVoiceFile still holds the new path even though nothing was recorded.
            mRecorder.release();
            mRecorder = null;
            answer(event.getFunction(), "fail");
        }
    }

    /** ceaseFn: stops recording; the page gets the recording's local address. */
    @Subscribe
    public void onRecordCease(MediaRecordCeaseEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        boolean recorded = mRecorder != null;
        releaseMedia();
        answer(event.getFunction(), recorded ? "liefengimg://photo/" + mVoiceFile.getAbsolutePath() : "");
    }

    /** recordingFn: whether the recorder is running. */
    @Subscribe
    public void onRecording(MediaRecordRecordingEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            // Answers the text "true" or "false".
            answer(event.getFunction(), String.valueOf(mRecorder != null));
        }
    }

    /** upLoadFn: the last recording goes to OSS; the page gets its address. */
    @Subscribe
    public void onRecordUpload(MediaRecordUpLoadEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        final CallBackFunction function = event.getFunction();
        // Answers "" while recording is still running, and when there is no recording file.
        if (mRecorder != null || mVoiceFile == null || !mVoiceFile.exists()) {
            answer(function, "");
            return;
        }
        upload(mVoiceFile, function);
    }

    private static void upload(File file, final CallBackFunction function) {
        // The file is sent as application/octet-stream. The page gets the address from the
        // response data, or "" when the response is refused or the call fails.
        SelrorelFactory.getCommonSingleton()
                .uploadVoiceFileToOss(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> answer(function, value.isSuccess() ? value.getData() : ""),
                        throwable -> {
                            LogUtils.e(throwable);
                            answer(function, "");
                        });
    }

    /** continuePlayFn: plays the page's address (or the last recording), resuming a paused one. */
    @Subscribe
    public void onPlay(MediaRecordContinuePlayEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        try {
            // A new player is made only when none exists; otherwise start resumes the paused one
            // and the page's data is ignored. Empty data plays the last recording, and a source
            // the player cannot open lands in the catch.
            if (mPlayer == null) {
                String source = TextUtils.isEmpty(event.getData()) && mVoiceFile != null
                        ? mVoiceFile.getAbsolutePath() : event.getData();
                mPlayer = new MediaPlayer();
                mPlayer.setDataSource(source);
                // prepare is synchronous, so it returns only once the source is ready to play.
                mPlayer.prepare();
            }
            // Resumes from the pause point; on a player that has finished, playback restarts from
            // the beginning.
            mPlayer.start();
            answer(event.getFunction(), "ok");
        } catch (IOException | RuntimeException e) {
            LogUtils.e(e);
            // Frees a half-built player, so the next request starts a new one instead of resuming
            // it.
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            answer(event.getFunction(), "fail");
        }
    }

    /** playCeaseFn: pauses the playing voice. */
    @Subscribe
    public void onPlayPause(MediaRecordPlayCeaseEvent event) {
        // isMine is evaluated first, so with no player the event is still claimed and the page
        // gets no answer.
        if (isMine(event, event.getBridgeWebView()) && mPlayer != null) {
            mPlayer.pause();
            answer(event.getFunction(), "ok");
        }
    }

    /** stopPlayFn: stops playing. */
    @Subscribe
    public void onPlayStop(MediaRecordStopPlayEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            // Answers "ok" even when nothing was playing.
            answer(event.getFunction(), "ok");
        }
    }

    // ---------------------------------------------------------------- smarthome: LAN / box control

    /** homeFurnishingControl: a device command (DeviceCotrolData json) by LAN to the box, else by HTTP. */
    @Subscribe
    public void onHomeFurnishingControl(HomeFurnishingControlBridgeHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            // The helper is one shared instance serving every page, so the page's function is set
            // on it right before each send.
            IntranetControlHelper helper = IntranetControlHelper.getInstance();
            helper.setCallBackFunction(event.getFunction());
            helper.sendData(event.getData());
        }
    }

    /** homeSceneControl: a scene command by LAN when the box was found there, else by HTTP. */
    @Subscribe
    public void onHomeSceneControl(HomeSceneControlBridgeHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            IntranetControlHelper helper = IntranetControlHelper.getInstance();
            helper.setCallBackFunction(event.getFunction());
            // hasIntranetDevices chooses the route: sendDataByIntranet when it reports true,
            // sendData otherwise.
            if (helper.hasIntranetDevices()) {
                helper.sendDataByIntranet(event.getData());
            } else {
                helper.sendData(event.getData());
            }
        }
    }

    /** queryAllDevice: searches the LAN for the current family's box; the page gets "true" or "false". */
    @Subscribe
    public void onQueryAllDevice(GetDeviceBridgeHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            IntranetControlHelper helper = IntranetControlHelper.getInstance();
            // This event carries the page's function in its data, hence the cast. The search uses
            // the stored current family id, or "" when none is stored.
            helper.setCallBackFunction((CallBackFunction) event.getData());
            helper.searIntranetDevice(PreferencesLoader.getAppPreferences().getString(KEY_CURRENT_FAMILY, ""));
        }
    }

    /** roomVideo: the room panel (its devices and cameras) for the page's RoomVideoBean json. */
    @Subscribe
    public void onRoomVideo(RoomVideoHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            // The page's data goes unparsed as the RoomVideo extra, and "ok" is answered once the
            // screen starts.
            mActivity.startActivity(new Intent(mActivity, HomeRealEstateActivity.class).putExtra("RoomVideo", event.getData()));
            answer(event.getFunction(), "ok");
        }
    }

    private void releaseMedia() {
        // stop throws when the recorder has received no data yet, as after a very short recording.
        // The exception is caught, so release still runs and the recorder is freed.
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                LogUtils.e(e);
            }
            mRecorder.release();
            mRecorder = null;
        }
        // The player is released without a stop call.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    // ---------------------------------------------------------------- health and BLE

    static {
        // Runs after the first static block, in textual order, and adds to the same map during
        // class initialization.
        NATIVE_VIEWS.put("blueTemperature", BlueTemperatureActivity.class);
        NATIVE_VIEWS.put("oneKeyOpen", OneKeyOpenActivity.class);
    }

    @Subscribe
    public void onGoBluetoothPair(GoBluetoothPairHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            // Opens the BLE device search; the page gets no answer.
            mActivity.startActivity(new Intent(mActivity, DeviceBLESearchAcitivity.class));
        }
    }

    @Subscribe
    public void onGoBloodSugar(GoBloodSugarHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            openTripletAnalyzer("血糖");
        }
    }

    @Subscribe
    public void onGoUricAcid(GoUricAcidHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            openTripletAnalyzer("尿酸");
        }
    }

    @Subscribe
    public void onGoCholestenone(GoCholestenoneHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            openTripletAnalyzer("总胆固醇");
        }
    }

    /**
     * The three measurement handlers share this screen and differ only in the label each passes as
     * the type extra; none of them answers the page.
     */
    private void openTripletAnalyzer(String type) {
        mActivity.startActivity(new Intent(mActivity, TripletAnalyzerActivity.class).putExtra("type", type));
    }

    /** getBleMsg: the first door station advertising nearby (BleMsgBean json), asking for Bluetooth first. */
    @Subscribe
    public void onGetBleMsg(GetBleMsgEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            // init is called on the shared LiteBleHelper before each request, and the page's
            // function is then handed to getBleMsg.
            LiteBleHelper helper = LiteBleHelper.getInstance();
            helper.init();
            helper.getBleMsg(event.getFunction());
        }
    }

    /** sendBleMsg: the command goes to the station getBleMsg found; its answer reaches the pages' publicFn. */
    @Subscribe
    public void onSendBleMsg(SendBleMsgEvent event) {
        // Passing null to isMine lets the first hub reached send it. The reply does not go to the
        // asking page's function; it is posted on the bus as a PublicFnEvent.
        if (isMine(event, null)) {
            LiteBleHelper.getInstance().sendBleMsg(event.getData(),
                    reply -> LoveBus.getLovelySeat().post(new PublicFnEvent(reply)));
        }
    }

    /** getIBeaconInfo: the nearest iBeacon whose UUID the page names (IbeaconBean json), or "fail". */
    @Subscribe
    public void onGetIbeaconInfo(GetIbeaconInfoEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            LiteBleHelper helper = LiteBleHelper.getInstance();
            helper.init();
            helper.getIbeaconMsg(event.getData(), event.getFunction());
        }
    }

    // pay and location

    /** payGoods: a goods order paid with the property service's charge (PropertyApi fields). */
    @Subscribe
    public void onPayGoods(PayGoodsEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            // Goods orders and property fees both go through payProperty, which reads the same
            // field names for each.
            payProperty(event.getData(), event.getFunction());
        }
    }

    /** payTenement: property fees, the same charge with the house and the month (yearofmonth). */
    @Subscribe
    public void onPayTenement(PayTenementBridgeHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            payProperty(event.getData(), event.getFunction());
        }
    }

    /** payParking: parking fees (PayParkingLotVo fields) with the parking service's charge. */
    @Subscribe
    public void onPayParking(PayParkingActionBridgeHandlerEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        // json rejects text that is not a JSON object before Gson maps it. An object missing some
        // fields still maps, with those fields left null.
        PayParkingLotVo vo = json(event.getData()) == null ? null : new Gson().fromJson(event.getData(), PayParkingLotVo.class);
        if (vo == null) {
            answer(event.getFunction(), PayResultInterface.ResponseCode.RESPONSE_CODE_PAY_NO_DATA_ERROR);
            return;
        }
        // feeType is parsed as a number and cut to its integer part, so "2.9" becomes 2. Text that
        // is not a number sends null, and amount is handled the same way through number.
        Double feeType = number(vo.getFeeType());
        // The arguments must stay in the order obtainPaymentCredentials takes them; the sixth is
        // passed as null.
        pay(event.getFunction(), SelrorelFactory.getsParkinglotApiSingleton().obtainPaymentCredentials(vo.getChannel(),
                vo.getOrderNo(), number(vo.getAmount()), vo.getGoodsTitle(), vo.getGoodsDescribe(), null,
                vo.getProductId(), feeType == null ? null : feeType.intValue(), vo.getCustGlobalId(), vo.getBusinessId(),
                vo.getParkinglotCode(), vo.getOemCode(), vo.getOrderInfo(), vo.getPayTime(), vo.getPayType(),
                vo.getTradeType(), vo.getOrderId(), vo.getOrderIdInfo(), vo.getTrxType()));
    }

    private void payProperty(String data, CallBackFunction function) {
        // Text that is not a JSON object is answered with the no-data code, and no charge is
        // requested.
        JSONObject order = json(data);
        if (order == null) {
            answer(function, PayResultInterface.ResponseCode.RESPONSE_CODE_PAY_NO_DATA_ERROR);
            return;
        }
        // The twelve values go in the order obtainPaymentCredentials takes them. Each is read with
        // field, so a missing key or a JSON null becomes null, and amount is parsed by number.
        pay(function, SelrorelFactory.getPropertySingleton().obtainPaymentCredentials(field(order, "channel"),
                field(order, "orderNo"), number(field(order, "amount")), field(order, "goodsTitle"),
                field(order, "goodsDescribe"), field(order, "clientIp"), field(order, "productId"),
                field(order, "projectId"), field(order, "houseNum"), field(order, "yearofmonth"),
                field(order, "custGlobalId"), field(order, "boxGlobalId")));
    }

    /**
     * Takes the charge and pays it in its channel; the result goes to the page as
     * "&lt;response code&gt; &lt;charge id&gt;" (CommonWebActivity.updatePayResult). A refused or
     * failed charge call is answered with its response code alone.
     */
    private void pay(final CallBackFunction function, Observable<? extends DataValue<? extends Charge>> charge) {
        // The charge is requested on an io thread and handled on the main thread, where the
        // payment screens are started.
        charge.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    final Charge credentials = value.getData();
                    // A refused answer, or one with no charge, shows the server's description as a
                    // toast before the fail code is sent.
                    if (!value.isSuccess() || credentials == null) {
                        ToastUtil.show(value.getDesc());
                        answer(function, PayResultInterface.ResponseCode.RESPONSE_CODE_PAY_FAIL);
                        return;
                    }
                    PayObservableInterface observer;
                    // Inside CommonWebActivity the screen itself observes the result, after
                    // setLastFunction stores the function and the charge id. Any other screen gets
                    // a listener that answers the page directly in the same code-then-id form.
                    if (mActivity instanceof CommonWebActivity) {
                        ((CommonWebActivity) mActivity).setLastFunction(function, credentials.getId());
                        observer = (CommonWebActivity) mActivity;
                    } else {
                        observer = result -> answer(function, result.getResponseCode() + " " + credentials.getId());
                    }
                    // CHANNEL_WECHAT selects WeChatPay with the six signing fields of the charge;
                    // any other channel goes to AliPay with aliAppData.
                    PayStrategyInterface strategy = PayChannel.CHANNEL_WECHAT.equals(credentials.getChannel())
                            ? new WeChatPay(mActivity, observer, credentials.getAppId(), credentials.getPartnerid(),
                            credentials.getPrepayid(), credentials.getNonceStr(), credentials.getTimeStamp(),
                            credentials.getPaySign())
                            : new AliPay(mActivity, credentials.getAliAppData(), observer);
                    new PayFactoryContext(strategy).pay();
                }, e -> answer(function, PayResultInterface.ResponseCode.RESPONSE_CODE_PAY_NETWORK_ERROR));
    }

    private static String field(JSONObject object, String key) {
        // isNull is true both for a missing key and for JSON null, and either gives null. Any
        // other value comes back as text, so 3 gives "3".
        return object.isNull(key) ? null : object.optString(key);
    }

    private static Double number(String text) {
        try {
            // Null, or text that is not a number, gives null; "0.01" gives 0.01.
            return Double.valueOf(text);
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    // smart appliances

    /** cloudRice: opens the smart-appliance list (the appliance module's DeviceRouter). */
    @Subscribe
    public void onCloudRice(com.selrorel.lib.webapi.event.CloudRiceHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            com.mimemex.viomidevice.common.DeviceRouter router = com.mimemex.viomidevice.common.DeviceRouter.getInstance();
            // getInstance can return null; the page then gets the text "no appliance module"
            // instead of "ok".
            if (router == null) {
                answer(event.getFunction(), "no appliance module");
                return;
            }
            router.open(mActivity);
            answer(event.getFunction(), "ok");
        }
    }

    // cameras

    /** checkCamera: opens the camera's live view by its brand (EZVIZ or YZY); other brands have none. */
    @Subscribe
    public void onCheckCamera(MonitorDevEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        Intent intent;
        // YING_SHI is matched ignoring case and YZY_CAMERA exactly. Any other brand is logged, and
        // the page gets no answer.
        if (DoorControlActivity.YING_SHI.equalsIgnoreCase(event.getBrandId())) {
            intent = new Intent(mActivity, EzOpenCameraActivity.class);
        } else if (DoorControlActivity.YZY_CAMERA.equals(event.getBrandId())) {
            intent = new Intent(mActivity, YzyMainActivity.class);
            // Only the YzyMainActivity route carries CMD.
            intent.putExtra(YzyMainActivity.CMD, event.getCmd());
        } else {
            LogUtils.e(TAG, "checkCamera: no screen for brand " + event.getBrandId());
            return;
        }
        // Both screens get the same four extras, named by EzOpenCameraActivity's constants and
        // "familyId".
        intent.putExtra(EzOpenCameraActivity.DEV_UID, event.getSn());
        intent.putExtra(EzOpenCameraActivity.DEV_NICK_NAME, event.getDeviceName());
        intent.putExtra(EzOpenCameraActivity.DEV_GlobalId, event.getDeviceGlobalId());
        intent.putExtra("familyId", event.getFamilyId());
        mActivity.startActivity(intent);
    }

    /** historicRecords: the cameras' local album (snapshots and recordings by date). */
    @Subscribe
    public void onHistoricRecords(JumpHistoryHandleEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            LocalResourcesActivity.open(mActivity);
        }
    }

    // video calls

    /** startRemoteVideo: a family video call to the member the page gives (RemoteVediovo json). */
    @Subscribe
    public void onStartRemoteVideo(GoRemoteVideoHandlerEvent event) {
        if (!isMine(event, event.getBridgeWebView())) {
            return;
        }
        // If Beans.str2Bean cannot turn the data into a RemoteVediovo, the request ends with no
        // answer.
        RemoteVediovo vediovo = Beans.str2Bean(event.getData(), RemoteVediovo.class);
        if (vediovo == null) {
            return;
        }
        final Intent intent = new Intent(mActivity, VideoIntercomByJkActivity.class);
        intent.putExtra("vediovo", vediovo);
        intent.putExtra("IsReceive", false);
        CameraPermissionHelper permission = new CameraPermissionHelper(mActivity);
        // With camera permission the call screen starts at once. Otherwise it starts only after a
        // granted request, with showSettingDialogWhenReject(true) set first. A refusal is only
        // logged, and neither path answers the page.
        if (permission.hasCameraPermission()) {
            mActivity.startActivity(intent);
            return;
        }
        permission.showSettingDialogWhenReject(true);
        permission.requestPermission(new CameraPermissionHelper.RequestCallback() {
            @Override
            public void onSuccess() {
                mActivity.startActivity(intent);
            }

            @Override
            public void onFailed() {
                LogUtils.d(TAG, "startRemoteVideo: no camera permission");
            }
        });
    }

    /** userLeaveMessage: the voice or text message screen for the member the page gives (LeaveMessageVo json). */
    @Subscribe
    public void onLeaveMessage(LeaveMessageHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            // The page's data goes unparsed as the LeaveMessage extra, and "ok" is answered once
            // the screen starts.
            mActivity.startActivity(new Intent(mActivity, VoiceMessageActivity.class).putExtra("LeaveMessage", event.getData()));
            answer(event.getFunction(), "ok");
        }
    }

    /** goHistoricalTrajectory: the walking track of the stick the page names. */
    @Subscribe
    public void onHistoricalTrajectory(GoHistoricalTrajectoryHandlerEvent event) {
        if (isMine(event, event.getBridgeWebView())) {
            // Only the event's id goes to WalkingTrackActivity; the page gets no answer.
            mActivity.startActivity(new Intent(mActivity, WalkingTrackActivity.class).putExtra("id", event.getId()));
        }
    }
}
