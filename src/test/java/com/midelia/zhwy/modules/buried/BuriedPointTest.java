/*
 * Follows BuriedPointHelper's start and end reports into the test backend's behavior records. The
 * test stores a logged-in customer, puts a plain activity in front through setCurrentActivity and
 * calls uploadDevices with true. The helper adds a GLSurfaceView to that screen, whose renderer
 * the test fires by hand with a fake GL10 so a GPU name can be read. The record id kept in
 * BuriedPointCacheSettings looks up the backend record, and a second call with false must fill its
 * end time and empty the kept id.
 */
package com.midelia.zhwy.modules.buried;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.ViewGroup;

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
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

/**
 * The main screen's start report makes a telemetry record with the start time and the GPU read off a GL surface; its end report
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
        // The stored customer's global id is what the record's custGlobalId must show.
        PreferencesProvider.setUserInfo(user);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen must be current before the start report, since the GL view is looked for in
        // it.
        setCurrentActivity(screen);

        BuriedPointHelper.getInstance().uploadDevices("mingshi", true);
        // Waits for the view to be added, so the renderer exists before the surface is created.
        waitFor(() -> glView(screen) != null);
        createSurface(glView(screen), "TestGPU");
        // The kept id stays empty until the start record has been stored, so this marks the start
        // report as done.
        waitFor(() -> !BuriedPointCacheSettings.getUpdateId().isEmpty());
        String id = BuriedPointCacheSettings.getUpdateId();
        // The backend keys behavior records by the same id the app keeps.
        Map<String, String> record = backend.behaviors().get(id);
        assertEquals("cust-telemetry", record.get("custGlobalId"));
        assertEquals("mingshi", record.get("appCode"));
        // Only checks non-empty, since the start time comes from the real clock.
        assertTrue(!record.get("startOnlineTime").isEmpty());
        assertEquals("TestGPU", record.get("gpu"));

        BuriedPointHelper.getInstance().uploadDevices("mingshi", false);
        // The end report empties the kept id, so waiting for empty means the end call has
        // finished.
        waitFor(() -> BuriedPointCacheSettings.getUpdateId().isEmpty());
        assertTrue(!backend.behaviors().get(id).get("endOnlineTime").isEmpty());
    }

    private static GLSurfaceView glView(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Only direct children of the content view are searched.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof GLSurfaceView) {
                return (GLSurfaceView) content.getChildAt(i);
            }
        }
        // Null means the view is not there yet, which keeps waitFor polling.
        return null;
    }

    /** Robolectric makes no GL surface: the test plays the GL thread's surface creation with a GPU named renderer. */
    private static void createSurface(GLSurfaceView view, String renderer) throws ReflectiveOperationException {
        // The renderer is a private field of GLSurfaceView, so it is read reflectively.
        Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
        field.setAccessible(true);
        // Any call whose first argument equals GL_RENDERER gets the given name, e.g.
        // glGetString(GL10.GL_RENDERER) returns "TestGPU"; every other call gets null.
        GL10 gl = (GL10) Proxy.newProxyInstance(BuriedPointTest.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> args[0].equals(GL10.GL_RENDERER) ? renderer : null);
        ((GLSurfaceView.Renderer) field.get(view)).onSurfaceCreated(gl, null);
    }

    /** ApplicationUtils follows the activities of the first test's Application only. */
    private static void setCurrentActivity(Activity activity) throws ReflectiveOperationException {
        Field current = ApplicationUtils.class.getDeclaredField("mCurrentActivity");
        current.setAccessible(true);
        // The field holds a WeakReference, so the activity is wrapped in one before it is set.
        current.set(ApplicationUtils.getInstance(), new WeakReference<>(activity));
    }
}
