/*
 * Started service that keeps a screen-off receiver registered from onCreate to onDestroy. On each
 * screen-off broadcast it launches LockScreenActivity if the per-mobile preference reads "1".
 * START_STICKY asks the system to recreate the service after it is killed, and that re-registers
 * the receiver.
 */
package com.midelia.zhwy.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.zhwy.service.ui.LockScreenActivity;
import com.midelia.zhwy.util.PreferencesProvider;

/**
 * 锁屏服务: while it runs, each time the screen goes off it puts the one-key door screen
 * (LockScreenActivity) over the lock screen, when the logged-in user has turned
 * "<mobile>key_is_lock_sreen_open" on in the message settings.
 */
public class LockScreenService extends Service {
    private final BroadcastReceiver mScreenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isLockScreenOn()) {
                Intent lock = new Intent(context, LockScreenActivity.class);
                // A new-task flag is required because the activity is started from a service
                // context, not from an activity.
                lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(lock);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // ACTION_SCREEN_OFF is delivered only to receivers registered in code, so the receiver
        // lives and dies with the service.
        registerReceiver(mScreenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mScreenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static boolean isLockScreenOn() {
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        // The key is the mobile number followed by a fixed suffix; a missing key reads as "0",
        // which means off.
        return user.getCustLoginVo() != null
                && "1".equals(SharedPreferencesUtils.getString(user.getCustLoginVo().getMobile() + "key_is_lock_sreen_open", "0"));
    }
}
