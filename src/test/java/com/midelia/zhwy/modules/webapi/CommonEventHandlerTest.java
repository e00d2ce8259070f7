/*
 * Exercises the hub's bridge calls one by one. Each test calls a name with string data through the
 * page's web view and runs the main looper. It then checks the answer text, the next started
 * screen, a dialog, a toast, stored preferences or a bus event. The test itself is registered on
 * LoveBus, so the badge and family events the hub posts land in mPosted. Calls that answer after
 * network or recorder work are waited on with awaitReply, which polls the mAnswered flag set by
 * the reply callback.
 */
package com.midelia.zhwy.modules.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.midelia.base.qrcode.FamilyQRcodeActivity;
import com.midelia.base.qrcode.QrCodeActivity;
import com.midelia.base.qrcode.QrCodeResultEvent;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.CurrentFamilyEvent;
import com.midelia.zhwy.event.SetTabBadgeEvent;
import com.midelia.zhwy.service.ApiService;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.webapi.HandlerFactory;
import com.squareup.otto.Subscribe;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A page's bridge call by name reaches its native work through the page's hub. A second page with
 * its own hub is on the bus too, as when a CommonWebActivity is open over the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonEventHandlerTest {

    /** A page's screen: every screen of the app is an AbstractBaseActivity. */
    public static class PageActivity extends AbstractBaseActivity {
    }

    private Activity mActivity;
    private BridgeWebView mWebView;
    /**
     * mHub is the page's hub. mOtherHub belongs to a second, plain Activity and is there to show
     * that a call reaches only one hub.
     */
    private CommonEventHandler mHub;
    private CommonEventHandler mOtherHub;
    /**
     * mReply and mAnswered are reset by call and filled by the reply callback. mAnswered tells an
     * empty answer apart from no answer yet.
     */
    private final StringBuilder mReply = new StringBuilder();
    private boolean mAnswered;
    /**
     * The last event caught by onBadge or onFamily.
     */
    private Object mPosted;

    @Subscribe
    public void onBadge(SetTabBadgeEvent event) {
        mPosted = event;
    }

    @Subscribe
    public void onFamily(CurrentFamilyEvent event) {
        mPosted = event;
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        mActivity = Robolectric.buildActivity(PageActivity.class).setup().get();
        mWebView = new BridgeWebView(mActivity);
        HandlerFactory.buildHandlers(mWebView);
        mHub = CommonEventHandler.attach(mActivity, mWebView);
        // A second screen and hub are attached before the test registers on the bus. tearDown
        // detaches both hubs and unregisters.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        mOtherHub = CommonEventHandler.attach(other, new BridgeWebView(other));
        LoveBus.getLovelySeat().register(this);
    }

    @After
    public void tearDown() {
        mHub.detach();
        mOtherHub.detach();
        LoveBus.getLovelySeat().unregister(this);
    }

    /**
     * Returns whatever the page has been answered by the time the main looper is idle. An answer
     * that arrives later is still empty here and is read through awaitReply.
     */
    private String call(String name, String data) {
        mReply.setLength(0);
        mAnswered = false;
        assertTrue(name, mWebView.handlePageCall(name, data, reply -> {
            mReply.append(reply);
            mAnswered = true;
        }));
        shadowOf(Looper.getMainLooper()).idle();
        return mReply.toString();
    }

    /**
     * Pops the next screen the page's activity started, or null. Each started screen can be read
     * only once.
     */
    private Intent started() {
        return shadowOf(mActivity).getNextStartedActivity();
    }

    @Test
    public void doActionOpenNativeViewAndPutDeviceIntoDbOpenTheirScreensOnce() {
        // doAction passes url, title and type on as extras of the same names.
        call("doAction", "{\"url\":\"http://127.0.0.1/notice.html\",\"title\":\"通知\",\"type\":\"noTitle\"}");
        Intent web = started();
        assertEquals("com.midelia.zhwy.modules.common.CommonWebActivity", web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/notice.html", web.getStringExtra("url"));
        assertEquals("通知", web.getStringExtra("title"));
        assertEquals("noTitle", web.getStringExtra("type"));
        // A second pop is null, so only one screen was started for the call even though two hubs
        // are attached.
        assertNull("one screen, not one per page", started());

        // The viewCode picks the screen, and from is passed through as an extra.
        assertEquals("ok", call("openNativeView", "{\"viewCode\":\"scanQRCode\",\"from\":\"home\"}"));
        Intent screen = started();
        assertEquals(QrCodeActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("home", screen.getStringExtra("from"));
        assertEquals("ok", call("openNativeView", "{\"viewCode\":\"setting\"}"));
        assertEquals("com.midelia.zhwy.modules.setting.finger.SettingActivity", started().getComponent().getClassName());

        call("putDeviceIntoDb", "");
        assertEquals(FamilyQRcodeActivity.class.getName(), started().getComponent().getClassName());

        // An unknown code and data that isn't JSON are both answered ok and open nothing.
        assertEquals("ok", call("openNativeView", "{\"viewCode\":\"nosuch\"}"));
        assertEquals("ok", call("openNativeView", "not json"));
        assertNull(started());
    }

    @Test
    public void dialToastTitleBadgeAppInfoReloadAndGoBack() throws Exception {
        // The data is the number itself, turned into a tel: URI for the dial action.
        assertEquals("ok", call("dial", "10086"));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        call("toast", "保存成功");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one toast has been shown in this test.
        assertEquals(1, ShadowToast.shownToastCount());

        // While the web view has no parent, the title goes to the activity.
        call("setTitle", "{\"title\":\"缴费\"}");
        assertEquals("缴费", mActivity.getTitle().toString());
        // Once the web view sits in a layout next to a TextSwitcher with id tv_title, the title is
        // shown in the switcher instead. A TextSwitcher needs its two TextView children before
        // text can be set on it.
        LinearLayout tabPage = new LinearLayout(mActivity);
        TextSwitcher tabTitle = new TextSwitcher(mActivity);
        tabTitle.setId(R.id.tv_title);
        tabTitle.addView(new TextView(mActivity));
        tabTitle.addView(new TextView(mActivity));
        tabPage.addView(tabTitle);
        tabPage.addView(mWebView);
        call("setTitle", "{\"title\":\"报修\"}");
        assertEquals("报修", ((TextView) tabTitle.getCurrentView()).getText().toString());

        // The badge count is posted on the bus as a SetTabBadgeEvent with data 3, which onBadge
        // catches.
        assertEquals("ok", call("setTabBadge", "3"));
        assertEquals("3", ((SetTabBadgeEvent) mPosted).getData());

        // The answer is a JSON object. oemCode is checked by value, but versionCode only for
        // presence.
        JSONObject info = new JSONObject(call("getAppInfo", ""));
        assertEquals("mingshi", info.getString("oemCode"));
        assertTrue(info.has("versionCode"));

        assertEquals("ok", call("doReload", ""));
        assertEquals(1, shadowOf(mWebView).getReloadInvocations());

        // With page history, goBack steps back in the web view once. Without it, the call is
        // answered ok and the activity finishes.
        shadowOf(mWebView).setCanGoBack(true);
        call("goBack", "");
        assertEquals("page history: back within the page", 1, shadowOf(mWebView).getGoBackInvocations());
        shadowOf(mWebView).setCanGoBack(false);
        assertEquals("ok", call("goBack", ""));
        assertTrue("no page history: the page's screen closes", mActivity.isFinishing());
    }

    @Test
    public void doLoadingShowsAndHidesTheScreensLoadingDialog() {
        // true shows and false hides the same dialog, which is read as the latest dialog each
        // time.
        call("doLoading", "true");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        call("doLoading", "false");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void voiceRecorderStartsStopsAndReportsItsState() throws Exception {
        assertEquals("ok", call("startFn", ""));
        assertEquals("true", call("recordingFn", ""));
        String recorded = call("ceaseFn", "");
        assertTrue(recorded, recorded.startsWith("liefengimg://photo/") && recorded.endsWith(".amr"));
        assertEquals("false", call("recordingFn", ""));
        assertEquals("nothing recorded to a file: no upload", "", call("upLoadFn", ""));
        assertEquals("ok", call("stopPlayFn", ""));

        // uploadImg needs the API service and test backend in place. Its answer comes later, so it
        // is read through awaitReply.
        ServiceFactory.getInstance().setApiService(new ApiService());
        TestBackend.get();
        call("uploadImg", "{\"pics\":\"liefengimg://photo/no/such.jpg\"}");
        assertEquals("a picture that can't be sent is answered empty", "", awaitReply());
    }

    /** Runs the main looper until the page is answered (also when the answer is empty). */
    private String awaitReply() throws InterruptedException {
        // Polls for up to 10 seconds, sleeping 20 ms and then running the main looper each round.
        // For example, a reply posted after 300 ms is seen in about the 15th round.
        for (long end = System.currentTimeMillis() + 10000; !mAnswered && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails when the deadline passed with no reply at all, empty or not.
        assertTrue("answered", mAnswered);
        return mReply.toString();
    }

    @Test
    public void getLocationAnswersTheFixOrEmpty() throws Exception {
        // A GPS-type fix at 22.5, 113.9 with an address is set as the location the client returns.
        // The answer carries its latitude and address.
        BDLocation here = new BDLocation();
        here.setLocType(BDLocation.TypeGpsLocation);
        here.setLatitude(22.5);
        here.setLongitude(113.9);
        here.setAddrStr("深圳市南山区");
        LocationClient.setRunLocation(here);
        JSONObject place = new JSONObject(call("getLocation", ""));
        assertEquals(22.5, place.getDouble("latitude"), 1e-9);
        assertEquals("深圳市南山区", place.getString("address"));

        // With no fix set, the answer is the empty string rather than JSON.
        LocationClient.setRunLocation(null);
        assertEquals("", call("getLocation", ""));
    }

    @Test
    public void scanQRCodeAnswersThePageWithTheScannedText() {
        call("scanQRCode", "");
        Intent scan = started();
        assertEquals(QrCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The flag the scan screen was started with ties a scan result back to this call. 0 is
        // only the default for when the extra is missing.
        int flag = scan.getIntExtra(QrCodeActivity.EVENT_FLAG, 0);

        // A result with another flag is ignored. The matching one answers the page at once,
        // without the looper being idled.
        LoveBus.getLovelySeat().post(new QrCodeResultEvent(flag + 1, "someone else's"));
        LoveBus.getLovelySeat().post(new QrCodeResultEvent(flag, "ROOM-1203"));
        assertEquals("ROOM-1203", mReply.toString());
    }

    @Test
    public void toolbarScanOfTheCheckinCodeShowsTheQueue() throws Exception {
        // Two users with the same project and house scan the check-in code in turn. Each round
        // stores the user and posts a toolbar scan event for this web view. It then answers the
        // scan screen with the backend's check-in URL and polls for up to 10 seconds until
        // tv_sequence shows the round number.
        ServiceFactory.getInstance().setApiService(new ApiService());
        String base = TestBackend.get().getUrl();
        String[] users = {"u-first", "u-me"};
        for (int i = 0; i < users.length; i++) {
            String user = users[i];
            LoginUserExtVo vo = new LoginUserExtVo();
            vo.setProjectId("p1");
            vo.setHouseId("h1");
            vo.setUserId(user);
            PreferencesLoader.setObject(CommonEventHandler.KEY_USER_INFO, vo);
            LoveBus.getLovelySeat().post(new com.selrorel.lib.webapi.event.ScanQRCodeBridgeHandlerEvent(null, mWebView));
            int flag = started().getIntExtra(QrCodeActivity.EVENT_FLAG, 0);
            LoveBus.getLovelySeat().post(new QrCodeResultEvent(flag, base + "api/finger/household/checkinScan"));
            long end = System.currentTimeMillis() + 10000;
            // For round i the expected sequence is i + 1, so the first user waits for 1 and the
            // second for 2.
            String seq = String.valueOf(i + 1);
            while ((mHub.tv_sequence == null || !seq.contentEquals(mHub.tv_sequence.getText()))
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        // The queue dialog and its text views are read straight from the hub's fields. For the
        // second user, the queue number is 2, the number being served is 1, and one person is
        // still ahead.
        assertTrue(mHub.dialog.isShowing());
        assertEquals("2", mHub.tv_sequence.getText().toString());
        assertEquals("当前办理号:1", mHub.pdhText.getText().toString());
        assertEquals("预计还差:1人", mHub.yjText.getText().toString());
    }

    @Test
    public void selectPhotoOpensThePickerForTheFunction() {
        // count 3 becomes MaxSelectNum and function becomes the picker's function extra. The
        // picker is started for a result with REQUEST_WEB_IMAGE.
        assertEquals("ok", call("selectPhoto", "{\"function\":\"onPicked\",\"count\":3,\"isEdit\":false,"
                + "\"type\":1,\"width\":300,\"height\":200}"));
        Intent pick = started();
        assertEquals(WebApiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("onPicked", pick.getStringExtra(WebApiImageSelectorActivity.EXTRA_FUNCTION_NAME));
        assertEquals(3, pick.getIntExtra("MaxSelectNum", 0));
        assertTrue(pick.getBooleanExtra("ShowCamera", false));
        assertEquals(WebApiImageSelectorActivity.REQUEST_WEB_IMAGE,
                shadowOf(mActivity).getNextStartedActivityForResult().requestCode);

        // With only function given, the call is still answered ok but no picker opens.
        assertEquals("ok", call("selectPhoto", "{\"function\":\"onPicked\"}"));
        assertNull("missing keys open nothing", started());
    }

    @Test
    public void shareCopiesOrSharesTheDoorPassword() {
        String share = "{\"isCopy\":\"true\",\"title\":\"开门密码\",\"conText\":\"123456\",\"yesText\":\"复制\","
                + "\"noText\":\"分享\",\"shareText\":\"开门密码123456\"}";
        // isCopy true shows a two-button dialog. The positive button copies conText to the
        // clipboard and answers ok.
        call("share", share);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("ok", mReply.toString());

        // The negative button instead opens a chooser that wraps a send intent whose text is
        // shareText.
        call("share", share);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("开门密码123456", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void currentFamilyIsSetAndReadBack() throws Exception {
        ServiceFactory.getInstance().setApiService(new ApiService());
        // The backend knows one family, f-7, for customer cust-fam, and the stored user carries
        // that global id. So currentFamilyList answers a JSON array whose first entry has id f-7.
        TestBackend.get().bridgeCalls().addFamily("cust-fam", "f-7", "p1", "1-1203");
        LoginUserExtVo user = new LoginUserExtVo();
        CustLoginVo login = new CustLoginVo();
        login.setGlobalId("cust-fam");
        user.setCustLoginVo(login);
        PreferencesLoader.setObject(CommonEventHandler.KEY_USER_INFO, user);
        call("currentFamilyList", "");
        awaitReply();
        assertEquals("f-7", new JSONArray(mReply.toString()).getJSONObject(0).getString("id"));

        // setCurrentFamily posts a CurrentFamilyEvent with the id, and currentFamily reads the id
        // back. Data without familyId answers fail and leaves f-7 in place.
        assertEquals("ok", call("setCurrentFamily", "{\"familyId\":\"f-7\"}"));
        assertEquals("f-7", ((CurrentFamilyEvent) mPosted).getData());
        assertEquals("f-7", call("currentFamily", ""));
        assertEquals("fail", call("setCurrentFamily", "{}"));
        assertEquals("f-7", call("currentFamily", ""));
    }

    @Test
    public void getOpenDoorPwdAnswersTheStoredPassword() throws Exception {
        // With nothing stored under OPENDOORPWD the answer is empty. A stored map is answered as
        // JSON.
        assertEquals("", call("getOpenDoorPwd", ""));
        Map<String, String> pwd = new HashMap<>();
        pwd.put("projectId", "p1");
        pwd.put("pwd", "8866");
        PreferencesLoader.setObject("OPENDOORPWD", pwd);
        assertEquals("8866", new JSONObject(call("getOpenDoorPwd", "")).getString("pwd"));
    }

    @Test
    public void offLineCacheKeepsWhatThePageStores() {
        // A value stored by key is read back as stored. A set without a key answers fail, and an
        // unknown key reads back empty.
        assertEquals("ok", call("setOffLineCache", "{\"key\":\"notice\",\"value\":\"[1,2]\"}"));
        assertEquals("[1,2]", call("getOffLineCache", "{\"key\":\"notice\"}"));
        assertEquals("fail", call("setOffLineCache", "{\"value\":\"x\"}"));
        assertEquals("", call("getOffLineCache", "{\"key\":\"none\"}"));
    }

    @Test
    public void choiceTabbarTagSelectsTheTabByTitle() {
        // Two tabs whose titles and tags match. The layout is made the activity's content view
        // before the call.
        CommonTabLayout tabs = new CommonTabLayout(mActivity);
        ArrayList<CustomTabEntity> data = new ArrayList<>();
        data.add(tab("小区"));
        data.add(tab("开门"));
        tabs.setTabData(data);
        AtomicInteger selected = new AtomicInteger(-1);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selected.set(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mActivity.setContentView(tabs);

        // The title 开门 is the second tab, so position 1 is selected. A title with no tab answers
        // fail.
        assertEquals("ok", call("choiceTabbarTag", "开门"));
        assertEquals(1, selected.get());
        assertEquals("fail", call("choiceTabbarTag", "商城"));
    }

    @Test
    public void logoutForgetsTheUserAndOpensLogin() {
        // logout removes the stored user. The login screen starts with FLAG_ACTIVITY_CLEAR_TASK
        // set, and the page's activity finishes.
        PreferencesLoader.setObject(CommonEventHandler.KEY_USER_INFO, new LoginUserExtVo());
        assertEquals("ok", call("logout", ""));
        assertNull(PreferencesLoader.getObject(CommonEventHandler.KEY_USER_INFO, LoginUserExtVo.class));
        Intent login = started();
        assertEquals("com.midelia.zhwy.modules.login.finger.LoginActivity", login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(mActivity.isFinishing());
    }

    /**
     * Builds a tab entity whose title and tag are both the given text. Both icons use the
     * back-arrow drawable, and every size is zero.
     */
    private static CustomTabEntity tab(String title) {
        return new CustomTabEntity() {
            public String getTabTitle() {
                return title;
            }

            public String getTabTag() {
                return title;
            }

            public int getTabSelectedIcon() {
                return R.drawable.ic_arrow_back;
            }

            public int getTabUnselectedIcon() {
                return R.drawable.ic_arrow_back;
            }

            public boolean isSupper() {
                return false;
            }

            public float getSupWidth() {
                return 0;
            }

            public float getSupHeight() {
                return 0;
            }

            public float getTabHeight() {
                return 0;
            }
        };
    }
}
