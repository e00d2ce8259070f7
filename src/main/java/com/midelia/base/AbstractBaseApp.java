/*
 * Starts app-wide services when the app process is created, then hands control to the concrete
 * application for its modules. onCreate runs a fixed order: utility setup, the network client,
 * Stetho debugging with dumpapp and the WebKit inspector, ARouter, and finally the two abstract
 * hooks.
 */
package com.midelia.base;

import android.support.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.Stetho;
import com.midelia.base.http.interfaces.NetClient;
import com.midelia.lib.base.utils.ApplicationUtils;

public abstract class AbstractBaseApp extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationUtils.init(this,false);

        NetClient.init();
        Stetho.initialize(Stetho.newInitializerBuilder(this)
                .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                .build());
        initARouter();
        // Module app setup always runs before module data setup.
        initModuleApp(this);
        initModuleData(this);
    }

    private void initARouter(){
        ARouter.init(this);
    }

    /**
     * 在application中初始化子工程
     *
     * @param app
     */
    public abstract void initModuleApp(AbstractBaseApp app);

    /**
     * 初始化子工程数据
     *
     * @param app
     */
    public abstract void initModuleData(AbstractBaseApp app);
}
