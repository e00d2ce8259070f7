/*
 * Registers with React Native one DeviceModule bound to the device given at construction, plus the
 * TDS graph and water wave view managers, and no JS modules. The module it creates is also kept in
 * mDeviceModule so other native code can reach it.
 */
package com.mimemex.viomidevice.react.device;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.mimemex.viomidevice.react.device.manager.TDSGraphViewManager;
import com.mimemex.viomidevice.react.device.manager.WaterWaveViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DevicePackage implements ReactPackage {
    private AbstractDevice abstractDevice;
    /**
     * Null until React Native calls createNativeModules; each call builds a new DeviceModule and
     * overwrites this reference.
     */
    public DeviceModule mDeviceModule;

    public DevicePackage(AbstractDevice abstractDevice) {
        this.abstractDevice = abstractDevice;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        List<NativeModule> modules = new ArrayList<>();
        mDeviceModule = new DeviceModule(reactApplicationContext, abstractDevice);
        modules.add(mDeviceModule);
        return modules;
    }

    @Override
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(
            ReactApplicationContext reactContext) {
        // Both view managers are created anew on each call.
        return Arrays.<ViewManager>asList(
                new TDSGraphViewManager(),
                new WaterWaveViewManager()
        );
    }
}
