/*
 * Checks that opening the main screen starts LocationService with a 180-second interval for a
 * logged-in "home" customer, and that a per-mobile setting of "0" stops it from being started. It
 * also checks that the service uploads the SDK's position at start and again after each interval,
 * and none after the service is destroyed. LocationClient.setRunLocation fixes what the location
 * SDK reports, and tearDown resets it so the next test does not inherit a position. uploaded polls
 * the backend's recorded positions for one mobile while idling the main looper.
 */
package com.midelia.zhwy.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.modules.homepage.MainTabActivity;
import com.midelia.zhwy.modules.login.AccountsRun;
import com.midelia.zhwy.util.PreferencesProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen starts the location upload for the logged-in user unless the setting is off. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @After
    public void tearDown() {
        LocationClient.setRunLocation(null);
    }

    /**
     * A GPS-type fix at the given coordinates, the form the service reads.
     */
    private static BDLocation at(double latitude, double longitude) {
        BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeGpsLocation);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    private static List<double[]> uploaded(String mobile, int count) throws InterruptedException {
        // Each recorded position is {longitude, latitude}, which is why [0] is compared with
        // 113.95 and [1] with 22.60.
        List<double[]> positions = TestBackend.get().payCalls().locationsOf(mobile);
        // Polls for up to ten seconds; the final assertEquals is exact, so extra uploads fail just
        // as missing ones do.
        for (long end = System.currentTimeMillis() + 10000; positions.size() < count && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            positions = TestBackend.get().payCalls().locationsOf(mobile);
        }
        assertEquals(count, positions.size());
        return positions;
    }

    /** A logged-in customer of the "home" module, as the login stores it. */
    private static void login(String mobile) {
        AccountsRun.accounts().addCustomer(mobile, "pw123456", "home");
        AccountsRun.storeLogin(mobile, "pw123456");
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        // Authorizes the "home" module and no other.
        user.getCustLoginVo().setAuthModules(new ArrayList<>(Arrays.asList("home")));
        PreferencesProvider.setUserInfo(user);
    }

    /** The upload service the main screen started, or null. */
    private static Intent startedUpload(Application app) {
        Robolectric.buildActivity(MainTabActivity.class).setup();
        // Drains every started service and returns the first LocationService among them.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (LocationService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void theLoggedInPhoneIsUploadedEveryThreeMinutes() throws Exception {
        Application app = AccountsRun.start();
        String mobile = AccountsRun.newMobile();
        login(mobile);
        Intent upload = startedUpload(app);
        // The default of 0 makes a missing interval fail.
        assertEquals(180, upload.getIntExtra("TimeInterval", 0));

        LocationClient.setRunLocation(at(22.54, 113.95));
        // The first upload happens on startCommand, before any interval has passed.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, upload).create().startCommand(0, 1);
        assertEquals(113.95, uploaded(mobile, 1).get(0)[0], 1e-9);
        LocationClient.setRunLocation(at(22.60, 114.05));
        // Advancing the main looper's clock by one interval triggers the second upload, now with
        // the new position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
        assertEquals(22.60, uploaded(mobile, 2).get(1)[1], 1e-9);
        service.destroy();
        // After destroy, a further interval must add nothing, so uploaded asserts the count stays
        // at 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
        uploaded(mobile, 2);

        String off = AccountsRun.newMobile();
        login(off);
        // The setting's key is the mobile followed by "key_location"; a value of "0" turns the
        // upload off.
        SharedPreferencesUtils.save(off + "key_location", "0");
        assertNull("location upload set off", startedUpload(app));
    }
}
