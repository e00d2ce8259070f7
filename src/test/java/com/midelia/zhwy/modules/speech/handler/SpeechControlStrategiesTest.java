/*
 * Drives each speech control strategy with a parse built the way the recogniser builds one, and
 * checks both the test backend's record of the call and the reply event. The reply reaches the
 * tests through an observer attached to SpeechSubject in setUp and detached in tearDown. Each
 * event lands in mEvents, and awaitEvent takes them off one at a time. setUp also installs a fresh
 * customer, house and current family, so each test's data in the shared backend stays apart from
 * the others. Scene and guard tests run the strategy's offline preload first, and the shopping
 * test waits for its cached vocabulary before speaking.
 */
package com.midelia.zhwy.modules.speech.handler;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.speech.observer.ISpeechObserver;
import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;
import com.midelia.stubs.backend.SmartHomeCalls;
import com.midelia.stubs.backend.SpeechCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.service.ApiService;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.SpUtils;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each spoken command kind, as the recogniser's parse hands it to its strategy, acts on the
 * backend replacement and answers the assistant with control_success / control_fails /
 * control_other.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechControlStrategiesTest {
    /**
     * Counts setUp calls across the whole JVM run, so that ids built from it differ in every test.
     */
    private static int sRun;
    /**
     * Copy-on-write, because the observer may add an event on another thread while awaitEvent
     * polls and removes on the test thread.
     */
    private final List<SpeechEvent> mEvents = new CopyOnWriteArrayList<>();
    /**
     * Collects every event SpeechSubject publishes while this test is attached.
     */
    private final ISpeechObserver mObserver = mEvents::add;
    private SpeechCalls mBackend;
    private String mFamilyId;
    private String mCustGlobalId;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The application utilities and the preferences loader must be set up before
        // PreferencesProvider writes the user below.
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        // The strategies reach the backend through the ApiService installed here.
        ServiceFactory.getInstance().setApiService(new ApiService());
        // Kept for the recorded openings, orders and linkage scenes that the tests read back.
        mBackend = TestBackend.get().speechCalls();
        // the store lives for the whole run: each test has its own family and customer
        sRun++;
        mFamilyId = "family" + sRun;
        mCustGlobalId = "speechCust" + sRun;
        CustLoginVo cust = new CustLoginVo();
        cust.setGlobalId(mCustGlobalId);
        // For example, the first run gives the mobile "13800000001", so each customer gets its own
        // number.
        cust.setMobile("1380000000" + sRun);
        UserHouseVo house = new UserHouseVo();
        house.setProjectId("p1");
        house.setHouseNum("1-101");
        LoginUserExtVo user = new LoginUserExtVo();
        user.setGlobalId(mCustGlobalId);
        user.setCustLoginVo(cust);
        user.setUserHouseVo(house);
        PreferencesProvider.setUserInfo(user);
        // Makes this test's family the current one, which the device and scene strategies look up.
        PreferencesProvider.setCurrentFamilyIds("CURRENTFAMILYIDS", mFamilyId);
        // Attached last, so that no event from the setup itself is collected.
        SpeechSubject.getInstance().attach(mObserver);
    }

    @After
    public void tearDown() {
        // Detached so the next test's list does not receive this test's events.
        SpeechSubject.getInstance().detach(mObserver);
    }

    @Test
    public void deviceCommandSendsTheDevicesOpenCommandToTheBox() {
        // the family's rooms as the home page caches them
        SpUtils.putSharedPreferences(RuntimeEnvironment.getApplication(), "getFamilyDevicesList" + mFamilyId,
                "[{\"devices\":[{\"deviceName\":\"客厅灯\",\"actionCmds\":[{\"action\":\"1\",\"completeCmd\":\"OPEN-LIGHT\"},"
                        + "{\"action\":\"0\",\"completeCmd\":\"CLOSE-LIGHT\"}]}]}]");

        // The open intent must pick the action entry whose completeCmd is OPEN-LIGHT rather than
        // CLOSE-LIGHT.
        new SpeechControlDevice().controlSpeech(parse("devices", "open", "deviceName", "客厅灯"));

        assertEquals("control_success", awaitEvent().getAction());
        List<SmartHomeCalls.Command> sent = SmartHomeCalls.of(TestBackend.get()).commands();
        // The command list outlives the test, so only the newest entry belongs to this call.
        assertTrue(sent.get(sent.size() - 1).fields.get("cmdJson").contains("\"completeCmd\":\"OPEN-LIGHT\""));
    }

    @Test
    public void sceneCommandRunsTheBoxOrLinkageSceneOfThatName() {
        // A scene on the box, whose numeric id is kept to match against the triggered scenes.
        long homeId = SmartHomeCalls.of(TestBackend.get()).addScene(mFamilyId, "回家");
        // A linkage scene with a string id. The same strategy must find both kinds by name.
        String awayId = mBackend.addLinkageScene(mFamilyId, "离家");
        // Loads both scene lists before any phrase is handled.
        preload(new SpeechControlScene());

        new SpeechControlScene().controlSpeech(parse("scene", "run", "sceneName", "回家"));
        assertEquals("control_success", awaitEvent().getAction());
        new SpeechControlScene().controlSpeech(parse("scene", "run", "sceneName", "离家"));
        assertEquals("control_success", awaitEvent().getAction());

        List<Long> boxScenes = SmartHomeCalls.of(TestBackend.get()).triggeredScenes();
        assertEquals(homeId, (long) boxScenes.get(boxScenes.size() - 1));
        // The linkage scene must have been triggered by its id.
        assertEquals(awayId, mBackend.triggeredLinkageScenes.get(mBackend.triggeredLinkageScenes.size() - 1).get("id"));
    }

    @Test
    public void guardCommandOpensTheNamedDoorAndFailsForAnUnknownOne() {
        String gateId = mBackend.addGuard(mCustGlobalId, "东门");
        // Loads the customer's guard list, so that the door name can be resolved to its device id.
        preload(new SpeechControlGuard());

        new SpeechControlGuard().controlSpeech(parse("guard", "open", "guardName", "东门"));
        assertEquals("control_success", awaitEvent().getAction());
        assertEquals(gateId, mBackend.openedDoors.get(mBackend.openedDoors.size() - 1).get("guardDeviceId"));

        // A name that is not in the loaded list must give control_fails without opening anything.
        new SpeechControlGuard().controlSpeech(parse("guard", "open", "guardName", "后门"));
        assertEquals("control_fails", awaitEvent().getAction());
    }

    @Test
    public void buyCommandOrdersOneOfTheNamedGoodsToTheDefaultAddress() {
        mBackend.addGoods("矿泉水", "oem");
        int milkId = mBackend.addGoods("牛奶", "oem");
        // A non-default address is added first, so the order must pick the default address and not
        // merely the first one.
        mBackend.addAddress(mCustGlobalId, "13900000000", false);
        String home = mBackend.addAddress(mCustGlobalId, "13911111111", true);
        // This preload is not blocked on. The test polls instead until the cached shopping
        // vocabulary holds the product name.
        new SpeechControlShopping().loadOffLineSpeech("");
        waitFor(() -> SpeechOffLineCacheSettings.getShoppingActionSpeech() != null
                && SpeechOffLineCacheSettings.getShoppingActionSpeech().contains("牛奶"));

        new SpeechControlShopping().controlSpeech(parse("shopping", "buy", "goods", "牛奶"));

        assertEquals("control_success", awaitEvent().getAction());
        Map<String, String> order = mBackend.orders.get(mBackend.orders.size() - 1);
        // The order goes to the default address and carries that address's mobile.
        assertEquals(home, order.get("consigneeAddrId"));
        assertEquals("13911111111", order.get("mobile"));
        // The goods JSON names the milk's id and not the other product's, with the JSON shown if
        // the check fails.
        assertTrue(order.get("domainAndGoodsIdAndNum"), order.get("domainAndGoodsIdAndNum").contains("\"goodsId\":" + milkId));
    }

    @Test
    public void finishAndUnknownCommands() {
        new SpeechControlFinishActivity().controlSpeech(parse("speech", "finish", "name", ""));
        assertEquals("control_finish", awaitEvent().getAction());

        // An empty domain and intent fall through to the default strategy, which replies
        // control_other.
        new SpeechControlDefault().controlSpeech(parse("", "", "name", ""));
        assertEquals("control_other", awaitEvent().getAction());
    }

    /** The parse WakeUpAndUnlockService makes of a recognised phrase. */
    private static SpeechParseResultVo parse(String domain, String intent, String slot, String value) {
        // The slot JSON holds a single pair, for example {"guardName":"东门"}. The spoken text is
        // the slot value.
        return new SpeechParseResultVo(value, domain, intent, "{\"" + slot + "\":\"" + value + "\"}");
    }

    /** Runs a strategy's preload of the offline vocabulary to its end. */
    private static void preload(ISpeechControlStrategy<?> strategy) {
        // Collects every item into one list and blocks until the stream completes, so single()
        // succeeds however many items the preload gives.
        strategy.loadOffLineSpeech("").toList().toBlocking().single();
    }

    /** The next event the strategy sent (events on the main thread arrive at once). */
    private SpeechEvent awaitEvent() {
        waitFor(() -> !mEvents.isEmpty());
        // Removes the oldest event, so a test that speaks twice reads the replies in the order
        // they were sent.
        return mEvents.remove(0);
    }
}
