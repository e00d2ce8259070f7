package com.selrorel.lib.webapi.handler;

import android.app.DatePickerDialog;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.webapi.BaseBridgeHandler;

import java.util.Calendar;
import java.util.Locale;

/**
 * 时间对话框
 */
public class DatePickerBridgeHandler extends BaseBridgeHandler {


    /** Shows a date picker at today; the page gets the picked date as yyyy-MM-dd, or "" when the user cancels. */
    @Override
    public void handler(String data, CallBackFunction function) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getBridgeWebView().getContext(),
                (view, year, month, day) -> function.onCallBack(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.setOnCancelListener(d -> function.onCallBack(""));
        dialog.show();
    }

    @Override
    public String getHandlerName() {
        return "datePicker";
    }


}
