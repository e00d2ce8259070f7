/*
 * Started service that asks the shared Baidu location helper for repeated fixes and uploads each
 * fix through MainTabProvider.saveLocation. Each upload carries the logged-in user's mobile plus
 * longitude and latitude. The interval comes from the start intent, and onDestroy stops the shared
 * location client, which ends the cycle.
 */
package com.midelia.zhwy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.data.impl.MainTabProvider;
import com.midelia.zhwy.data.ro.SaveLocationRo;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.bdlocation.BdLocationHelper;

/**
 * Uploads the phone's location every "TimeInterval" seconds (BasicCommonApi.saveLocationFromUcBase)
 * for the logged-in user, until the service is stopped.
 */
public class LocationService extends Service {
    private static final String TAG = "LocationService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts a sticky service, and a missing extra both
        // fall back to 180 seconds; for example, 60 gives a 60000 ms scan period.
        int seconds = intent == null ? 180 : intent.getIntExtra("TimeInterval", 180);
        BdLocationHelper helper = BdLocationHelper.getInstance(getApplicationContext());
        helper.setRecycleScan(seconds * 1000);
        helper.getLocation(new BdLocationHelper.OnLocationCallback() {
            @Override
            public void onReceiveLocation(LocationClient locationClient, BDLocation location) {
                saveLocation(location);
            }

            @Override
            public void onFailLocation(LocationClient locationClient) {
                LogUtils.e(TAG, "no location");
            }
        });
        return START_STICKY;
    }

    private void saveLocation(BDLocation location) {
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        // With no logged-in customer there is no mobile to report, so the fix is dropped.
        if (user.getCustLoginVo() == null) {
            return;
        }
        SaveLocationRo ro = new SaveLocationRo(user.getCustLoginVo().getMobile(),
                String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
        // The result and any error are only logged; a failed upload is not retried.
        new MainTabProvider().saveLocation(ro)
                .subscribe(value -> LogUtils.d(TAG, "saveLocation " + value.isSuccess()),
                        e -> LogUtils.e(TAG, "saveLocation " + e));
    }

    @Override
    public void onDestroy() {
        BdLocationHelper.getInstance(getApplicationContext()).getLocationClient().stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
