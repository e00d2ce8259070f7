package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.webapi.BaseBridgeHandler;

/**
 * 时间对话框
 */
public class DatePickerBridgeHandler extends BaseBridgeHandler {


    @Override
    public void handler(String data, CallBackFunction function) {

    }

    @Override
    public String getHandlerName() {
        return "datePicker";
    }


}
