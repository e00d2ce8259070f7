// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry serves.
// There is no satellite or cell fix: a run or test gives the phone's position with
//   LocationClient.setRunLocation(location)   // a BDLocation; null means no fix (type 62)
// and every started client reports it to its listeners on the main thread: once per start or
// restart, and again every scan span (>= 1000 ms) while started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static volatile BDLocation sRunLocation;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new CopyOnWriteArrayList<>();
    private final Runnable mLocate = this::locate;
    private LocationClientOption mOption;
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    /** Run entry: where the phone is from now on; null when it has no fix. */
    public static void setRunLocation(BDLocation location) {
        sRunLocation = location;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            mHandler.post(mLocate);
        }
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mLocate);
    }

    public void restart() {
        stop();
        start();
    }

    private void locate() {
        if (!mStarted) {
            return;
        }
        BDLocation location = sRunLocation;
        if (location == null) {
            location = new BDLocation();
        }
        for (BDAbstractLocationListener listener : mListeners) {
            listener.onReceiveLocation(location);
        }
        if (mOption != null && mOption.getScanSpan() >= 1000) {
            mHandler.postDelayed(mLocate, mOption.getScanSpan());
        }
    }
}
