package com.midelia.zhwy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the push SDK keeps its connection in (PushManager.initialize). The SDK does the
 * work; messages reach GeTuiMsgReceiveService.
 */
public class GetuiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
