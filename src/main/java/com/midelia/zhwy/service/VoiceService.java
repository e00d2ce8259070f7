/*
 * Started service that plays the default ringtone once for each start request and then stops
 * itself.
 */
package com.midelia.zhwy.service;

import android.app.Service;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.IBinder;

/**
 * Voice prompt of a push pop-up: plays the default ringtone once, then stops.
 */
public class VoiceService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Ringtone ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone != null) {
            ringtone.play();
        }
        // Passing startId means a newer start request keeps the service alive; START_NOT_STICKY
        // keeps it from being recreated after a kill.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
