/*
 * Drives the video-call screens from the places the app starts them: bridge calls from a page
 * (startRemoteVideo, userLeaveMessage, goHistoricalTrajectory), push messages fed to
 * GetuiDealDataModel, a TV call request screen, and an IM incoming call. setUp clears static state
 * that earlier tests left behind (ApplicationUtils' current activity, ButterKnife's click guard),
 * stores a signed-in user with a house, sets the ApiService and attaches the page's bridge hub;
 * tearDown idles and then detaches. The helpers share the VideoCalls view of the backend:
 * placeCall starts the call screen, waitForCall finds its record by the recipient's mobile, answer
 * and push deliver the callee's reply, and lastMessage reads the newest stored message. Reflection
 * reaches the Alivc pusher inside a screen and the static fields that need resetting.
 */
package com.midelia.zhwy.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.midelia.testing.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alivc.live.pusher.AlivcLivePusher;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.midelia.base.utils.AESUtils;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.videochat.chat.CallManagementOfficeActivity;
import com.midelia.videochat.service.InstantMessagingAccountService;
import com.midelia.videochat.service.YuntxNotifyReceiver;
import com.midelia.stubs.backend.VideoCalls;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.pushpopup.TvRemoteVideoReQuestActivity;
import com.midelia.zhwy.modules.webapi.CommonEventHandler;
import com.midelia.zhwy.mvp.presenter.impl.AlivcVideoPushUpdateImpl;
import com.midelia.zhwy.service.ApiService;
import com.midelia.zhwy.service.GetuiDealDataModel;
import com.midelia.zhwy.util.FileUtils;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.multimedia.MediaManager;
import com.midelia.zhwy.vo.AppSettingInfo;
import com.midelia.zhwy.vo.GetuiMsgBean;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.selrorel.lib.webapi.HandlerFactory;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECVoIPCallManager;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The video-call area's jobs from where the app starts them: the web page's bridge calls, a push,
 * the IM SDK's call in; each against the backend replacement and the SDK stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallsTest {

    /** The web page's screen. */
    public static class PageActivity extends AbstractBaseActivity {
    }

    /**
     * The page, its web view and its hub are rebuilt in each setUp; mCalls reads the calls,
     * messages, health readings and trail points held by TestBackend.
     */
    private Activity mPage;
    private BridgeWebView mWebView;
    private CommonEventHandler mHub;
    private VideoCalls mCalls;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, false);
        forgetCurrentActivity();
        openClickGuard();
        PreferencesLoader.init(app);
        // A fresh ApiService is set so that screens which look up the API through ServiceFactory
        // find one.
        ServiceFactory.getInstance().setApiService(new ApiService());
        mCalls = VideoCalls.of(TestBackend.get());
        // Camera and microphone are granted so that the call and recording screens get past their
        // permission checks.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CustLoginVo cust = new CustLoginVo();
        cust.setGlobalId("cust-caller");
        cust.setMobile("13800000021");
        UserHouseVo house = new UserHouseVo();
        house.setHouseNum("1-101");
        house.setProjectId("p-1");
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(cust);
        user.setUserHouseVo(house);
        // This user supplies the caller's identity: global id cust-caller becomes the senderId
        // asserted in voiceAndTextMessagesAreLeft, and its mobile is the value encrypted as the IM
        // user id in imLoginAndPropertyOfficeCallIn.
        PreferencesProvider.setUserInfo(user);
        mPage = Robolectric.buildActivity(PageActivity.class).setup().get();
        mWebView = new BridgeWebView(mPage);
        HandlerFactory.buildHandlers(mWebView);
        mHub = CommonEventHandler.attach(mPage, mWebView);
    }

    @After
    public void tearDown() {
        // ButterKnife takes one click per main-loop turn; the turn ends here, not in the next test.
        idle();
        // Detaching comes after the idle so work posted by a test's last step still reaches an
        // attached hub.
        mHub.detach();
    }

    /** Jobs 43-45: the page calls a family member; the callee accepts, video flows both ways, a text goes to the family, the callee's health shows; hanging up ends the record. */
    @Test
    public void familyCallIsAcceptedAndHungUp() throws Exception {
        Map<String, Object> weight = new HashMap<>();
        weight.put("weight", 62.5);
        weight.put("detectResult", "1");
        // The reading is stored for cust-callee, the senderId that placeCall sends, so the call
        // screen shows this weight as 62.5kg, while temperature, with no reading, shows the
        // no-data text.
        mCalls.addHealthReading("cust-callee", "Weights", weight);
        ActivityController<VideoIntercomByJkActivity> call = placeCall("13800000022");
        // The record id found here is the videoRecordId in every push below and the last segment
        // of the expected stream path.
        String record = waitForCall("13800000022");
        // The preview surface is created before the answer arrives, so the pusher has a surface
        // when the call connects.
        cameraReady(call.get().getSurfaceView());

        push(answer(record, "3"));
        AlivcLivePusher pusher = pusher(call.get());
        assertTrue(pusher.isPushing());
        // Only the start of the URL is compared, so any query string the pusher adds is allowed.
        assertTrue(pusher.getPushUrl().startsWith("rtmp://127.0.0.1/live/" + record));
        ((EditText) call.get().findViewById(R.id.et_input)).setText("奶奶好");
        call.get().findViewById(R.id.bt_send).performClick();
        // isEmpty is checked first because lastMessage on an empty list would ask for index -1 and
        // throw.
        waitFor(() -> !mCalls.messages().isEmpty() && "奶奶好".equals(lastMessage().get("content")));
        // f-2 is the recipientsFamilyId that placeCall sent.
        assertEquals("f-2", lastMessage().get("familyId"));
        TextView shownWeight = (TextView) call.get().findViewById(R.id.tv_weight);
        waitFor(() -> "62.5kg".equals(shownWeight.getText().toString()));
        assertEquals("暂无数据", ((TextView) call.get().findViewById(R.id.tv_temperature)).getText().toString());

        call.get().findViewById(R.id.iv_remotevideo_call).performClick();
        call.pause().stop().destroy();
        // Ending the record happens asynchronously after the hang-up and destroy, so the status is
        // polled.
        waitFor(() -> "ended".equals(mCalls.calls().get(record).get("status")));
    }

    /** The callee refuses: the call screen closes and its record is ended. */
    @Test
    public void refusedFamilyCallCloses() {
        ActivityController<VideoIntercomByJkActivity> call = placeCall("13800000023");
        String record = waitForCall("13800000023");

        push(answer(record, "2"));

        // push already idled the main looper, so the refusal has finished the screen by now and
        // needs no waiting.
        assertTrue(call.get().isFinishing());
        assertEquals("对方结束视频...", ShadowToast.getTextOfLatestToast());
        call.pause().stop().destroy();
        waitFor(() -> "ended".equals(mCalls.calls().get(record).get("status")));
    }

    /** Turning the phone rebuilds the call screen with its chat and health tabs. */
    @Test
    public void callScreenIsRebuiltWhenTheDeviceTurns() {
        ActivityController<VideoIntercomByJkActivity> call = placeCall("13800000026");
        waitForCall("13800000026");

        // recreate destroys the screen and builds it again as a configuration change does; finding
        // et_input shows the chat layout was rebuilt.
        call.recreate();

        assertNotNull(call.get().findViewById(R.id.et_input));
        call.pause().stop().destroy();
    }

    /** A second caller is turned away as busy; the user's hang-up then ends the user's own call, not the other's. */
    @Test
    public void hangUpAfterTurningABusyCallerAwayEndsTheOwnCall() {
        ActivityController<VideoIntercomByJkActivity> call = placeCall("13800000025");
        String record = waitForCall("13800000025");
        // the screen in front, as the app's own tracking records it when the first test's app is not this one
        ReflectionHelpers.setField(ApplicationUtils.getInstance(), "mCurrentActivity", new WeakReference<Activity>(call.get()));

        // A status-1 push for a different record arrives while this call is open; the app answers
        // that record with 4, which the push backend records, and the hang-up that follows must
        // end only `record`.
        push(answer("vr-other", "1"));
        waitFor(() -> "4".equals(TestBackend.get().push().videoAnswerOf("vr-other")));
        call.get().findViewById(R.id.iv_remotevideo_call).performClick();
        call.pause().stop().destroy();
        waitFor(() -> "ended".equals(mCalls.calls().get(record).get("status")));
    }

    /** Nobody answers: after 31 seconds the call screen gives up. */
    @Test
    public void unansweredFamilyCallTimesOut() {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler timer now runs on this clock, so the timeout only moves
        // forward when the clock is advanced; the reset in finally hands later tests the normal
        // schedulers back.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            ActivityController<VideoIntercomByJkActivity> call = placeCall("13800000024");
            waitForCall("13800000024");
            // Thirty one-second steps, each followed by an idle so any main-thread work from that
            // tick runs; the screen is still open at 30 seconds, and the 31st second must close it
            // with the timeout toast.
            for (int second = 1; second <= 30; second++) {
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                idle();
            }
            assertFalse(call.get().isFinishing());

            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            waitFor(call.get()::isFinishing);
            assertEquals("连接超时", ShadowToast.getTextOfLatestToast());
        } finally {
            RxJavaHooks.reset();
        }
    }

    /** Job 46: a TV calls the phone; answering reports it, pushes the phone's camera to the TV's address, and hanging up ends it. */
    @Test
    public void tvCallIsAnsweredAndEnded() throws Exception {
        // The backend knows TV call tv-1 with its type and stream address; the Content extra below
        // describes the same call with status 1.
        TestBackend.get().push().addTvCall("tv-1", "2", "rtmp://127.0.0.1/live/tv-1");
        String content = "{\"status\":\"1\",\"name\":\"客厅电视\",\"videoRecordId\":\"tv-1\",\"busiType\":\"2\","
                + "\"custGlobalId\":\"cust-tv\",\"familyId\":\"f-9\"}";
        Activity request = Robolectric.buildActivity(TvRemoteVideoReQuestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TvRemoteVideoReQuestActivity.class).putExtra("Content", content)).setup().get();

        request.findViewById(R.id.iv_requst_acect).performClick();
        waitFor(request::isFinishing);
        // Accepting reports answer 1 for tv-1 to the push backend before the request screen
        // finishes.
        assertEquals("1", TestBackend.get().push().tvAnswerOf("tv-1"));
        ActivityController<TvToTvRemoteVideoActivity> call = Robolectric.buildActivity(TvToTvRemoteVideoActivity.class,
                shadowOf(request).getNextStartedActivity()).setup();
        cameraReady(call.get().getSurfaceView());
        // Moves the main looper's clock on two seconds so that posts delayed up to then run before
        // the pusher's URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Splitting on ? drops any query string, so the base address must equal the TV's stream
        // address exactly.
        assertEquals("rtmp://127.0.0.1/live/tv-1", pusher(call.get()).getPushUrl().split("\\?")[0]);

        call.get().findViewById(R.id.iv_remotevideo_back).performClick();
        call.pause().stop().destroy();
        waitFor(() -> mCalls.endedTvCalls().contains("tv-1"));
    }

    /** Job 47: the page leaves a family member a voice message, then a text one. */
    @Test
    public void voiceAndTextMessagesAreLeft() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        String member = "{\"familyId\":\"f-2\",\"custGlobalId\":\"cust-grandma\",\"name\":\"奶奶\"}";
        StringBuilder reply = new StringBuilder();
        // reply::append collects whatever the handler replies; the page expects ok.
        assertTrue(mWebView.handlePageCall("userLeaveMessage", member, reply::append));
        idle();
        assertEquals("ok", reply.toString());
        Activity screen = Robolectric.buildActivity(VoiceMessageActivity.class, shadowOf(mPage).getNextStartedActivity()).setup().get();
        assertEquals("奶奶", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());

        // The recording directory is emptied so that recorded[0] below can only be the file this
        // test makes.
        FileUtils.delAllFile(FileUtils.VoiceRecordDir);
        View record = screen.findViewById(R.id.btn_audioBtn);
        long now = SystemClock.uptimeMillis();
        // Down and up carry the same event time, while three seconds of looper time pass between
        // them; the screen reports this hold as msgLength 3.
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        File[] recorded = new File(FileUtils.VoiceRecordDir).listFiles();
        // The recording is overwritten with the AMR file header plus one byte, so a stored voice
        // file of 7 bytes shows that this exact file was uploaded.
        Files.write(recorded[0].toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 9});
        screen.findViewById(R.id.btn_send).performClick();
        waitFor(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> voice = lastMessage();
        assertEquals("cust-grandma", voice.get("receiveId"));
        assertEquals("f-2", voice.get("recFamilyId"));
        assertEquals("3", voice.get("msgLength"));
        assertEquals(7, TestBackend.get().morningCalls().voiceFile(voice.get("messageFile")).length);

        screen.findViewById(R.id.tv_switch).performClick();
        ((EditText) screen.findViewById(R.id.edt_text)).setText("记得吃药");
        // The idle between the switch click and the send click lets ButterKnife accept another
        // click.
        idle();
        screen.findViewById(R.id.btn_send).performClick();
        waitFor(() -> "记得吃药".equals(lastMessage().get("content")));
        assertEquals("cust-caller", lastMessage().get("senderId"));
    }

    /** Job 48: the voice-message test screen records, stops, uploads and reports the recording to the member it was given. */
    @Test
    public void testScreenRecordsAndSendsAVoiceMessage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("LeaveMessage", "{\"familyId\":\"f-3\",\"custGlobalId\":\"cust-grandpa\",\"name\":\"爷爷\"}");
        Activity screen = Robolectric.buildActivity(TestActivity.class, intent).setup().get();

        // Each click goes through click(), which idles afterwards so the next click is not
        // swallowed by the one-click-per-turn guard.
        click(screen, R.id.btn_lz);
        // Two seconds pass between start and stop; this screen reports the length as 2000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(screen, R.id.btn_tzlz);
        // The header is written to the path that MediaManager reports as the current recording, so
        // that file is the one uploaded and stored with 6 bytes.
        Files.write(new File(MediaManager.getInstance().getCurrentRecordFilePath()).toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        click(screen, R.id.btn_sc);

        waitFor(() -> "录音文件上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> voice = lastMessage();
        assertEquals("cust-grandpa", voice.get("receiveId"));
        assertEquals("2000", voice.get("msgLength"));
        assertEquals(6, TestBackend.get().morningCalls().voiceFile(voice.get("messageFile")).length);
    }

    /**
     * Clicks and then idles so that posted work runs and ButterKnife's guard reopens before the
     * next click.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Job 49: the page shows a stick's walking track: today's points as a line, ends marked, the last point's address; a day without points shows no data. */
    @Test
    public void walkingTrackShowsTheDaysTrail() {
        // The points are stored under today's date in this format, and the track screen opens on
        // today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        mCalls.addTrailPoint("stick-1", today, 30.0, 120.0);
        mCalls.addTrailPoint("stick-1", today, 30.01, 120.01);
        mCalls.addTrailPoint("stick-1", today, 30.02, 120.02);
        // GeoCoder is set to answer the last point's coordinates with this address, which
        // tv_location must show.
        GeoCoder.runGivesAddress(new LatLng(30.02, 120.02), "文三路");
        assertTrue(mWebView.handlePageCall("goHistoricalTrajectory", "{\"id\":\"stick-1\"}", reply -> { }));
        idle();
        Activity screen = Robolectric.buildActivity(WalkingTrackActivity.class, shadowOf(mPage).getNextStartedActivity()).setup().get();
        BaiduMap map = ((MapView) screen.findViewById(R.id.mapView)).getMap();
        TextView location = (TextView) screen.findViewById(R.id.tv_location);

        waitFor(() -> "文三路".equals(location.getText().toString()));
        assertEquals(3, ((Polyline) map.getOverlays().get(0)).getPoints().size());
        // Three overlays are the line plus the two end markers; the map is centred on the last
        // point at zoom 14.
        assertEquals(3, map.getOverlays().size());
        assertEquals(30.02, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(14f, map.getMapStatus().zoom, 0f);

        screen.findViewById(R.id.btn_Less).performClick();
        // After btn_Less the no-data layout must become visible, since only today has points.
        waitFor(() -> screen.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
    }

    /** Job 50: the aromatherapy machine's light switches between one colour and colour cycling; its mist mode is picked from a sheet. */
    @Test
    public void aromatherapyMachineSwitchesModes() {
        Activity screen = Robolectric.buildActivity(AromatherapyMachineActivity.class).setup().get();
        View colour = screen.findViewById(R.id.ll_seletorColor);

        screen.findViewById(R.id.tv_singeColor).performClick();
        assertEquals(View.VISIBLE, colour.getVisibility());
        // The chosen option is drawn in the text_danse colour; each option is checked after its
        // own click.
        assertEquals(screen.getResources().getColor(R.color.text_danse), ((TextView) screen.findViewById(R.id.tv_singeColor)).getCurrentTextColor());
        idle();
        screen.findViewById(R.id.tv_lunboColor).performClick();
        assertEquals(View.GONE, colour.getVisibility());
        assertEquals(screen.getResources().getColor(R.color.text_danse), ((TextView) screen.findViewById(R.id.tv_lunboColor)).getCurrentTextColor());

        idle();
        screen.findViewById(R.id.rl_seletorMode).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup items = (ViewGroup) sheet.findViewById(android.R.id.content);
        ((ViewGroup) items.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("睡眠", ((TextView) screen.findViewById(R.id.tv_wuhuaSelect)).getText().toString());
        assertFalse(sheet.isShowing());
    }

    /** J32/J33: the phone logs in to IM as its encrypted mobile; the property office's call in opens the call screen, is answered and hung up. */
    @Test
    public void imLoginAndPropertyOfficeCallIn() {
        Application app = RuntimeEnvironment.getApplication();
        // KeyedApp wraps the real application so that the IM app id and token resolve to non-empty
        // values; the finally block puts the real application back.
        ApplicationUtils.init(new KeyedApp(app), false);
        try {
            new InstantMessagingAccountService().loginIM();
            idle();
            // The IM user id must be the setUp user's mobile, encrypted with AESUtils and the key
            // given here.
            assertEquals(AESUtils.encrypt("13800000021", "AES_KEY_PLACEHOLDER"), ECDevice.getUserId());

            // The SDK reports an incoming video call; the app reacts by starting NotifyService,
            // which in turn starts the call screen.
            String callId = ECDevice.runGivesIncomingCall("物业管理处", ECVoIPCallManager.CallType.VIDEO);
            idle();
            Intent service = shadowOf(app).getNextStartedService();
            // startCommand is given flags 0 and start id 1; the service then starts the call
            // screen, whose intent carries the call id.
            Robolectric.buildService(YuntxNotifyReceiver.NotifyService.class, service).create().startCommand(0, 1);
            Intent screen = shadowOf(app).getNextStartedActivity();
            assertEquals(callId, screen.getStringExtra(ECDevice.CALLID));
            ActivityController<CallManagementOfficeActivity> call = Robolectric.buildActivity(CallManagementOfficeActivity.class, screen).setup();
            assertTrue(((TextView) call.get().findViewById(com.midelia.videochat.R.id.tv_video_caller)).getText().toString().startsWith("物业管理处"));

            call.get().findViewById(com.midelia.videochat.R.id.iv_video_accept).performClick();
            idle();
            // Accepting connects the call and shows the remote video view; rejecting then finishes
            // the screen.
            assertTrue(call.get().isConnect());
            assertEquals(View.VISIBLE, call.get().findViewById(com.midelia.videochat.R.id.view_ec_open_gl_remote).getVisibility());
            call.get().findViewById(com.midelia.videochat.R.id.iv_video_reject).performClick();
            idle();
            assertTrue(call.get().isFinishing());
        } finally {
            // IM is shut down and the real application re-initialised, so later tests see neither
            // the logged-in IM nor KeyedApp.
            ECDevice.unInitial();
            ApplicationUtils.init(app, false);
        }
    }

    /** The app with the IM app key and token a build gives (the sources leave them empty). */
    private static class KeyedApp extends Application {
        KeyedApp(Application app) {
            // attachBaseContext makes this Application hand every context call to the real
            // application.
            attachBaseContext(app);
        }

        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            // The new Resources shares the base assets, metrics and configuration; only the two IM
            // string ids are answered here, and every other id goes to the base resources.
            return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String getString(int id) {
                    if (id == com.midelia.videochat.R.string.im_appid || id == com.midelia.videochat.R.string.im_app_token) {
                        return "test-" + id;
                    }
                    return base.getString(id);
                }
            };
        }
    }

    private Map<String, String> lastMessage() {
        List<Map<String, String>> messages = mCalls.messages();
        // Returns the newest message; on an empty list this throws, so callers poll until a
        // message exists.
        return messages.get(messages.size() - 1);
    }

    private ActivityController<VideoIntercomByJkActivity> placeCall(String mobile) {
        // The member's senderId cust-callee matches the stored health reading, and
        // recipientsFamilyId f-2 is the family that chat messages go to.
        String member = "{\"mobile\":\"" + mobile + "\",\"name\":\"奶奶\",\"sendFamilyId\":\"f-1\","
                + "\"recipientsFamilyId\":\"f-2\",\"senderId\":\"cust-callee\"}";
        assertTrue(mWebView.handlePageCall("startRemoteVideo", member, reply -> { }));
        idle();
        Intent started = shadowOf(mPage).getNextStartedActivity();
        assertEquals(VideoIntercomByJkActivity.class.getName(), started.getComponent().getClassName());
        // Returned as a controller so that tests can pause, stop, destroy or recreate the screen
        // themselves.
        return Robolectric.buildActivity(VideoIntercomByJkActivity.class, started).setup();
    }

    private String waitForCall(String mobile) {
        // A one-element array lets the lambda store its result; if several records had this mobile
        // the last one seen would win, so each test uses its own mobile.
        String[] found = new String[1];
        waitFor(() -> {
            for (Map.Entry<String, Map<String, String>> e : mCalls.calls().entrySet()) {
                if (mobile.equals(e.getValue().get("recipientsMobile"))) {
                    found[0] = e.getKey();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The push the callee's answer gives the caller: status 3 connecting (with the callee's camera and stream address), 2 ended, 4 no answer. */
    private static String answer(String record, String status) {
        return "{\"status\":\"" + status + "\",\"videoRecordId\":\"" + record + "\",\"name\":\"奶奶\","
                + "\"brandCode\":\"JK-CAMERA\",\"sn\":\"JK-1\",\"liveAddr\":\"rtmp://127.0.0.1/live/" + record + "\"}";
    }

    private void push(String content) {
        GetuiDealDataModel model = new GetuiDealDataModel();
        // An empty AppSettingInfo is set before dealMsg handles the message.
        model.setAppSetting(new AppSettingInfo());
        // The action REMOTE_VIDEO is filled into the bean through Gson from JSON, and the content
        // is set afterwards.
        String msg = new Gson().toJson(new Gson().fromJson("{\"action\":\"REMOTE_VIDEO\"}", Map.class));
        GetuiMsgBean bean = new Gson().fromJson(msg, GetuiMsgBean.class);
        bean.setContent(content);
        model.dealMsg(RuntimeEnvironment.getApplication(), bean);
        // Idling runs the screen updates that handling the push posted, so callers can assert
        // right away.
        idle();
    }

    private static AlivcLivePusher pusher(Object screen) throws Exception {
        // getDeclaredField looks only at the screen's own class, so each screen passed here must
        // declare mAlivcVideoPushUpdate itself, and its value must be an AlivcVideoPushUpdateImpl
        // for the second field read to work.
        Field push = screen.getClass().getDeclaredField("mAlivcVideoPushUpdate");
        push.setAccessible(true);
        Field pusher = AlivcVideoPushUpdateImpl.class.getDeclaredField("mAlivcLivePusher");
        pusher.setAccessible(true);
        return (AlivcLivePusher) pusher.get(push.get(screen));
    }

    /** The phone's camera preview surface comes up, as the window system makes it. */
    private static void cameraReady(SurfaceView surface) {
        // The cast to FakeSurfaceHolder gives access to the callbacks the screen registered; each
        // of them is told the surface was created.
        ShadowSurfaceView.FakeSurfaceHolder holder = (ShadowSurfaceView.FakeSurfaceHolder) surface.getHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** ApplicationUtils tracks the first test's Application only, so its current activity is an earlier test's. */
    private static void forgetCurrentActivity() {
        try {
            Field current = ApplicationUtils.class.getDeclaredField("mCurrentActivity");
            current.setAccessible(true);
            current.set(ApplicationUtils.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** ButterKnife takes one click per main-loop turn; a test that ended between a click and the turn's end left it shut. */
    private static void openClickGuard() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so it is set with a null instance.
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs every main-looper task that is already due, without moving the looper's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
