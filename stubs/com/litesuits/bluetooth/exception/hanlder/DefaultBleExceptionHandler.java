// Stand-in for LiteBluetooth's DefaultBleExceptionHandler (com.litesuits.bluetooth.exception.hanlder,
// the library's own spelling), which no registry serves. The app only creates one and never hands it
// an exception, so it holds nothing but its context.
package com.litesuits.bluetooth.exception.hanlder;

import android.content.Context;

public class DefaultBleExceptionHandler {

    private final Context mContext;

    public DefaultBleExceptionHandler(Context context) {
        mContext = context;
    }
}
