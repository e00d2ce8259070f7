/*
 * Interactive shell process that watches output for lines containing "name=", stores the text
 * after the last '=' in msg, and wakes one thread waiting on flag.
 */
package com.selrorel.lib.remotecontroler.core;

import com.midelia.lib.base.utils.LogUtils;

public class ShellProcess extends BaseShellProcess {

    public static final String KEY_EVENT = "input keyevent ";

    private static final String TAG = "ShellProcess";

    public String msg;

    public Object flag = new Object();


    @Override
    protected void dealInput(String result) {
        if (result.contains("name=")) {
            LogUtils.i(TAG, result);

            synchronized (flag) {
                String[] vals = result.split("=");
                // For "ro.product.name=tv" msg becomes "tv".
                msg = vals[vals.length - 1];
                LogUtils.d(TAG, "dev name :" + msg);
                flag.notify();
            }
        }
    }
}
