/*
 * Drives YzyMainActivity with a camera uid and password, then plays the link's side from the CDK
 * test class. Starting the activity starts P2PCallbackService, which the test creates by hand. The
 * service posts a login, and the test feeds back a login success, then a subscribe success,
 * checking what the link posts and shows at each step. Frames fed into the activity's media result
 * are snapshotted until a file is saved. A second subscribe must release the earlier sound player.
 * The settings screen's restart posts a restart message to the camera. The activity and service
 * are torn down at the end.
 */
package com.midelia.zhwy.modules.videomonitor.yzy;

import static com.midelia.zhwy.modules.videomonitor.ez.EzCameraTest.click;
import static com.midelia.zhwy.modules.videomonitor.ez.EzCameraTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.youzaiyunsdk.twoway.service.P2PCallbackService;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.Constant;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XLinkHelper;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import Studio.Core.XLinkService.CDK;

/**
 * A YZY camera opened with its password: the link logs in, subscribes to it, and its frames play.
 */
@RunWith(RobolectricTestRunner.class)
public class YzyCameraTest {

    @Test
    public void cameraLogsInSubscribesPlaysItsFramesAndRestartsFromItsSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // Needed before PreferencesProvider can store the logged-in user below.
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        CustLoginVo login = new CustLoginVo();
        login.setGlobalId("cust-yzy");
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(login);
        PreferencesProvider.setUserInfo(user);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();

        Intent intent = new Intent(app, YzyMainActivity.class)
                .putExtra(YzyMainActivity.DEV_UID, "YZY-CAM-7")
                .putExtra(YzyMainActivity.DEV_NICK_NAME, "院子")
                .putExtra(YzyMainActivity.DEV_GlobalId, "yzy-g7")
                .putExtra("familyId", "fam-yzy")
                .putExtra(YzyMainActivity.CMD, "888888");
        ActivityController<YzyMainActivity> controller = Robolectric.buildActivity(YzyMainActivity.class, intent).setup();
        YzyMainActivity activity = controller.get();
        // The activity starts the callback service, which Robolectric only records, so the test
        // builds and starts the service from the same intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(P2PCallbackService.class.getName(), started.getComponent().getClassName());
        ServiceController<P2PCallbackService> service = Robolectric.buildService(P2PCallbackService.class, started)
                .create().startCommand(0, 1);
        // The service logs in on a background thread, so the test waits until a login has been
        // posted.
        waitFor(() -> CDK.getPosted().stream().anyMatch(p -> p.startsWith("login ")));

        // A login success from the link must make the app subscribe to this camera's uid.
        CDK.runGivesMessage(Constant.XCLOUDMSG_LOGINSUCCESS, 0, 0, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CDK.getPosted().contains("subscribe YZY-CAM-7"));

        // A subscribe success for this uid with status true shows the online toast and the control
        // pad.
        CDK.runGivesMessage(Constant.XCLOUDMSG_SUBSCRIBESUCCESS, 0, 0,
                "{\"product_uid\":\"YZY-CAM-7\",\"product_id\":261,\"product_status\":true}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("在线...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_dcv).getVisibility());

        // frames on the video session; a snapshot saves the picture shown
        File dir = new File(Environment.getExternalStorageDirectory(), "SelrorelCamaras/Snapshot/"
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/院子");
        // One frame of 1280 x 720 x 2 = 1,843,200 bytes, which is two bytes for each pixel.
        byte[] frame = new byte[1280 * 720 * 2];
        // Up to 50 tries: feed one frame with sequence i, let 300 ms of looper time pass, then
        // take and save a snapshot. The loop stops once the folder holds a file.
        for (int i = 0; i < 50 && (dir.list() == null || dir.list().length == 0); i++) {
            CDK.runGivesMedia(YzyMainActivity.mediaResult, Constant.HIDEOVIDEO, 0, i, frame);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            click(activity, R.id.btn_puture);
            click(activity, R.id.ll_save);
        }
        assertTrue(dir.list()[0].startsWith("YZY-CAM-7_"));

        // subscribed again, the video starts over and the earlier sound player stops
        Object player = ReflectionHelpers.getField(XLinkHelper.getIntance(), "player");
        CDK.runGivesMessage(Constant.XCLOUDMSG_SUBSCRIBESUCCESS, 0, 0,
                "{\"product_uid\":\"YZY-CAM-7\",\"product_id\":261,\"product_status\":true}");
        shadowOf(Looper.getMainLooper()).idle();
        // After the second subscribe, the earlier player's audio track has been cleared.
        assertNull(ReflectionHelpers.getField(player, "mAudioTrack"));

        // its settings restart it
        activity.findViewById(R.id.back_title_bar_action).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        YzySettingMainActivity setting = Robolectric.buildActivity(YzySettingMainActivity.class, settings).setup().get();
        click(setting, R.id.rl_restart_device);
        // Restarting posts a message to this camera that carries device_restart, and then closes
        // the settings screen.
        assertTrue(CDK.getPosted().stream().anyMatch(p -> p.startsWith("msg YZY-CAM-7 ") && p.contains("device_restart")));
        assertTrue(setting.isFinishing());

        // Tears the activity and service down, so neither keeps running after the test.
        controller.pause().stop().destroy();
        service.destroy();
    }
}
