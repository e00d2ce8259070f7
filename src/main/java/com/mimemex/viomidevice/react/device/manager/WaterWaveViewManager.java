/*
 * Registers WaterWaveView with React Native as RCTWaterWaveView and forwards two props to it: data
 * unpacks four numbers for a single setWave call, and enablewave switches between startWave and
 * stop.
 */
package com.mimemex.viomidevice.react.device.manager;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.mimemex.viomidevice.react.device.view.WaterWaveView;

public class WaterWaveViewManager extends SimpleViewManager<WaterWaveView> {

    public static final String REACT_CLASS = "RCTWaterWaveView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected WaterWaveView createViewInstance( ThemedReactContext reactContext) {
        return new WaterWaveView(reactContext);
    }

    @ReactProp(name = "data")
    public void setData(WaterWaveView view,  ReadableMap data) {
        // All four keys are read unconditionally, so the map must provide each of them; speed is
        // read as an int and the rest are narrowed from double to float.
        float paramFloat = (float) data.getDouble("paramFloat");
        int speed = data.getInt("speed");
        float amplitued = (float) data.getDouble("amplitued");
        float alpha = (float) data.getDouble("alpha");
        view.setWave(paramFloat, speed, amplitued, alpha);
    }

    @ReactProp(name = "enablewave")
    public void setWaveAnimation(WaterWaveView view,  boolean enable) {
        if(enable) {
            view.startWave();
        } else {
            view.stop();
        }
    }
}
