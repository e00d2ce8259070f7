/*
 * Covers EzOpenCameraActivity: live view with PTZ commands, snapshot and recording saved for the
 * album, and the offline warning. Each test seeds the test camera backend with the camera record
 * and its access token, and declares the matching device in the EZ SDK. The activity is opened
 * with an empty serial, so it has to take the serial from the backend record. The waitFor and
 * click helpers are public static because the other camera tests import them.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.midelia.stubs.backend.Cameras;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.R;
import com.videogo.openapi.EZOpenSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.function.BooleanSupplier;

/**
 * The EZVIZ camera screens: live view with PTZ and snapshot, and the failures the screen tells.
 */
@RunWith(RobolectricTestRunner.class)
public class EzCameraTest {
    /**
     * The signed-in customer's camera records, seeded by each test before the activity opens.
     */
    private Cameras mCameras;

    @Before
    public void setUp() {
        TestBackend.signIn("cust-ez");
        mCameras = TestBackend.get().cameras();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Snapshot and record folders are created under this directory, which must exist and be
        // mounted.
        Environment.getExternalStorageDirectory().mkdirs();
    }

    /**
     * Polls by running the main looper's pending work every 10 ms, for up to 30 seconds. An
     * interrupt ends the wait early, and the final assert still fails if the condition is false.
     */
    public static void waitFor(BooleanSupplier done) {
        // generous: a first run in a loaded sandbox can take long to reach background threads
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A ButterKnife click; its listener takes the next click only after the main looper ran. */
    public static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Running the looper straight after the click also lets posted work from the handler take
        // effect before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the live view's intent from its serial, nickname, global id and family.
     */
    static Intent open(String sn, String nick, String globalId, String familyId) {
        return new Intent(RuntimeEnvironment.getApplication(), EzOpenCameraActivity.class)
                .putExtra(EzOpenCameraActivity.DEV_UID, sn)
                .putExtra(EzOpenCameraActivity.DEV_NICK_NAME, nick)
                .putExtra(EzOpenCameraActivity.DEV_GlobalId, globalId)
                .putExtra("familyId", familyId);
    }

    @Test
    public void liveViewPlaysTheEncryptedCameraTurnsItAndSavesASnapshotAndARecordingForTheAlbum() {
        mCameras.addCamera("ez-live", "fam-ez", "客厅", "C100000001", "YINGSHI_CAMERA", "客厅摄像头");
        // Gives the backend record an access token and a verify code. The verify code matches the
        // device's below, so the encrypted stream can be opened.
        mCameras.setYingShi("ez-live", "at-live", "ABCDEF");
        EZOpenSDK.DeclaredDevice device = EZOpenSDK.declareDevice("C100000001", 1);
        device.verifyCode = "ABCDEF";
        device.supportPtz = true;
        // A small bitmap for the device to hand back as its picture, which the snapshot saves.
        device.frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        // the page gives no serial: the backend's sn is used
        EzOpenCameraActivity activity = Robolectric.buildActivity(EzOpenCameraActivity.class,
                open("", "客厅摄像头", "ez-live", "fam-ez")).setup().get();
        View pad = activity.findViewById(R.id.main_dcv);
        // The direction pad is shown only once playback has started, with the backend's token
        // already applied to the SDK.
        waitFor(() -> pad.getVisibility() == View.VISIBLE);
        assertEquals("at-live", EZOpenSDK.getInstance().getAccessToken());

        // each command goes on its own thread
        activity.leftSlideDown();
        waitFor(() -> device.getPtzCommands().size() == 1);
        activity.leftSlideUp();
        waitFor(() -> device.getPtzCommands().size() == 2);
        assertEquals(Arrays.asList("EZPTZCommandLeft EZPTZActionSTART 1", "EZPTZCommandLeft EZPTZActionSTOP 1"),
                device.getPtzCommands());

        click(activity, R.id.btn_puture);
        click(activity, R.id.ll_save);
        // Snapshots go in one folder for each date and camera nickname, the same layout the album
        // test reads.
        File dir = new File(Environment.getExternalStorageDirectory(), "SelrorelCamaras/Snapshot/"
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/客厅摄像头");
        // The snapshot is written in the background. Its file name starts with the serial and an
        // underscore.
        waitFor(() -> dir.list() != null && dir.list().length == 1);
        assertTrue(dir.list()[0].startsWith("C100000001_"));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        // Opens the record panel, starts and stops a recording, then saves it.
        click(activity, R.id.btn_record);
        click(activity, R.id.rl_record_star);
        click(activity, R.id.rl_record_stop);
        click(activity, R.id.ll_save);
        File records = new File(Environment.getExternalStorageDirectory(), "SelrorelCamaras/Record/"
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/客厅摄像头");
        // Unlike the snapshot, the recording is checked straight after the clicks, with no
        // polling.
        assertEquals(1, records.list().length);
        assertTrue(records.list()[0].startsWith("C100000001_") && records.list()[0].endsWith(".mp4"));
    }

    @Test
    public void anOfflineCameraIsToldNotPlayed() {
        mCameras.addCamera("ez-off", "fam-ez", "卧室", "C100000002", "YINGSHI_CAMERA", "卧室摄像头");
        mCameras.setYingShi("ez-off", "at-off", "QWERTY");
        // With the device offline, the screen must show the warning toast and not play.
        EZOpenSDK.declareDevice("C100000002", 1).online = false;
        Robolectric.buildActivity(EzOpenCameraActivity.class, open("", "卧室摄像头", "ez-off", "fam-ez")).setup();
        waitFor(() -> "设备不在线".equals(ShadowToast.getTextOfLatestToast()));
    }
}
