/*
 * Feeds push payloads through the Getui SDK's deliverPayload, as the running app would receive
 * them, and checks which screen each action starts, with which extras, and what that screen's
 * buttons then do. setUp gives each test a fresh customer, both in the test backend and in stored
 * preferences, clears the remembered current screen, and turns push on the way the main screen's
 * presenter does. Payloads are JSON with an action, and most have a content field that is itself a
 * JSON string. startedBy is the common path: clear started activities, deliver, idle the main
 * looper, and return the one started intent.
 */
package com.midelia.zhwy.service;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.App;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.homepage.MainTabActivity;
import com.midelia.zhwy.modules.login.LogoutActivity;
import com.midelia.zhwy.modules.login.finger.LoginActivity;
import com.midelia.zhwy.modules.pushpopup.AlarmPopActivity;
import com.midelia.zhwy.modules.pushpopup.FingerprintLockActivity;
import com.midelia.zhwy.modules.pushpopup.MoriningCallWindowActivity;
import com.midelia.zhwy.modules.pushpopup.RefreshLoginDataActivity;
import com.midelia.zhwy.modules.pushpopup.RemoteVideoReQuestActivity;
import com.midelia.zhwy.modules.pushpopup.TranslucentParkingLotActivity;
import com.midelia.zhwy.modules.pushpopup.WatchMsgWindowActivity;
import com.midelia.zhwy.modules.pushpopup.doorcontrol.DoorControlActivity;
import com.midelia.zhwy.modules.pushpopup.doorcontrol.DoorControlOnePhaseActivity;
import com.midelia.zhwy.modules.pushpopup.notification.NotificationActivity;
import com.midelia.zhwy.mvp.VideoIntercomByJkActivity;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.DoorMsgBean;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

/**
 * Push messages as the Getui service delivers them to the running app (GeTuiMsgReceiveService,
 * GetuiDealDataModel): each kind reaches its screen with its data, and the screens' buttons do
 * their work.
 */
@RunWith(RobolectricTestRunner.class)
public class GetuiPushTest {
    /**
     * Static, so it keeps counting across the tests in a run; each test therefore gets its own
     * mobile, global id, message id and video record ids.
     */
    private static int sRun;
    private Application mApp;
    private String mMobile;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Called for its side effect before App.initSdk; the returned backend is not kept here.
        TestBackend.get();
        App.initSdk();
        // Pre-increment, so the first test is run 1, with mobile "13600000001" and global id
        // "pushCust1".
        mMobile = "1360000000" + ++sRun;
        // The account must exist in the backend for the logout, login and household flows to find
        // this mobile.
        TestBackend.get().accounts().addCustomer(mMobile, "secret1");
        CustLoginVo cust = new CustLoginVo();
        cust.setGlobalId("pushCust" + sRun);
        cust.setMobile(mMobile);
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(cust);
        user.setPasswd("secret1");
        // Stored as the logged-in user; the tests later check that logout clears it and that
        // household removal changes its house list.
        PreferencesProvider.setUserInfo(user);
        // no screen shown yet (ApplicationUtils keeps the current one across the run's Applications)
        ReflectionHelpers.setField(ApplicationUtils.getInstance(), "mCurrentActivity", null);
        // what the main screen's presenter does at its start
        PushManager push = PushManager.getInstance();
        // Initialize, register the intent service and turn on, in that order; deliverPayload
        // returns false once push is off.
        push.initialize(mApp, GetuiPushService.class);
        push.registerPushIntentService(mApp, GeTuiMsgReceiveService.class);
        push.turnOnPush(mApp);
    }

    @Test
    public void remoteLoginAsksTheUserToLogInAgain() {
        // REMOTE_LOGIN carries its text in msgAttribute.title, not in content, and that text
        // becomes the dialog's message.
        Intent next = deliver("{\"action\":\"REMOTE_LOGIN\",\"msgAttribute\":{\"title\":\"您的账号已在别处登录\"}}");
        assertEquals(LogoutActivity.class.getName(), next.getComponent().getClassName());
        Activity logout = Robolectric.buildActivity(LogoutActivity.class, next).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的账号已在别处登录", shadowOf(dialog).getMessage().toString());

        // The negative button leads on to the login screen; idling runs the work it posts before
        // the started activity is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent login = shadowOf(logout).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is prefilled with the mobile that setUp stored.
        assertEquals(mMobile, login.getStringExtra("UserName"));
        assertNull(PreferencesProvider.getUserInfo().getCustLoginVo());
        // deliverPayload returning false shows that logout turned push off.
        assertFalse("push is off after logout", PushManager.getInstance().deliverPayload("m", "{}".getBytes()));
    }

    @Test
    public void removalFromAHouseholdReloadsTheLoginAndReturnsToTheMainScreen() {
        // The content is encoded twice: JSONObject.quote turns the inner JSON into a string
        // literal, just as push() does.
        Intent next = deliver("{\"action\":\"PROPRIETOR_RESIDENT_REMOVE\",\"content\":"
                + JSONObject.quote("{\"content\":\"您已被移出家庭\",\"familyId\":\"f9\"}") + "}");
        assertEquals(RefreshLoginDataActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(RefreshLoginDataActivity.class, next).setup();
        assertEquals("您已被移出家庭", text(R.id.tv_content));

        // Confirming starts an asynchronous reload, so waitFor polls until the main screen is
        // started.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();

        waitFor(() -> shadowOf(mApp).peekNextStartedActivity() != null);
        Intent main = shadowOf(mApp).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("refresh", main.getStringExtra("from"));
        // After the removal, the reloaded user has no houses.
        assertTrue(PreferencesProvider.getUserInfo().getUserHouseList().isEmpty());
    }

    @Test
    public void doorCallOpensTheIntercomOnLookAndClosesOnIgnore() {
        // Kept in a variable so the same call can be delivered a second time below.
        String call = "{\"action\":\"DOORBELL_OPEN_REQUEST\",\"content\":" + JSONObject.quote(
                "{\"guardDeviceId\":\"guard-3\",\"camerasn\":\"UID-3\",\"houseNum\":\"3-303\"}") + "}";
        Intent next = deliver(call);
        assertEquals(DoorControlActivity.class.getName(), next.getComponent().getClassName());
        // The content is parsed into a DoorMsgBean and passed as a serializable extra.
        assertEquals("guard-3", ((DoorMsgBean) next.getSerializableExtra("DOORMSGBEAN")).getGuardDeviceId());
        Activity popup = Robolectric.buildActivity(DoorControlActivity.class, next).setup().get();
        // Look hands the camera serial and the guard id to the intercom as DEV_UID and DEV_ID, and
        // finishes the popup.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_look).performClick();

        Intent intercom = shadowOf(popup).getNextStartedActivity();
        assertEquals(DoorControlOnePhaseActivity.class.getName(), intercom.getComponent().getClassName());
        assertEquals("UID-3", intercom.getStringExtra("DEV_UID"));
        assertEquals("guard-3", intercom.getStringExtra("DEV_ID"));
        assertTrue(popup.isFinishing());

        // The same payload under the same message id ("msg" plus the run number) still starts the
        // popup when delivered again.
        Activity again = Robolectric.buildActivity(DoorControlActivity.class, deliver(call)).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ignore).performClick();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void familyVideoCallIsAnsweredFromItsRequestScreen() {
        // the request screen opens only while the app shows a screen
        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();
        // The field holds a WeakReference; setUp set it to null, and without a shown screen the
        // request screen does not open.
        ReflectionHelpers.setField(ApplicationUtils.getInstance(), "mCurrentActivity", new WeakReference<>(shown));
        // Grants camera and microphone before the call screens are built.
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // The record ids end in a or b, so the backend keeps a separate answer for each call in
        // this run.
        Activity rejected = Robolectric.buildActivity(RemoteVideoReQuestActivity.class, deliver(push("REMOTE_VIDEO",
                "{\"status\":\"1\",\"name\":\"妈妈\",\"videoRecordId\":\"vr-" + sRun + "a\"}"), RemoteVideoReQuestActivity.class)).setup().get();
        assertEquals("妈妈", ((TextView) rejected.findViewById(R.id.tv_quest_name)).getText().toString());
        // click idles the looper first; ignoring records "2" against this record, and accepting
        // below records "1".
        click(rejected, R.id.iv_requst_ignore);
        // Polls, because the screen finishes only later, not during the click.
        waitFor(rejected::isFinishing);
        assertEquals("2", TestBackend.get().push().videoAnswerOf("vr-" + sRun + "a"));

        Activity accepted = Robolectric.buildActivity(RemoteVideoReQuestActivity.class, deliver(push("REMOTE_VIDEO",
                "{\"status\":\"1\",\"name\":\"妈妈\",\"videoRecordId\":\"vr-" + sRun + "b\"}"), RemoteVideoReQuestActivity.class)).setup().get();
        click(accepted, R.id.iv_requst_acect);
        waitFor(accepted::isFinishing);
        assertEquals("1", TestBackend.get().push().videoAnswerOf("vr-" + sRun + "b"));
        assertEquals(VideoIntercomByJkActivity.class.getName(), shadowOf(accepted).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noticesAndAlarmsReachTheirPopups() {
        // Each action maps to its own popup and extra: the license goes to NLICENSE, MORNING_CALL
        // and LOCK_WARN pass their content unchanged as CONTENT, ONE_KEY_HELP passes a "content"
        // string that includes the action, and ECARE_SOS passes type 2.
        assertEquals("粤A00001", deliver(push("CAR_LOCK_NOTICE", "{\"license\":\"粤A00001\"}"),
                TranslucentParkingLotActivity.class).getStringExtra("NLICENSE"));
        assertEquals("{\"id\":\"mc-1\"}", deliver(push("MORNING_CALL", "{\"id\":\"mc-1\"}"),
                MoriningCallWindowActivity.class).getStringExtra("CONTENT"));
        assertEquals("{\"lockInfo\":\"东门\"}", deliver(push("LOCK_WARN", "{\"lockInfo\":\"东门\"}"),
                FingerprintLockActivity.class).getStringExtra("CONTENT"));
        assertTrue(deliver(push("ONE_KEY_HELP", "{\"type\":\"SOS\"}"), AlarmPopActivity.class)
                .getStringExtra("content").contains("ONE_KEY_HELP"));
        // The default of -1 makes a missing type extra fail the comparison.
        assertEquals(2, deliver(push("ECARE_SOS", "{\"deviceName\":\"手表\"}"), WatchMsgWindowActivity.class)
                .getIntExtra("type", -1));
    }

    @Test
    public void alarmWithoutAPageOpensTheNotificationScreenOnCheck() {
        Activity alarm = Robolectric.buildActivity(AlarmPopActivity.class,
                deliver(push("ONE_KEY_HELP", "{\"type\":\"SOS\"}"), AlarmPopActivity.class)).setup().get();
        // With no pageUrl in the payload, check opens the notification list and finishes the
        // alarm.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_check).performClick();

        Intent next = shadowOf(alarm).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(alarm.isFinishing());
    }

    @Test
    public void otherMessagesBecomeNotificationsAndStaleOrMalformedOnesAreDropped() {
        NotificationManager notifications = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        // Counted first, because earlier deliveries may already have posted notifications.
        int before = shadowOf(notifications).getAllNotifications().size();
        // A PROPERTY_NOTICE starts no screen but adds exactly one notification.
        assertNull(startedBy("{\"action\":\"PROPERTY_NOTICE\",\"content\":\"停水通知\",\"pageUrl\":\"/notice.html\"}"));
        assertEquals(before + 1, shadowOf(notifications).getAllNotifications().size());

        // lastSendTime ten minutes (600000 ms) in the past makes the message stale, so it is
        // dropped.
        String stale = String.valueOf(System.currentTimeMillis() - 10 * 60 * 1000);
        assertNull(startedBy("{\"action\":\"CAR_LOCK_NOTICE\",\"content\":\"{\\\"license\\\":\\\"粤A1\\\"}\",\"lastSendTime\":\"" + stale + "\"}"));
        // Malformed and empty payloads start nothing, yet deliverPayload still reports true,
        // because startedBy asserts it.
        assertNull(startedBy("{not json"));
        assertNull(startedBy(""));
        // With no stored user info, even a well-formed notice starts nothing.
        PreferencesProvider.remove("USER_INFO");
        assertNull(startedBy(push("CAR_LOCK_NOTICE", "{\"license\":\"粤A2\"}")));
    }

    /**
     * The content becomes a JSON string literal: push("A", "{\"x\":1}") gives
     * {"action":"A","content":"{\"x\":1}"}.
     */
    private static String push(String action, String content) {
        return "{\"action\":\"" + action + "\",\"content\":" + JSONObject.quote(content) + "}";
    }

    /** Delivers the payload and returns the screen it started, checking its class. */
    private Intent deliver(String payload, Class<? extends Activity> screen) {
        Intent next = deliver(payload);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private Intent deliver(String payload) {
        Intent next = startedBy(payload);
        assertTrue("no screen started", next != null);
        return next;
    }

    /** Delivers the payload; the screen it started, or null. */
    private Intent startedBy(String payload) {
        // Cleared first, so the intent returned comes from this delivery only.
        shadowOf(mApp).clearNextStartedActivities();
        // The message id is the same throughout one test, since it depends only on the run number.
        assertTrue(PushManager.getInstance().deliverPayload("msg" + sRun, payload.getBytes(StandardCharsets.UTF_8)));
        // Lets the receiving service's posted work run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(mApp).getNextStartedActivity();
    }

    /** ButterKnife takes one click per main-looper turn. */
    private static void click(Activity activity, int id) {
        // Idles first, so ButterKnife re-enables clicks after the previous click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * Reads from the latest dialog, not from the activity's own views.
     */
    private static String text(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }
}
