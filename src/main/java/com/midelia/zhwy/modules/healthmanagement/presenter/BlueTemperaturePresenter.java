/*
 * Holds a BlueTemperatureDataModel and passes raw bytes from a thermometer to it for parsing. The
 * model is only created in onCreate, so handleTemValue needs onCreate to have run first.
 */
package com.midelia.zhwy.modules.healthmanagement.presenter;

import android.os.Bundle;

import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.healthmanagement.temperature.BlueTemperatureDataModel;

public class BlueTemperaturePresenter extends BasePresenterImpl{

    private BlueTemperatureDataModel temperatureDataModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        temperatureDataModel = new BlueTemperatureDataModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void openBlueTooth(){

    }

    /**
     * Returns null when the bytes fail the model's frame check.
     */
    public BlueTemperatureDataModel.TemperatureCommandInfo handleTemValue(byte[] value){
        return temperatureDataModel.handleValue(value);
    }

}
