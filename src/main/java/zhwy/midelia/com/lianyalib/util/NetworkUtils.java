/*
 * Tells whether any network is active and connected, whatever its type.
 */
package zhwy.midelia.com.lianyalib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

    /** 是否连上了网络 */
    public static boolean isConnectInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing connectivity service, no active network and a network still connecting all
        // give false.
        return info != null && info.isConnected();
    }
}
