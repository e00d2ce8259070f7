package com.midelia.mimemex.utils;

import com.midelia.base.AbstractBaseApp;
import com.mimemex.viomidevice.common.GlobalContext;
import com.mimemex.viomidevice.device.MiDeviceManager;
import com.mimemex.viomidevice.util.DeviceGlobalParams;

import org.xutils.x;

/**
 * The smart-appliance module: sets up its stores and image loader and makes its DeviceRouter the
 * one the appliance screens reach.
 */
public class MimemexApp extends AbstractBaseApp {
    @Override
    public void initModuleApp(AbstractBaseApp app) {
        GlobalContext.getInstance().init(app);
        DeviceGlobalParams.getInstance().init(app);
        MiDeviceManager.getInstance().init(app);
        x.Ext.init(app);
        MimemexRouter.install(app);
    }

    @Override
    public void initModuleData(AbstractBaseApp app) {
    }
}
