/*
 * Registers TDSGraphView with React Native under the JavaScript name RCTGraphView and turns its
 * data prop into the bean the view draws. React Native creates each view through
 * createViewInstance and calls setData whenever the data prop changes. setData copies every key
 * into a fresh UMHisTdsDayDataDetail and passes it to refreshData, which replaces the view's
 * points and restarts its reveal animation.
 */
package com.mimemex.viomidevice.react.device.manager;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.mimemex.viomidevice.model.bean.UMHisTdsDayDataDetail;
import com.mimemex.viomidevice.react.device.view.TDSGraphView;

public class TDSGraphViewManager extends SimpleViewManager<TDSGraphView> {

    public static final String REACT_CLASS = "RCTGraphView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected TDSGraphView createViewInstance( ThemedReactContext reactContext) {
        return new TDSGraphView(reactContext);
    }

    @ReactProp(name = "data")
    public void setData(TDSGraphView view,  ReadableMap data) {
        UMHisTdsDayDataDetail umHisTdsDayDataDetail = new UMHisTdsDayDataDetail();
        umHisTdsDayDataDetail.date = data.getString("date");
        umHisTdsDayDataDetail.timestamp = data.getInt("timestamp");
        umHisTdsDayDataDetail.usageCount = (float) data.getDouble("usageCount");
        umHisTdsDayDataDetail.timeCount = data.getInt("timeCount");
        umHisTdsDayDataDetail.timeString = data.getString("timeString");
        umHisTdsDayDataDetail.pertime_out = (float) data.getDouble("pertime_out");
        umHisTdsDayDataDetail.pertime_in = (float) data.getDouble("pertime_in");
        umHisTdsDayDataDetail.i_tds = data.getInt("i_tds");
        umHisTdsDayDataDetail.o_tds = data.getInt("o_tds");
        umHisTdsDayDataDetail.showTds = data.getBoolean("showTds");
        ReadableArray array = data.getArray("samples");
        String[] samples = new String[array.size()];
        for(int i = 0; i < array.size(); i++) {
            samples[i] = array.getString(i);
        }
        umHisTdsDayDataDetail.samples = samples;
        umHisTdsDayDataDetail.samplesMax = (float) data.getDouble("samplesMax");
        umHisTdsDayDataDetail.status = data.getString("status");
        umHisTdsDayDataDetail.complete = data.getBoolean("complete");
        view.refreshData(umHisTdsDayDataDetail);
    }


}
