package com.midelia.speech.recognizer;

import android.content.Context;
import android.os.PowerManager;

/**
 * 唤醒词命中后点亮屏幕，让随后打开的界面（带 FLAG_SHOW_WHEN_LOCKED）显示在锁屏之上
 */
public class WakeUpAndUnlockUtils {

    private static final long SCREEN_ON_MILLIS = 10 * 1000;

    public static void wakeUpAndUnlock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null || pm.isInteractive()) {
            return;
        }
        PowerManager.WakeLock wakeLock = pm.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "speech:wakeup");
        wakeLock.acquire(SCREEN_ON_MILLIS);
    }
}
