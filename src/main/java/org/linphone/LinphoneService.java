/*
 * Android service that creates the SIP manager in onCreate and destroys it in onDestroy; isReady
 * is true only while both this service's instance and the manager exist.
 */
package org.linphone;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.midelia.lib.base.utils.LogUtils;

import org.linphone.core.LinphoneCoreException;

/**
 * Keeps the SIP core (LinphoneManager) alive; ready once the core is made.
 */
public class LinphoneService extends Service {
    private static LinphoneService instance;

    public static synchronized boolean isReady() {
        return instance != null && LinphoneManager.isInstanciated();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            LinphoneManager.createAndStart(this);
            synchronized (LinphoneService.class) {
                // Set only after the manager has been built, so a LinphoneCoreException leaves the
                // service not ready.
                instance = this;
            }
        } catch (LinphoneCoreException e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void onDestroy() {
        synchronized (LinphoneService.class) {
            // Cleared before the manager is torn down, so isReady turns false first.
            instance = null;
        }
        LinphoneManager.destroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
