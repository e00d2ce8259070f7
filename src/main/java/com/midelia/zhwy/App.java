package com.midelia.zhwy;

import com.midelia.base.AbstractBaseApp;
import com.midelia.base.AppConfigs;
import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.event.AppEvent;
import com.midelia.zhwy.modules.speech.SpeechOffLineStorage;
import com.midelia.zhwy.modules.speech.SpeechService;
import com.midelia.zhwy.service.ApiService;
import com.midelia.zhwy.service.AppConfigService;
import com.midelia.zhwy.service.OpenDoorActionHandler;
import com.selrorel.lib.core.PreferencesLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. At process start the launcher's "go on" flag is cleared; once the launcher
 * holds its permissions, {@link #initSdk()} sets the app up and posts the sticky {@link AppEvent}
 * that lets it go on.
 */
public class App extends AbstractBaseApp {
    private static final String TAG = "App";
    private static final String KEY_LAUNCHER_NEXT = "key_launcher_next";

    private static App sInstance;
    private static boolean sSdkReady;

    private final List<AbstractBaseApp> mModuleApps = new ArrayList<>();

    @Override
    public void onCreate() {
        sInstance = this;
        sSdkReady = false;
        super.onCreate();
        // Every launch, not only the first, waits for its own AppEvent.
        SharedPreferencesUtils.save(KEY_LAUNCHER_NEXT, false);
    }

    public static App getInstance() {
        return sInstance;
    }

    /**
     * Sets up the stores, the services and the module apps once per process, then posts the
     * sticky AppEvent (again on each call, for the launcher that waits for it).
     */
    public static synchronized void initSdk() {
        if (!sSdkReady) {
            sSdkReady = true;
            App app = sInstance;
            PreferencesLoader.init(app);
            ServiceFactory factory = ServiceFactory.getInstance();
            factory.setApiService(new ApiService());
            factory.setAppConfigService(new AppConfigService());
            factory.setSpeechService(new SpeechService());
            // the bus subscribers that live as long as the process: the intercoms' door opening
            // and the voice assistant's offline vocabulary
            OpenDoorActionHandler.register();
            SpeechOffLineStorage.register();
            app.loadModuleApps();
            for (AbstractBaseApp moduleApp : app.mModuleApps) {
                moduleApp.initModuleApp(app);
            }
            for (AbstractBaseApp moduleApp : app.mModuleApps) {
                moduleApp.initModuleData(app);
            }
        }
        // The launcher goes on once per AppEvent it takes: a launch in a process that already ran
        // one (the main screen left with back) asks again and goes on too.
        SharedPreferencesUtils.save(KEY_LAUNCHER_NEXT, false);
        EventBus.getDefault().postSticky(new AppEvent());
    }

    /** The module apps of AppConfigs.MODULE_APPS that this build holds; absent ones are skipped. */
    private void loadModuleApps() {
        for (String name : AppConfigs.MODULE_APPS) {
            try {
                mModuleApps.add((AbstractBaseApp) Class.forName(name).newInstance());
            } catch (ClassNotFoundException e) {
                LogUtils.i(TAG, "module not in this build: " + name);
            } catch (InstantiationException | IllegalAccessException e) {
                LogUtils.e(TAG, "module app " + name + ": " + e);
            }
        }
    }

    @Override
    public void initModuleApp(AbstractBaseApp app) {
        // The module apps need the stores and services of initSdk(), so they start there.
    }

    @Override
    public void initModuleData(AbstractBaseApp app) {
    }
}
