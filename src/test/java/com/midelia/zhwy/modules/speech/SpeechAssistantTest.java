/*
 * Robolectric tests of the voice assistant, using the speech and smart-home records kept by
 * TestBackend and the Microphone class, which injects a wake word or a recognition result. setUp
 * signs in a user whose customer, family and mobile ids carry a per-run suffix. storeVocabulary()
 * posts the offline-storage event and waits for the update flag to clear;
 * openAssistantByWakeWord() creates the wake-up service, starts WakeUpHelper, says the wake word
 * and builds the activity it starts. say() then feeds a phrase with a recognition result. tearDown
 * destroys any assistant that was opened and releases WakeUpHelper, so the next test starts with a
 * fresh one.
 */
package com.midelia.zhwy.modules.speech;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.speech.Microphone;
import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.speech.recognizer.WakeUpAndUnlockService;
import com.midelia.speech.recognizer.WakeUpHelper;
import com.midelia.stubs.backend.SmartHomeCalls;
import com.midelia.stubs.backend.SpeechCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.App;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.CurrentFamilyEvent;
import com.midelia.zhwy.modules.common.CommonWebActivity;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.SpUtils;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.selrorel.lib.webapi.event.UpdateOffLineStorageEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The voice assistant from the start: the main screen's offline-storage update stores the
 * family's vocabulary, the wake word opens the assistant screen, and phrases the user says there
 * reach their commands.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechAssistantTest {
    /**
     * Incremented in every setUp; appending it to the family, customer and mobile ids keeps data
     * added to the shared backend in one test from matching another test's ids, e.g. the third
     * test uses "assistantFamily3".
     */
    private static int sRun;
    private Application mApp;
    private SpeechCalls mBackend;
    private String mFamilyId;
    private String mCust;
    /**
     * Set only by openAssistantByWakeWord, so tearDown destroys an assistant only in tests that
     * opened one.
     */
    private ActivityController<SpeechAutoShowActivity> mAssistant;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        TestBackend.get();
        App.initSdk();
        mBackend = TestBackend.get().speechCalls();
        sRun++;
        mFamilyId = "assistantFamily" + sRun;
        mCust = "assistantCust" + sRun;
        CustLoginVo cust = new CustLoginVo();
        cust.setGlobalId(mCust);
        // This mobile is also the prefix of the wake-up preference key used in
        // wakeupButtonOfTheTalkScreenTurnsTheWakeWordOff.
        cust.setMobile("1370000000" + sRun);
        UserHouseVo house = new UserHouseVo();
        house.setProjectId("p1");
        house.setHouseNum("2-202");
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(cust);
        user.setUserHouseVo(house);
        PreferencesProvider.setUserInfo(user);
        // The current family id set here is the one whose devices the offline update stores, under
        // "getFamilyDevicesList" followed by the id.
        PreferencesProvider.setCurrentFamilyIds("CURRENTFAMILYIDS", mFamilyId);
    }

    /** A stopped assistant stops listening to the speech observers, which outlive the test. */
    @After
    public void tearDown() {
        if (mAssistant != null) {
            mAssistant.pause().stop().destroy();
        }
        WakeUpHelper.getInstance().release();
    }

    @Test
    public void mainScreenUpdateStoresTheVocabularyTheCommandsRead() {
        // The device carries an open and a close command; the test expects the open command string
        // to appear in the cmdJson of the last smart-home command sent.
        mBackend.addDevice(mFamilyId, "客厅灯", "OPEN-LIGHT", "CLOSE-LIGHT");
        storeVocabulary();

        assertTrue(((String) SpUtils.getSharedPreferences(mApp, "getFamilyDevicesList" + mFamilyId, "")).contains("客厅灯"));
        openAssistantByWakeWord();
        say("打开客厅灯", "devices", "open", "deviceName", "客厅灯");
        List<SmartHomeCalls.Command> sent = SmartHomeCalls.of(TestBackend.get()).commands();
        // The commands list is read live, so waitFor polls until the newest entry carries the open
        // command.
        waitFor(() -> !sent.isEmpty() && sent.get(sent.size() - 1).fields.get("cmdJson").contains("OPEN-LIGHT"));
    }

    @Test
    public void choosingAnotherFamilyStoresItsDevicesAndTheDoorGuards() {
        // addGuard returns the guard's id, which must equal the guardDeviceId of the last door the
        // backend opened.
        String gate = mBackend.addGuard(mCust, "北门");
        mBackend.addDevice("other" + mFamilyId, "卧室灯", "OPEN-BED", "CLOSE-BED");
        // what the page's setCurrentFamily does
        PreferencesProvider.setCurrentFamilyIds("CURRENTFAMILYIDS", "other" + mFamilyId);
        // The flag is set true by hand; its being cleared again, together with the stored guard
        // list containing "北门", marks the family change as fully processed.
        PreferencesProvider.setUpdateCurrentFamilyIds("CURRENTFAMILYIDS_IS_UPDATE", true);
        LoveBus.getLovelySeat().post(new CurrentFamilyEvent("other" + mFamilyId));

        waitFor(() -> !PreferencesProvider.isUpdateCurrentFamilyIds("CURRENTFAMILYIDS_IS_UPDATE")
                && ((String) SpUtils.getSharedPreferences(mApp, "com.selrorel.mingshi2.0.4getGuardDeviceList", "")).contains("北门"));
        assertTrue(((String) SpUtils.getSharedPreferences(mApp, "getFamilyDevicesList" + "other" + mFamilyId, "")).contains("卧室灯"));
        openAssistantByWakeWord();
        say("打开北门", "guard", "open", "guardName", "北门");
        waitFor(() -> !mBackend.openedDoors.isEmpty() && gate.equals(mBackend.openedDoors.get(mBackend.openedDoors.size() - 1).get("guardDeviceId")));
    }

    @Test
    public void wakeWordOpensTheAssistantWhereASpokenPageOpens() {
        // The page name and URL carry the run suffix, so the spoken name "物业缴费"+sRun can only
        // resolve to this test's page.
        mBackend.addPage("物业缴费" + sRun, "", "https://h5.app.example/pay" + sRun + ".html");
        storeVocabulary();
        Activity assistant = openAssistantByWakeWord().get();

        say("打开物业缴费", "activity", "open", "activityName", "物业缴费" + sRun);

        // Reads the next activity started by the assistant itself, expected to be the web page
        // opened with the stored URL.
        Intent page = shadowOf(assistant).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.app.example/pay" + sRun + ".html", page.getStringExtra("url"));
    }

    @Test
    public void callCommandDialsTheSpokenNumberOrTheNamedMember() {
        mBackend.addMember(mCust, mFamilyId, "妈妈", "13911112222");
        storeVocabulary();
        // The call command is not used until the stored speech data contains the member's number.
        waitFor(() -> ((String) SpUtils.getSharedPreferences(mApp, "key_get_video_action_speech", "")).contains("13911112222"));
        // Granting CALL_PHONE lets the call command start an intent whose data is the "tel:" URI
        // the assertions read.
        shadowOf(mApp).grantPermissions(Manifest.permission.CALL_PHONE);
        ActivityController<SpeechAutoShowActivity> assistant = openAssistantByWakeWord();

        say("打电话给13900001111", "telephone", "call", "telephoneName", "13900001111");
        assertEquals("tel:13900001111", shadowOf(assistant.get()).getNextStartedActivity().getDataString());
        // back from the call screen the assistant listens again
        assistant.pause().resume();
        // Idles so the work queued by resume has run before the next phrase is said.
        shadowOf(Looper.getMainLooper()).idle();
        say("打电话给妈妈", "telephone", "call", "telephoneName", "妈妈");
        assertEquals("tel:13911112222", shadowOf(assistant.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void wakeupButtonOfTheTalkScreenTurnsTheWakeWordOff() {
        // The "1" stored under the mobile plus "key_speech_wake_up" is saved before the service is
        // created; the talk screen's wake-up button must then turn the wake word off, so
        // sayWakeWord returns false.
        SharedPreferencesUtils.save("1370000000" + sRun + "key_speech_wake_up", "1");
        Robolectric.buildService(WakeUpAndUnlockService.class).create();
        SpeechDetailsActivity talk = Robolectric.buildActivity(SpeechDetailsActivity.class).setup().get();
        talk.findViewById(R.id.tv_wakeup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Microphone.sayWakeWord("小美小美"));
    }

    /** What the main screen does at its start: marks the family ids updated and asks for the offline storage. */
    private void storeVocabulary() {
        PreferencesProvider.setUpdateCurrentFamilyIds("CURRENTFAMILYIDS_IS_UPDATE", true);
        UpdateOffLineStorageEvent event = new UpdateOffLineStorageEvent();
        // The event data "doorStation" is the only field set before posting.
        event.setData("doorStation");
        LoveBus.getLovelySeat().post(event);
        // The cleared flag is the only completion signal used; callers then read the stored
        // vocabulary.
        waitFor(() -> !PreferencesProvider.isUpdateCurrentFamilyIds("CURRENTFAMILYIDS_IS_UPDATE"));
    }

    /** The main screen's wake-up set-up, then the wake word; the assistant it opens is the current screen. */
    private ActivityController<SpeechAutoShowActivity> openAssistantByWakeWord() {
        Robolectric.buildService(WakeUpAndUnlockService.class).create();
        WakeUpHelper.getInstance().setWakeUpActivity(SpeechAutoShowActivity.class.getName(), "key_data");
        WakeUpHelper.getInstance().start();
        // The wake word must be accepted here, or no assistant start would follow.
        assertTrue(Microphone.sayWakeWord("小美小美"));
        // The start is awaited on the Application, not on an activity, since it is requested from
        // the wake-up path.
        waitFor(() -> shadowOf(mApp).peekNextStartedActivity() != null);
        Intent intent = shadowOf(mApp).getNextStartedActivity();
        assertEquals(SpeechAutoShowActivity.class.getName(), intent.getComponent().getClassName());
        mAssistant = Robolectric.buildActivity(SpeechAutoShowActivity.class, intent).setup();
        // ApplicationUtils follows the activities of the run's first Application only
        ReflectionHelpers.setField(ApplicationUtils.getInstance(), "mCurrentActivity", new WeakReference<>(mAssistant.get()));
        // Idles so the assistant's queued start-up work has run before the caller says a phrase.
        shadowOf(Looper.getMainLooper()).idle();
        return mAssistant;
    }

    /**
     * Builds the result as a one-element JSON array; say("打开客厅灯", "devices", "open", "deviceName",
     * "客厅灯") sends [{"domain":"devices","intent":"open","object":{"deviceName":"客厅灯"}}]. Values
     * are inserted as they are, so none may contain a quote or a backslash. The call must be
     * accepted, and the looper is idled so the command has been handled when say returns.
     */
    private static void say(String phrase, String domain, String intent, String slot, String value) {
        assertTrue(Microphone.say(phrase, "[{\"domain\":\"" + domain + "\",\"intent\":\"" + intent
                + "\",\"object\":{\"" + slot + "\":\"" + value + "\"}}]"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
