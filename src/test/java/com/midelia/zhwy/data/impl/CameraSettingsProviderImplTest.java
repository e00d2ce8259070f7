/*
 * Exercises CameraSettingsProviderImpl's rename and remove calls against the Cameras store of the
 * test backend. The test seeds one camera, sends each request and reads the outcome back from the
 * store. answer subscribes to each returned Observable and pumps the main looper until a value or
 * error arrives. Application utilities, preferences and the API service are set up before the
 * provider is made.
 */
package com.midelia.zhwy.data.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.stubs.backend.Cameras;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.data.ro.RemoveUserDeviceRo;
import com.midelia.zhwy.data.ro.UpdateDeviceNameRo;
import com.midelia.zhwy.service.ApiService;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

/**
 * Renaming and removing a family camera through TvboxApi against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsProviderImplTest {

    @Test
    public void renameAndRemoveACamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        ServiceFactory.getInstance().setApiService(new ApiService());
        Cameras cameras = TestBackend.get().cameras();
        // One camera with id dev-ez-1 in family fam-1; every request below names this id.
        cameras.addCamera("dev-ez-1", "fam-1", "客厅", "C12345678", "YINGSHI_CAMERA", "客厅摄像头");
        CameraSettingsProviderImpl provider = new CameraSettingsProviderImpl();

        UpdateDeviceNameRo rename = new UpdateDeviceNameRo();
        rename.setGlobalId("dev-ez-1");
        rename.setDeviceName("门口摄像头");
        assertTrue(answer(provider.updateDeviceName(rename)).isSuccess());
        // Success alone is not enough: the backend's stored name must have changed.
        assertEquals("门口摄像头", cameras.byId("dev-ez-1").deviceName);

        RemoveUserDeviceRo remove = new RemoveUserDeviceRo();
        remove.setDeviceGlobalId("dev-ez-1");
        // A family the camera is not in is refused, and the camera stays for the next removal.
        remove.setFamilyId("another-family");
        assertFalse(answer(provider.removeUserDevice(remove)).isSuccess());
        remove.setFamilyId("fam-1");
        assertTrue(answer(provider.removeUserDevice(remove)).isSuccess());
        assertNull(cameras.byId("dev-ez-1"));
        // Once the camera is gone, renaming it is refused too.
        assertFalse(answer(provider.updateDeviceName(rename)).isSuccess());
    }

    /** The answer arrives on the main thread, so the main looper is run until it is there. */
    private static ReturnValue answer(Observable<ReturnValue> call) throws Exception {
        AtomicReference<ReturnValue> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        call.subscribe(result::set, error::set);
        // 10 s deadline; the loop ends at the first of a value, an error or the deadline.
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep leaves time for the network thread between looper runs.
            Thread.sleep(10);
        }
        // An error from the call is rethrown so the test fails with its cause.
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        // Reached with nothing set only when the deadline passed.
        assertNotNull("no answer from the backend", result.get());
        return result.get();
    }
}
