// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), which no registry serves: the
// app-wide start the map SDK needs before a MapView is made; here it only remembers the context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return sContext != null;
    }
}
