// Stand-in for Espressif's ESPTouch (smart-config) task, vendored by the app but missing from its
// sources. No radio is driven: the devices waiting in smart-config mode are those a run declares
// with EsptouchTask.declareDevice(ssid, password) (the Wi-Fi the device can join). executeForResult()
// blocks like the real task: it succeeds as soon as a declared device can join the SSID and
// password the task sends, and otherwise waits until interrupt() (cancelled, also when a device turns
// up after it) or its own timeout (neither success nor cancelled). Each device is taken by one successful run.
package com.midelia.zhwy.youzaiyunsdk.twoway.esptouch;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EsptouchTask {

    /** The real task gives up after this long without an answer. */
    static final long TIMEOUT_MILLIS = 58000;

    private static final List<String[]> sDevices = new ArrayList<>();

    private final String mSsid;
    private final String mPassword;
    private boolean mInterrupted;

    /** Run side: a device in smart-config mode that joins the given Wi-Fi when it hears it. */
    public static void declareDevice(String ssid, String password) {
        synchronized (sDevices) {
            sDevices.add(new String[]{ssid, password});
            sDevices.notifyAll();
        }
    }

    public EsptouchTask(String apSsid, String apBssid, String apPassword, boolean isSsidHidden, Context context) {
        mSsid = apSsid;
        mPassword = apPassword;
    }

    public IEsptouchResult executeForResult() {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        synchronized (sDevices) {
            while (true) {
                if (mInterrupted) {
                    return result(false, true);
                }
                for (String[] device : sDevices) {
                    if (device[0].equals(mSsid) && device[1].equals(mPassword)) {
                        sDevices.remove(device);
                        return result(true, false);
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return result(false, false);
                }
                try {
                    sDevices.wait(left);
                } catch (InterruptedException e) {
                    mInterrupted = true;
                }
            }
        }
    }

    public void interrupt() {
        synchronized (sDevices) {
            mInterrupted = true;
            sDevices.notifyAll();
        }
    }

    private static IEsptouchResult result(final boolean suc, final boolean cancelled) {
        return new IEsptouchResult() {
            @Override
            public boolean isSuc() {
                return suc;
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }
        };
    }
}
