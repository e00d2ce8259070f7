/*
 * A bound service whose binder hands callers the service object itself, letting clients in the
 * same process call refreshPluginInfo directly.
 */
package com.mimemex.viomidevice.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.mimemex.viomidevice.manager.ModelPluginManager;
import com.mimemex.viomidevice.model.bean.ModelToPackage;

import java.util.ArrayList;

public class DeviceService extends Service {
    private static final String TAG = "DeviceService";

    private MyBinder mBinder = new MyBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * getService returns a plain object reference, so this binder works only for callers in the
     * same process.
     */
    public class MyBinder extends Binder {
        public DeviceService getService() {
            return DeviceService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {

    }

    // 刷新本地插件包信息
    public void refreshPluginInfo() {
        // Reads the model-to-package mapping, turns it into package names, then asks the manager
        // for each package's plugin info, passing this service as the Context.
        ModelToPackage modelPackage = ModelPluginManager.getInstance().getModelPluginPackage();

        ArrayList<String> list = ModelPluginManager.getInstance().getPackageList(modelPackage);

        for (int i = 0; i < list.size(); i++) {
            ModelPluginManager.getInstance().getModelPluginInfo(DeviceService.this, list.get(i));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
