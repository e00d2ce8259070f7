package com.midelia.zhwy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.elevatorwarning.service.ElevatorWarningService;
import com.midelia.zhwy.event.AppEvent;
import com.midelia.zhwy.modules.speech.SpeechService;
import com.midelia.zhwy.service.ApiService;
import com.midelia.zhwy.util.PreferencesProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application as the manifest names it: the launcher's flag cleared at process start, and
 * initSdk setting up stores, services and module apps before it posts the sticky AppEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void initSdkSetsUpTheAppOnceAndPostsTheStickyAppEvent() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertFalse(SharedPreferencesUtils.getBoolean("key_launcher_next", true));

        App.initSdk();
        ServiceFactory factory = ServiceFactory.getInstance();
        Object api = factory.getApiService();
        App.initSdk();

        assertNotNull(EventBus.getDefault().getStickyEvent(AppEvent.class));
        assertSame(api, factory.getApiService());
        assertTrue(api instanceof ApiService);
        assertFalse(factory.getAppConfigService().isGswlFlavor());
        assertFalse(factory.getAppConfigService().isSuiyueFlavor());
        assertTrue(factory.getSpeechService() instanceof SpeechService);
        // A module app this build holds ran its hooks; the absent ones (MQTT, player, ...) were skipped.
        assertTrue(factory.getElevatorWarningService() instanceof ElevatorWarningService);
        // PreferencesLoader is ready for the stores.
        assertNotNull(PreferencesProvider.getUserInfo());
        assertSame(app, App.getInstance());
    }
}
