/*
 * Reports connectivity from the active network as -1 for none, 0 for mobile and 1 for Wi-Fi.
 */
package zhwy.midelia.com.lianyalib.LianYaApi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前网络：-1 无网络，0 移动网络，1 Wi-Fi
 */
public class NetworkMonitoring {

    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing connectivity service, no active network and a network not yet connected all
        // give -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Any connected type other than Wi-Fi, Ethernet included, returns 0.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
