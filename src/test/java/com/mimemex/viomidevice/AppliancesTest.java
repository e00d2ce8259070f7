/*
 * Runs the appliance screens end to end against TestBackend's appliance cloud. Each test creates
 * accounts and appliances through ApplianceCalls, signs an account in through
 * DeviceRouter.miLogin, and opens activities with Robolectric. It then acts on their views and
 * checks both the screen and the cloud's records. setUp points RequestClient at the backend's URL,
 * initialises the SDK, clears any signed-in person, routes bindService for DeviceService to a
 * locally set-up instance and grants location permissions. Cloud calls finish on other threads, so
 * waitFor idles the main looper until a condition holds; tearDown closes every activity opened
 * through open.
 */
package com.mimemex.viomidevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lanvirel.api.MiotManager;
import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.lanvirel.service.common.net.RequestClient;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.stubs.backend.ApplianceCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.App;
import com.midelia.zhwy.modules.webapi.CommonEventHandler;
import com.mimemex.viomidevice.activity.DeviceListActivity;
import com.mimemex.viomidevice.activity.DeviceReactActivity;
import com.mimemex.viomidevice.activity.DeviceShareActivity;
import com.mimemex.viomidevice.activity.DeviceShareManagerActivity;
import com.mimemex.viomidevice.activity.DeviceShareUserActivity;
import com.mimemex.viomidevice.activity.OldManCareActivity;
import com.mimemex.viomidevice.activity.ShareQueryActivity;
import com.mimemex.viomidevice.common.DeviceRouter;
import com.mimemex.viomidevice.manager.ModelPluginManager;
import com.mimemex.viomidevice.model.bean.DeviceChildSmartModel;
import com.mimemex.viomidevice.react.device.DeviceModule;
import com.mimemex.viomidevice.service.DeviceService;
import com.mimemex.viomidevice.util.DeviceGlobalParams;
import com.selrorel.lib.webapi.HandlerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The smart-appliance screens against the vendor cloud of the backend replacement, with the module
 * started by the app and the vendor account signed in through the module's DeviceRouter.
 */
@RunWith(RobolectricTestRunner.class)
public class AppliancesTest {
    /** A page's screen: every screen of the app is an AbstractBaseActivity. */
    public static class PageActivity extends AbstractBaseActivity {
    }

    /**
     * Static so it keeps counting across test instances; JUnit builds a new instance for each
     * test, so an instance field would repeat ids.
     */
    private static int sNext;

    private ApplianceCalls mCloud;
    private String mMe;
    /**
     * Every controller opened through open, which tearDown pauses, stops and destroys in the order
     * they were opened.
     */
    private final List<ActivityController<?>> mOpened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mCloud = TestBackend.get().appliances;
        System.setProperty(RequestClient.KEY_CLOUD_URL, TestBackend.get().getUrl());
        App.initSdk();
        // Clears a person left signed in by an earlier test, so each test starts signed out, as
        // the first test's sign-in tip expects.
        MiotManager.getPeopleManager().deletePeople();
        Application app = RuntimeEnvironment.getApplication();
        // The list binds the plugin service in this process, as the manifest declares it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DeviceService.class),
                new ComponentName(app, DeviceService.class), Robolectric.setupService(DeviceService.class).onBind(null));
        shadowOf(app).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DeviceGlobalParams.getInstance().setFirstScan(false);
        // The nickname given here is the one a sharee later sees in the shared device's state
        // line.
        mMe = account("我");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : mOpened) {
            controller.pause().stop().destroy();
        }
    }

    /** A new vendor account (ids are unique in the run's shared backend); token "t" + id. */
    private String account(String nickname) {
        // The counter is incremented before use, so an id such as 880001 gets phone 1390000880001
        // and token t880001; the share test types that phone number to find the friend.
        String id = String.valueOf(880000 + ++sNext);
        mCloud.addAccount(id, nickname, "1390000" + id, "t" + id);
        return id;
    }

    private String appliance(String name, String model, String ownerId) {
        // Device ids and MAC suffixes take their numbers from the same counter as accounts. A null
        // ownerId creates an unbound appliance, which the list shows with a bind button.
        String did = "did" + ++sNext;
        mCloud.addAppliance(did, model, name, "28:6C:07:00:00:" + sNext, true, ownerId, "bind-" + did);
        return did;
    }

    /** What the app hands the module after a vendor sign-in: the OAuth result as JSON. */
    private void signIn(String userId) {
        // The token "t" + userId is the one account() registered, so the backend accepts it as
        // that account; the JSON also carries expiry seconds, a MAC key and its algorithm.
        DeviceRouter.getInstance().miLogin("{\"accessToken\":\"t" + userId
                + "\",\"expiresIn\":\"7200\",\"macKey\":\"k\",\"macAlgorithm\":\"HmacSHA1\"}");
        // Sign-in ends only when the current person has this user id, which also covers switching
        // away from another account that is already signed in.
        waitFor(() -> MiotManager.getPeople() != null && userId.equals(MiotManager.getPeople().getUserId()));
    }

    /**
     * The condition is tested before each idle, so a condition that is already true returns at
     * once. Otherwise the loop fails after 10 s of real time, advancing the main clock 100 ms and
     * sleeping 10 ms of real time each round so that background threads can deliver. An
     * interrupted sleep fails the test with an unchecked exception.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through creation to a resumed, visible state; the controller
        // is kept so that tearDown can close it.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        mOpened.add(controller);
        return controller.get();
    }

    private ListView openList() {
        return (ListView) open(DeviceListActivity.class, null).findViewById(R.id.id_list_device);
    }

    /**
     * Searches the adapter by the model's name and returns -1 when the row is absent, which tests
     * use to assert that a device is missing; it casts every item to DeviceChildSmartModel.
     */
    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((DeviceChildSmartModel) list.getAdapter().getItem(i)).name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Waits for the row to appear, then looks its index up again, since the list may have been
     * rebuilt between the two calls.
     */
    private static DeviceChildSmartModel row(ListView list, String name) {
        waitFor(() -> indexOf(list, name) >= 0);
        return (DeviceChildSmartModel) list.getAdapter().getItem(indexOf(list, name));
    }

    /**
     * Fires the long-press listener directly with a null view, then clicks entry index in the
     * newest dialog's list; in these tests 1 leads to the rename dialog and 0 to a delete
     * confirmation.
     */
    private static void chooseOnLongPress(ListView list, String name, int index) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, indexOf(list, name), 0);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, index, 0);
    }

    @Test
    public void theListShowsTheSignedInAccountsCloudDevices() {
        Activity signedOut = open(DeviceListActivity.class, null);
        // Two simulated seconds let the signed-out list settle before the test checks for the
        // sign-in tip and an empty list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, signedOut.findViewById(R.id.tips_login_item).getVisibility());
        assertEquals(0, ((ListView) signedOut.findViewById(R.id.id_list_device)).getAdapter().getCount());
        // The tip's own sign-in needs the vendor's account app, which this phone lacks: it fails.
        signedOut.findViewById(R.id.tips_login_item).performClick();
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));

        // Three appliances: one owned by mMe, one unbound and one owned by another account. The
        // first two must show up and the third must not.
        String other = account("张三");
        appliance("厨房冰箱", "mimemex.fridge.v2", mMe);
        appliance("新烟机", "mimemex.hood.a6", null);
        appliance("张三的烟机", "mimemex.hood.a4", other);
        signIn(mMe);
        ListView list = openList();

        DeviceChildSmartModel fridge = row(list, "厨房冰箱");
        row(list, "新烟机");
        // The failure message is the state itself, so a mismatch prints what the row shows; the
        // state must start with the type label, a space and the device id.
        assertTrue(fridge.state, fridge.state.startsWith("冰箱 " + fridge.device.getDeviceId()));
        // getView builds a fresh row view for the unbound appliance, whose button must read as the
        // bind action.
        assertEquals("绑定", ((TextView) list.getAdapter().getView(indexOf(list, "新烟机"), null, list)
                .findViewById(R.id.item_button)).getText().toString());
        assertEquals(-1, indexOf(list, "张三的烟机"));
    }

    @Test
    public void bindingAnUnboundDeviceFromItsRowMakesItTheAccounts() {
        String did = appliance("客厅净水器", "yunmi.waterpuri.x5", null);
        signIn(mMe);
        ListView list = openList();
        row(list, "客厅净水器");

        list.getAdapter().getView(indexOf(list, "客厅净水器"), null, list).findViewById(R.id.item_button).performClick();

        // The cloud record changes first, and the list then refreshes to show the same device as
        // MINE, so the test waits for the two in that order.
        waitFor(() -> mMe.equals(mCloud.appliance(did).ownerId));
        waitFor(() -> row(list, "客厅净水器").device.getOwnership() == com.lanvirel.common.device.Device.Ownership.MINE);
    }

    @Test
    public void theLongPressMenuRenamesAndDeletesADevice() {
        String did = appliance("旧名字", "mimemex.fridge.v1", mMe);
        signIn(mMe);
        ListView list = openList();
        row(list, "旧名字");

        chooseOnLongPress(list, "旧名字", 1);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(R.id.device_name)).setText("卧室冰箱");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "卧室冰箱".equals(mCloud.appliance(did).name));
        row(list, "卧室冰箱");

        chooseOnLongPress(list, "卧室冰箱", 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting clears the owner in the cloud, yet the row stays in the list as an unbound
        // device, which is why row can still find it by name.
        waitFor(() -> mCloud.appliance(did).ownerId == null);
        waitFor(() -> row(list, "卧室冰箱").device.getOwnership() == com.lanvirel.common.device.Device.Ownership.NOONES);
    }

    @Test
    public void aDeviceSharedToAnAccountShowsInItsListOnceAccepted() {
        String friend = account("李四");
        String did = appliance("共享烟机", "mimemex.hood.c1", mMe);
        signIn(mMe);
        ListView mine = openList();
        AbstractDevice device = row(mine, "共享烟机").device;

        // The device taken from the list row travels under this extra key, which both the share
        // screen and the share manager screen read.
        DeviceShareActivity share = open(DeviceShareActivity.class,
                new Intent().putExtra("con.yunmi.water.abstract.device", device));
        ((EditText) share.findViewById(R.id.account)).setText("1390000" + friend);
        share.findViewById(R.id.id_button1).performClick();
        // The share screen looks the phone number up in the cloud before it starts
        // DeviceShareUserActivity for a result; Robolectric only records that start, so the test
        // opens the recorded intent itself.
        waitFor(() -> shadowOf(share).peekNextStartedActivityForResult() != null);
        Intent toUser = shadowOf(share).getNextStartedActivityForResult().intent;
        DeviceShareUserActivity user = open(DeviceShareUserActivity.class, toUser);
        user.findViewById(R.id.id_button1).performClick();
        waitFor(user::isFinishing);
        // 0 means the offer was sent; the default -999 makes a missing extra fail visibly.
        assertEquals(0, shadowOf(user).getResultIntent().getIntExtra("share_result", -999));
        assertEquals("pending", mCloud.shareOf(did, friend).status);

        // A second offer while the first waits is refused by the cloud with -12.
        DeviceShareUserActivity again = open(DeviceShareUserActivity.class, toUser);
        again.findViewById(R.id.id_button1).performClick();
        waitFor(again::isFinishing);
        assertEquals(-12, shadowOf(again).getResultIntent().getIntExtra("share_result", -999));

        signIn(friend);
        ListView accept = (ListView) open(ShareQueryActivity.class, null).findViewById(R.id.list_accept);
        // The pending offer must appear as the accept list's first row, showing the pending label.
        waitFor(() -> accept.getAdapter().getCount() > 0);
        TextView button = (TextView) accept.getAdapter().getView(0, null, accept).findViewById(R.id.item_button);
        assertEquals("待接受", button.getText().toString());
        button.performClick();
        waitFor(() -> "accept".equals(mCloud.shareOf(did, friend).status));

        DeviceChildSmartModel shared = row(openList(), "共享烟机");
        // The state ends with the owner's nickname given in setUp.
        assertTrue(shared.state, shared.state.endsWith("来自我"));

        // The owner sees who has it and takes it back.
        signIn(mMe);
        ListView users = (ListView) open(DeviceShareManagerActivity.class,
                new Intent().putExtra("con.yunmi.water.abstract.device", device)).findViewById(R.id.list_share_manager);
        // Exactly one account, the friend, holds the share; confirming its removal must delete the
        // share record, after which shareOf returns null.
        waitFor(() -> users.getAdapter().getCount() == 1);
        users.getAdapter().getView(0, null, users).findViewById(R.id.item_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> mCloud.shareOf(did, friend) == null);
    }

    @Test
    public void theElderlyCareSettingIsSavedWithItsPhone() {
        signIn(mMe);
        OldManCareActivity care = open(OldManCareActivity.class, new Intent().putExtra("care", false));
        EditText phone = (EditText) care.findViewById(R.id.phone);

        // Ten digits are rejected at once with a toast, before any request is made; the
        // eleven-digit number below is accepted.
        phone.setText("1380013800");
        care.findViewById(R.id.commit).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13800138000");
        care.findViewById(R.id.commit).performClick();
        waitFor(care::isFinishing);
        // The result 1 reports care as on, and the cloud record must hold both the phone number
        // and the on flag.
        assertEquals(1, shadowOf(care).getResultIntent().getIntExtra("oldman_care", -1));
        // The account the care alerts belong to, as the signed request named it.
        assertEquals("13800138000", mCloud.account(mMe).carePhone);
        assertTrue(mCloud.account(mMe).careOn);

        // The list's menu reads the setting back (a signed query) and opens it as on.
        DeviceListActivity list = open(DeviceListActivity.class, null);
        list.findViewById(R.id.left_icon).performClick();
        // The left icon opens a popup window whose menu entry 2 leads to the care screen; the list
        // is expected to start it for a result with care set to true after querying the cloud.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.id_list_menu);
        menu.performItemClick(null, 2, 0);
        waitFor(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        Intent reopened = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(OldManCareActivity.class.getName(), reopened.getComponent().getClassName());
        assertTrue(reopened.getBooleanExtra("care", false));
    }

    @Test
    public void theControlPanelModuleAnswersFromTheDevice() throws Exception {
        String did = appliance("阳台净水器", "yunmi.waterpuri.lx5", mMe);
        // The firmware is offered before sign-in, so the module's upgrade has a version to
        // install.
        mCloud.offerFirmware(did, "2.0.1");
        signIn(mMe);
        AbstractDevice device = row(openList(), "阳台净水器").device;
        // Built directly over the test application and the device from the list, so no React
        // runtime is involved.
        DeviceModule module = new DeviceModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()), device);
        List<Object> answers = new ArrayList<>();

        assertEquals("FilterData", module.getName());
        // The constants expose the device id, the signed-in user's id, its token "t" + id, and
        // false for isShared because mMe owns the device.
        Map<String, Object> constants = module.getConstants();
        assertEquals(did, constants.get("deviceId"));
        assertEquals(mMe, constants.get("userId"));
        assertEquals("t" + mMe, constants.get("accessToken"));
        assertEquals(false, constants.get("isShared"));

        module.md5("abc", args -> answers.add(args[0]));
        // The expected value is the standard MD5 digest of "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", answers.get(0));

        // The first callback is the error path and would add the whole argument array; success
        // adds the marker that the test waits for.
        module.renameDevice("净水器二号", (args) -> answers.add(args), (args) -> answers.add("renamed"));
        waitFor(() -> answers.contains("renamed"));
        assertEquals("净水器二号", mCloud.appliance(did).name);

        module.UpgradeFirmware((args) -> answers.add(args), (args) -> answers.add("upgraded"));
        waitFor(() -> answers.contains("upgraded"));
        assertEquals("2.0.1", mCloud.appliance(did).firmware);

        // Answers are wrapped in lists so contains compares them by value. With no release the
        // answer is [0, "", ""]; after a release of version 12 it must become [1, 12, notes].
        module.checkHoodMasterVersion(args -> answers.add(java.util.Arrays.asList(args)));
        waitFor(() -> answers.contains(java.util.Arrays.asList(0, "", "")));
        mCloud.offerRelease("version", "hood_ble_master", 12, "http://firmware.example/hood_12.bin", "修复点火");
        module.checkHoodMasterVersion(args -> answers.add(java.util.Arrays.asList(args)));
        waitFor(() -> answers.contains(java.util.Arrays.asList(1, 12, "修复点火")));

        // Another account may not remove the device: the error callback gets the cloud's code.
        signIn(account("王五"));
        module.unBindDevice((args) -> answers.add(args[0]), (args) -> answers.add("unbound"));
        waitFor(() -> answers.contains(-2));
        assertEquals(mMe, mCloud.appliance(did).ownerId);
    }

    @Test
    public void tappingAnOnlineDeviceOpensItsControlPanelFromThePluginFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        mCloud.offerRelease("pversion", "com.mimemex.hood.android", 3, "http://plugins.example/HoodPanel_3.zip", "烟机面板");
        // The folder is named after the release's zip file without its extension, and its
        // package.json carries the same version code 3; the panel's intent must point at this
        // folder.
        File plugin = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "HoodPanel_3");
        plugin.mkdirs();
        Files.write(new File(plugin, "package.json").toPath(), "{\"versionCode\":3}".getBytes(StandardCharsets.UTF_8));
        appliance("厨房烟机", "mimemex.hood.a7", mMe);
        appliance("厨房水壶", "yunmi.kettle.r1", mMe);
        signIn(mMe);
        DeviceListActivity screen = open(DeviceListActivity.class, null);
        ListView list = (ListView) screen.findViewById(R.id.id_list_device);
        row(list, "厨房烟机");
        // The plugin service of the list keeps the app server's release of each plugin package.
        waitFor(() -> ModelPluginManager.getModelPluginInfos(app) != null
                && ModelPluginManager.getModelPluginInfos(app).getHashMap().containsKey("com.mimemex.hood.android"));

        list.getOnItemClickListener().onItemClick(list, null, indexOf(list, "厨房烟机"), 0);
        // getNextStartedActivity removes the intent from the recorded queue, so each start is
        // checked once.
        Intent panel = shadowOf(screen).getNextStartedActivity();
        assertEquals(DeviceReactActivity.class.getName(), panel.getComponent().getClassName());
        assertEquals(plugin.getAbsolutePath(), panel.getStringExtra("plugin_path"));

        // The kettle's package has no release: no panel opens.
        list.getOnItemClickListener().onItemClick(list, null, indexOf(list, "厨房水壶"), 0);
        assertEquals("暂无该设备的插件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePagesCloudRiceCallOpensTheList() {
        // A plain AbstractBaseActivity hosts the bridge's web view; no list or plugin service is
        // involved.
        Activity page = Robolectric.buildActivity(PageActivity.class).setup().get();
        BridgeWebView webView = new BridgeWebView(page);
        HandlerFactory.buildHandlers(webView);
        // Detaching in finally keeps the hub from staying attached to this page if the call
        // throws.
        CommonEventHandler hub = CommonEventHandler.attach(page, webView);
        StringBuilder reply = new StringBuilder();
        try {
            // The call must be handled and must reply "ok"; idling the main looper runs the posted
            // work that starts the list.
            assertTrue(webView.handlePageCall("cloudRice", "{}", reply::append));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            hub.detach();
        }
        assertEquals("ok", reply.toString());
        assertEquals(DeviceListActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListOpenedFromAPushDoesNotBindThePluginService() {
        // A list opened with a push message must not bind the service, so the single connection
        // counted afterwards comes from the plain open.
        open(DeviceListActivity.class, new Intent().putExtra("push_message", "{\"did\":\"x\"}"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());

        open(DeviceListActivity.class, null);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }
}
