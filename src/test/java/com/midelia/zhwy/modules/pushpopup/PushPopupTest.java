/*
 * Builds each push pop-up activity with start, which binds the given intent to the class and runs
 * the activity up to resumed; the test then reads the dialog with ShadowDialog and clicks its
 * buttons directly. setUp stores a householder login for the pop-ups to read. Effects are checked
 * in the backend replacement's records (gate opens, guard opens, box commands, triggered scenes),
 * or in toasts and isFinishing, with MainLooper.waitFor wherever the answer arrives later. The
 * intercom tests also use the event bus, a camera declaration and the linphone service.
 */
package com.midelia.zhwy.modules.pushpopup;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.bell.event.OpenDoorActionHandlerEvent;
import com.midelia.stubs.backend.PushCalls;
import com.midelia.stubs.backend.SmartHomeCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.pushpopup.doorcontrol.DoorControlOnePhaseActivity;
import com.midelia.zhwy.modules.pushpopup.doorcontrol.DoorControlTwoPhaseActivity;
import com.midelia.zhwy.modules.pushpopup.notification.NotificationActivity;
import com.midelia.zhwy.service.ApiService;
import com.midelia.zhwy.service.OpenDoorActionHandler;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.tutk.IOTC.Camera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.LinphoneManager;
import org.linphone.LinphoneService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The push pop-ups, each opened with the extras GetuiDealDataModel gives it, and their buttons'
 * work against the backend replacement; an intercom's door-open request; a door call closed at once
 * places no call.
 */
@RunWith(RobolectricTestRunner.class)
public class PushPopupTest {
    private PushCalls mPush;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        ServiceFactory.getInstance().setApiService(new ApiService());
        // mPush is the backend replacement's push part; it seeds devices and calls, and it records
        // what the buttons did.
        mPush = TestBackend.get().push();
        CustLoginVo cust = new CustLoginVo();
        cust.setGlobalId("cust-push");
        cust.setMobile("13800000009");
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(cust);
        user.setId("householder-1");
        user.setHouseholdType("1");
        PreferencesProvider.setUserInfo(user);
    }

    @Test
    public void parkingGatePopupShowsThePlateAndOpensTheGate() {
        // NLICENSE carries the plate; the dialog shows it in tv_num, and tv_look asks for the gate
        // to open for it.
        Activity activity = start(TranslucentParkingLotActivity.class, new Intent().putExtra("NLICENSE", "粤B12345"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("粤B12345", ((TextView) dialog.findViewById(R.id.tv_num)).getText().toString());

        dialog.findViewById(R.id.tv_look).performClick();

        // The activity finishes once the open request is answered, so waiting on isFinishing also
        // waits until gateOpens holds the plate.
        waitFor(activity::isFinishing);
        assertTrue(mPush.gateOpens().contains("粤B12345"));
    }

    @Test
    public void lockDoorbellAlarmSendsTheLocksOpenCommandThroughTheBox() {
        // The device is seeded with two name and command pairs, and the test expects the second
        // one, whose command contains unlock, to be sent.
        mPush.addFamilyDevice("lock-1", "前门锁", "关闭门锁", "{\"cmd\":\"lock\"}", "打开门锁", "{\"cmd\":\"unlock\"}");
        String content = "{\"alarmType\":\"DOORBELL\",\"deviceGlobalId\":\"lock-1\",\"deviceName\":\"前门锁\",\"community\":\"阳光小区\",\"houseNum\":\"1-101\"}";
        start(FamilylockEarlyWarningActivity.class, new Intent().putExtra("content", content));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text puts the house number directly before the device name.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("1-101前门锁"));

        dialog.findViewById(R.id.dialog_confirm).performClick();

        // The success toast means the box command was answered; the recorded commands are then
        // searched for a sendCommandToBox whose cmdJson contains unlock.
        waitFor(() -> "开门成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SmartHomeCalls.of(TestBackend.get()).commands().stream().anyMatch(c -> "sendCommandToBox".equals(c.path) && c.fields.get("cmdJson").contains("unlock")));
    }

    @Test
    public void morningCallPopupShowsTheMemoAndRunsItsScene() {
        // addScene returns a numeric id; the call stores it as a string, and triggeredScenes is
        // matched against the same long.
        long sceneId = SmartHomeCalls.of(TestBackend.get()).addScene("family-1", "起床");
        mPush.addMorningCall("mc-7", "今天八点开会", String.valueOf(sceneId));
        // Only the id mc-7 is pushed, so the pop-up must get the memo and scene from the backend,
        // and the scene runs with no click.
        start(MoriningCallWindowActivity.class, new Intent().putExtra("CONTENT", "{\"id\":\"mc-7\"}"));

        waitFor(() -> SmartHomeCalls.of(TestBackend.get()).triggeredScenes().contains(sceneId));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("今天八点开会", ((TextView) dialog.findViewById(R.id.tv_remindContent)).getText().toString());
    }

    @Test
    public void alarmCheckOpensTheDetailPageOrShowsItsPageInTheOpenOne() {
        // The alarm carries a relative page path, and the check button turns it into the full
        // hybrid address asserted below.
        Activity alarm = start(AlarmPopActivity.class, new Intent().putExtra("content", alarmMsg("/alarm.html")));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_check).performClick();

        // With no notification page open, the check button starts NotificationActivity with the
        // full url and finishes the pop-up.
        Intent next = shadowOf(alarm).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.app.example/new-zhwy-hybrid/alarm.html", next.getStringExtra("url"));
        assertTrue(alarm.isFinishing());

        ActivityController<NotificationActivity> page = Robolectric.buildActivity(NotificationActivity.class, next).setup();
        // ApplicationUtils tracks activities only of the first test's Application, so the open page is listed here.
        List<Activity> open = ApplicationUtils.getInstance().getAllActivity();
        if (!open.contains(page.get())) {
            open.add(page.get());
        }
        WebView web = (WebView) page.get().findViewById(R.id.notification_web_view);
        // The page's web view has loaded the url extra by the end of setup.
        assertEquals("https://h5.app.example/new-zhwy-hybrid/alarm.html", shadowOf(web).getLastLoadedUrl());

        // A second alarm, this time with an absolute address, arrives while a NotificationActivity
        // is listed as open.
        Activity second = start(AlarmPopActivity.class, new Intent().putExtra("content", alarmMsg("https://h5.app.example/second.html")));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_check).performClick();

        // Because the page is already open, the second pop-up starts nothing and loads its address
        // in the existing web view instead.
        assertNull(shadowOf(second).getNextStartedActivity());
        assertEquals("https://h5.app.example/second.html", shadowOf(web).getLastLoadedUrl());
        // The page is destroyed and taken out of the shared list, so later tests find no
        // notification page open.
        page.destroy();
        open.removeIf(a -> a == page.get());
    }

    @Test
    public void malformedOrUnknownAlarmsCloseAtOnce() {
        // Empty content, content that is not JSON, and an unknown alarm type each make their
        // pop-up finish during setup.
        assertTrue(start(AlarmPopActivity.class, new Intent().putExtra("content", "")).isFinishing());
        assertTrue(start(MultifunctionGateWayEarlyWarningActivity.class, new Intent().putExtra("content", "{not json")).isFinishing());
        assertTrue(start(AirControlWarnActivity.class, new Intent().putExtra("content", "{\"alarmType\":\"UNKNOWN\"}")).isFinishing());
    }

    @Test
    public void watchAlarmShowsTheWatchForItsType() {
        // Type 2 picks the emergency-call text, with the device name put in front of it.
        start(WatchMsgWindowActivity.class, new Intent().putExtra("type", 2)
                .putExtra("content", "{\"deviceName\":\"爷爷的手表\",\"devicePhone\":\"13900000000\"}"));

        TextView text = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("爷爷的手表发出紧急呼叫，请及时确认！", text.getText().toString());
    }

    @Test
    public void lockWarnShowsTheLockAndItsTipAndClosesOnItsButton() {
        Activity activity = start(FingerprintLockActivity.class,
                new Intent().putExtra("CONTENT", "{\"lockInfo\":\"1栋大门\",\"warnType\":\"3\"}"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1栋大门", ((TextView) dialog.findViewById(R.id.tv_lockInfo)).getText().toString());
        // warnType 3 picks the tip that is checked here by its opening words.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString().startsWith("密码输入错误三次"));

        dialog.findViewById(R.id.btn_cancel).performClick();

        // btn_cancel finishes the activity at once, so no wait is needed.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherBrandIntercomOpensTheGuardItWasCalledFor() {
        // guard-7 is the guard this test seeds; the event posted later names a guard that was
        // never added, and it fails.
        mPush.addGuardDevice("guard-7");
        // register is called before the button is tapped, so both the open request and the event
        // posted below are handled.
        OpenDoorActionHandler.register();
        // Declares the UID and credentials for the intercom's camera; the UID matches the DEV_UID
        // extra below.
        Camera.declareDevice("JK-UID-7", "admin", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorControlOnePhaseActivity.class)
                .putExtra("DEV_UID", "JK-UID-7").putExtra("DEV_NICK_NAME", "Camara").putExtra("DEV_ID", "guard-7");
        ActivityController<DoorControlOnePhaseActivity> intercom = Robolectric.buildActivity(DoorControlOnePhaseActivity.class, intent).setup();

        intercom.get().findViewById(R.id.ibt_opendoor).performClick();
        waitFor(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mPush.guardOpens().contains("guard-7"));

        // An event for an unknown guard leads to the failure toast.
        LoveBus.getLovelySeat().post(new OpenDoorActionHandlerEvent("no-such-guard", "", "JK-UID-7"));
        waitFor(() -> "开门失败".equals(ShadowToast.getTextOfLatestToast()));
        // The intercom is taken through pause, stop and destroy, so it does not stay open into
        // later tests.
        intercom.pause().stop().destroy();
    }

    /** A resident's door call closed within its first second places no call. */
    @Test
    public void doorCallClosedAtOnceCallsNobody() {
        System.setProperty("zhwy.sip.host", "127.0.0.1");
        // The linphone service is created before the door activity is built, because the call is
        // checked afterwards through LinphoneManager.
        Robolectric.buildService(LinphoneService.class).create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorControlTwoPhaseActivity.class)
                .putExtra("CALLING_OBJECT_TYPE", 2).putExtra("DEV_UID", "8002");
        // The activity goes through its whole life at once, so it closes well within its first
        // second.
        Robolectric.buildActivity(DoorControlTwoPhaseActivity.class, intent).setup().pause().stop().destroy();

        // Two seconds of main-looper time pass, more than the first second the test is about, so a
        // call placed after that second would already exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(LinphoneManager.getLc().getCurrentCall());
    }

    private static String alarmMsg(String pageUrl) {
        // The inner content is a JSON string embedded in the outer message, which is why its
        // quotes are escaped; pageUrl is taken from the argument.
        return "{\"action\":\"ONE_KEY_HELP\",\"title\":\"求救\",\"pageUrl\":\"" + pageUrl + "\","
                + "\"content\":\"{\\\"type\\\":\\\"SOS\\\",\\\"homeName\\\":\\\"我的家\\\"}\"}";
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        // setClass points the caller's intent at the pop-up's class, so callers only need to add
        // extras.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
