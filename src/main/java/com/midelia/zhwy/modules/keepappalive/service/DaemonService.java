/*
 * Started service that does no work of its own; START_STICKY asks the system to recreate it after
 * its process is killed, and binding is refused by returning null.
 */
package com.midelia.zhwy.modules.keepappalive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 守护服务：被系统回收后由系统重新拉起
 */
public class DaemonService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
