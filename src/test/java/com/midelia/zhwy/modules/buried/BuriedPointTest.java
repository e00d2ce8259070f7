package com.midelia.zhwy.modules.buried;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.stubs.backend.LibCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.service.ApiService;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The main screen's start report makes a telemetry record with the start time; its end report
 * completes the same record and clears the kept id.
 */
@RunWith(RobolectricTestRunner.class)
public class BuriedPointTest {

    @Test
    public void startAndEndReportsFillOneRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        ServiceFactory.getInstance().setApiService(new ApiService());
        LibCalls backend = TestBackend.get().libCalls();
        CustLoginVo cust = new CustLoginVo();
        cust.setGlobalId("cust-telemetry");
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(cust);
        PreferencesProvider.setUserInfo(user);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        setCurrentActivity(screen);

        BuriedPointHelper.getInstance().uploadDevices("mingshi", true);
        waitFor(() -> !BuriedPointCacheSettings.getUpdateId().isEmpty());
        String id = BuriedPointCacheSettings.getUpdateId();
        Map<String, String> record = backend.behaviors().get(id);
        assertEquals("cust-telemetry", record.get("custGlobalId"));
        assertEquals("mingshi", record.get("appCode"));
        assertTrue(!record.get("startOnlineTime").isEmpty());

        BuriedPointHelper.getInstance().uploadDevices("mingshi", false);
        waitFor(() -> BuriedPointCacheSettings.getUpdateId().isEmpty());
        assertTrue(!backend.behaviors().get(id).get("endOnlineTime").isEmpty());
    }

    /** ApplicationUtils follows the activities of the first test's Application only. */
    private static void setCurrentActivity(Activity activity) throws ReflectiveOperationException {
        Field current = ApplicationUtils.class.getDeclaredField("mCurrentActivity");
        current.setAccessible(true);
        current.set(ApplicationUtils.getInstance(), new WeakReference<>(activity));
    }
}
