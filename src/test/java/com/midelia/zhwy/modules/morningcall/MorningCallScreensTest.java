/*
 * Drives the morning-call add, list and memo activities with Robolectric against the backend
 * replacement, then checks the calls it recorded or the activities' result intents. setUp gives
 * each test a random customer with a family holding a scene, and a stored login with a house in
 * project p1. The local click taps a view and runs the main looper once; MainLooper.waitFor covers
 * answers that come later. Screens never reach each other here: a picker's answer is delivered
 * with receiveResult, and the list is paged by calling onLoadMoreRequested directly.
 */
package com.midelia.zhwy.modules.morningcall;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.stubs.backend.MorningCalls;
import com.midelia.stubs.backend.SmartHomeCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.R;
import com.midelia.zhwy.service.ApiService;
import com.midelia.zhwy.util.FileUtils;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

/**
 * The morning-call screens from the list on: adding a call (its checks), paging the list, and the
 * memo screen returning a text or a voice memo.
 */
@RunWith(RobolectricTestRunner.class)
public class MorningCallScreensTest {
    private String mCustomer;
    private MorningCalls mCalls;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        ServiceFactory.getInstance().setApiService(new ApiService());
        // The random id keeps each test's calls apart in the shared backend, so
        // callsOf(mCustomer).get(0) is this test's own call.
        mCustomer = "cust-" + UUID.randomUUID();
        mCalls = TestBackend.get().morningCalls();
        String family = SmartHomeCalls.of(TestBackend.get()).addFamily(mCustomer, "p1");
        // The family gets a scene, while the add test returns its own scene id 7 through the
        // picker result.
        SmartHomeCalls.of(TestBackend.get()).addScene(family, "起床模式");
        CustLoginVo login = new CustLoginVo();
        login.setGlobalId(mCustomer);
        UserHouseVo house = new UserHouseVo();
        house.setHouseNum(mCustomer);
        house.setProjectId("p1");
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(login);
        user.setUserHouseVo(house);
        PreferencesProvider.setUserInfo(user);
    }

    @Test
    public void addScreenRefusesNoWeekdayThenSavesTimeDaysDevicesAndScene() {
        AddMorningCallActivity add = Robolectric.buildActivity(AddMorningCallActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        // Saving with no day chosen shows the weekday toast at once, so it is read without
        // waiting.
        click(add, R.id.toolbar_imageview);
        assertEquals("请选择提醒日期！", ShadowToast.getTextOfLatestToast());

        ((ToggleButton) add.findViewById(R.id.tb_one)).setChecked(true);
        ((ToggleButton) add.findViewById(R.id.tb_seven)).setChecked(true);
        ((ToggleButton) add.findViewById(R.id.tb_tv)).setChecked(false);
        ((EditText) add.findViewById(R.id.et_theme)).setText("起床");
        // The home-control row starts the scene picker, and that started intent is answered in
        // place on the next line.
        click(add, R.id.rl_homeControl);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("ScenesName", "起床模式").putExtra("ScenesId", "7"));
        click(add, R.id.toolbar_imageview);
        // isFinishing is polled because the screen closes only after the save's answer comes
        // through the main looper.
        waitFor(add::isFinishing);

        Map<String, String> call = mCalls.callsOf(mCustomer).get(0);
        assertEquals("起床", call.get("title"));
        // With toggles one and seven on, the saved weekTime is 1,0, so day seven is stored as 0.
        assertEquals("1,0,", call.get("weekTime"));
        // Terminal type 2 matches the type extra the screen was started with.
        assertEquals("2", call.get("terminalType"));
        assertEquals("7", call.get("sceneId"));
        assertTrue("no time picked saves the current one", call.get("timing").matches("\\d\\d:\\d\\d"));
        assertEquals("1", call.get("status"));
    }

    @Test
    public void listShowsFourCallsThenTheRestOnLoadMore() {
        for (int i = 0; i < 5; i++) {
            // Each add screen saves one call on day two and is waited out before the next is
            // built, so all five calls exist before the list opens.
            AddMorningCallActivity add = Robolectric.buildActivity(AddMorningCallActivity.class,
                    new Intent().putExtra("type", "2")).setup().get();
            ((ToggleButton) add.findViewById(R.id.tb_two)).setChecked(true);
            click(add, R.id.toolbar_imageview);
            waitFor(add::isFinishing);
        }
        MorningCallIndexActivity list = Robolectric.buildActivity(MorningCallIndexActivity.class).setup().get();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv)).getAdapter();
        // The first page loads asynchronously, so the test waits for the list to fill before
        // checking that it holds exactly four.
        waitFor(() -> rows.getData().size() > 0);
        assertEquals(4, rows.getData().size());
        // onLoadMoreRequested is the adapter's load-more callback, called directly here instead of
        // by scrolling.
        list.onLoadMoreRequested();
        waitFor(() -> rows.getData().size() > 4);
        assertEquals(5, rows.getData().size());
    }

    @Test
    public void memoScreenReturnsTheTextMemo() {
        MorningCallMomeActivity mome = Robolectric.buildActivity(MorningCallMomeActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        // tv_switch turns the screen to text entry, and send then finishes the screen at once, as
        // the assertions right after it show.
        click(mome, R.id.tv_switch);
        ((EditText) mome.findViewById(R.id.edt_text)).setText("带伞");
        click(mome, R.id.btn_send);

        assertTrue(mome.isFinishing());
        assertEquals("带伞", shadowOf(mome).getResultIntent().getStringExtra("TextMome"));
    }

    @Test
    public void memoScreenReturnsTheVoiceMemoOnlyOnceItIsUploaded() throws Exception {
        // RECORD_AUDIO is granted before the screen is built, so pressing the record button
        // records.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        MorningCallMomeActivity mome = Robolectric.buildActivity(MorningCallMomeActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        android.view.View record = mome.findViewById(R.id.btn_audioBtn);
        long now = SystemClock.uptimeMillis();
        // Between the press and the release, the current time is moved forward three seconds.
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 3000);
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // the microphone's recording
        File[] recorded = new File(FileUtils.VoiceRecordDir).listFiles();
        // The newest file in the record directory is overwritten with seven known bytes, so the
        // upload's length can be checked below.
        Files.write(recorded[recorded.length - 1].toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 9});

        click(mome, R.id.btn_send);
        // The screen finishes only after the upload is answered, so isFinishing is waited for.
        waitFor(mome::isFinishing);
        String url = shadowOf(mome).getResultIntent().getStringExtra("VoiceMome");
        // The VoiceMome extra is the key of the uploaded file, and the length 7 matches the bytes
        // written above.
        assertEquals(7, mCalls.voiceFile(url).length);
    }

    /** ButterKnife's click debounce re-arms on the main looper, so it is run after each click. */
    private static void click(Activity activity, int id) {
        // performClick's result is not asserted here, unlike in AccountsRun.click, and the looper
        // runs only after the tap.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
