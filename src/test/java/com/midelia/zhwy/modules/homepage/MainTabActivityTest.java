package com.midelia.zhwy.modules.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.clj.fastble.BleAir;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.igexin.sdk.PushManager;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.zhwy.BleRig;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.SetTabBadgeEvent;
import com.midelia.zhwy.modules.login.AccountsRun;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen's tabs follow the login's modules: the community and door tabs only with "property"; a page's badge goes on the community tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @Before
    public void setUp() {
        AccountsRun.start();
    }

    private static List<String> tabTitles() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity activity = controller.get();
        List<String> titles = new ArrayList<>();
        PagerAdapter adapter = activity.baseViewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i).toString());
        }
        assertEquals(titles.size(), activity.commonTabLayout.getTabCount());
        controller.pause().stop().destroy();
        return titles;
    }

    /** A stored login with the property module and a house in 阳光小区. */
    private static void storePropertyLogin() {
        String mobile = AccountsRun.newMobile();
        AccountsRun.accounts().addCustomer(mobile, "pw123456", "property");
        AccountsRun.storeLogin(mobile, "pw123456");
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        user.getCustLoginVo().setAuthModules(new ArrayList<>(Arrays.asList("property")));
        UserHouseVo house = new UserHouseVo();
        house.setProjectName("阳光小区");
        user.setUserHouseVo(house);
        PreferencesProvider.setUserInfo(user);
    }

    @Test
    public void withPropertyTheCommunityTabTakesTheHousesProjectName() {
        storePropertyLogin();

        assertEquals(Arrays.asList("阳光小区", "开门", "我的主页", "我的"), tabTitles());
    }

    @Test
    public void pageBadgeGoesOnTheCommunityTab() {
        storePropertyLogin();
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();

        LoveBus.getLovelySeat().post(new SetTabBadgeEvent("3"));
        shadowOf(Looper.getMainLooper()).idle();
        // the first badge is the first tab's
        TextView communityBadge = (TextView) controller.get().commonTabLayout.findViewWithTag("msg");
        assertEquals(View.VISIBLE, communityBadge.getVisibility());
        assertEquals("3", communityBadge.getText().toString());

        LoveBus.getLovelySeat().post(new SetTabBadgeEvent("0"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, communityBadge.getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutPropertyOnlyHomeAndMe() {
        String mobile = AccountsRun.newMobile();
        AccountsRun.accounts().addCustomer(mobile, "pw123456", "home");
        AccountsRun.storeLogin(mobile, "pw123456");
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        user.getCustLoginVo().setAuthModules(new ArrayList<>(Arrays.asList("home")));
        PreferencesProvider.setUserInfo(user);

        assertEquals(Arrays.asList("我的主页", "我的"), tabTitles());
    }

    private ActivityController<MainTabActivity> mShown;

    /** The main screen, closed after the test so that its pages leave the bus. */
    private MainTabActivity show() {
        mShown = Robolectric.buildActivity(MainTabActivity.class).setup();
        return mShown.get();
    }

    @After
    public void tearDown() {
        if (mShown != null) {
            mShown.pause().stop().destroy();
        }
    }

    /** The bridge web view of the tab page at index. */
    private static BridgeWebView page(MainTabActivity activity, int index) {
        Fragment fragment = ((FragmentPagerAdapter) activity.baseViewPager.getAdapter()).getItem(index);
        return (BridgeWebView) fragment.getView().findViewById(R.id.bridgeWebView);
    }

    /** The data of the app's last call of one of the page's handlers, or null when that call is not of handlerName. */
    private static String toPage(BridgeWebView page, String handlerName) throws Exception {
        String url = shadowOf(page).getLastLoadedUrl();
        JSONObject call = new JSONObject((String) new JSONTokener(url.substring(url.indexOf('(') + 1, url.lastIndexOf(')'))).nextValue());
        return handlerName.equals(call.getString("handlerName")) ? call.getString("data") : null;
    }

    @Test
    public void doorTabGetsTheStationsAnswerAndAnH5PushReachesTheTabPages() throws Exception {
        BleRig.login();
        storePropertyLogin();
        MainTabActivity activity = show();
        BleRig.setCurrent(activity);
        BridgeWebView door = page(activity, 1);
        BluetoothDevice station = BleRig.device("C8:FD:19:00:00:03", "门禁");
        BleAir.declare(station, -50, "\u0002\u0001\u0006=0@door03@1#".getBytes(StandardCharsets.US_ASCII));
        door.handlePageCall("getBleMsg", "", null);
        BleRig.idleFor(100);

        door.handlePageCall("sendBleMsg", "o=FH0113654321#", null);
        BleRig.stationAnswers(BleRig.stationConnected(station), "o=ok#");
        assertEquals("openSuccess", new JSONObject(toPage(door, "publicFn")).getString("bleState"));

        activity.baseViewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PushManager.getInstance().deliverPayload("m1", "{\"pageType\":\"H5_FUN\",\"content\":\"新公告\"}".getBytes(StandardCharsets.UTF_8)));
        shadowOf(Looper.getMainLooper()).idle();
        for (int tab : new int[]{0, 3}) {
            assertEquals("新公告", new JSONObject(toPage(page(activity, tab), "publicFn")).getString("content"));
        }
    }

    @Test
    public void datePickerOnATabPageAnswersThePickedDayOrNothing() {
        storePropertyLogin();
        BridgeWebView door = page(show(), 1);
        StringBuilder reply = new StringBuilder();

        door.handlePageCall("datePicker", "", reply::append);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2024, 0, 5);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-01-05", reply.toString());

        reply.append('|');
        door.handlePageCall("datePicker", "", reply::append);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-01-05|", reply.toString());
    }

    @Test
    public void picturesPickedForATabPageGoBackToThatPage() throws Exception {
        storePropertyLogin();
        MainTabActivity activity = show();
        BridgeWebView community = page(activity, 0);
        BridgeWebView door = page(activity, 1);

        door.handlePageCall("selectPhoto", "{\"function\":\"onPicked\",\"count\":2,\"isEdit\":false,"
                + "\"type\":0,\"width\":0,\"height\":0}", null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent picked = new Intent().putStringArrayListExtra("outputList", new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg")))
                .putExtra("FunctionName", "onPicked");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("liefengimg://photo//sdcard/a.jpg,liefengimg://photo//sdcard/b.jpg", toPage(door, "onPicked"));
        assertNull("not the other tab's", toPage(community, "onPicked"));
    }
}
