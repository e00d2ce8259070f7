/*
 * Keeps one shared Context in a lazily created singleton, using double-checked locking on the
 * class. getContext returns null until init has been called, and each later init call replaces the
 * stored context.
 */
package com.mimemex.viomidevice.common;

import android.content.Context;

public class GlobalContext {
    private static GlobalContext INSTANCE;
    private Context mContext;

    public static GlobalContext getInstance() {
        if (INSTANCE == null) {
            synchronized (GlobalContext.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GlobalContext();
                }
            }
        }
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
