/*
 * Holds the system Wi-Fi service, fetched through the application context so the holder keeps no
 * reference to the Context it was given.
 */
package zhwy.midelia.com.lianyalib.LianYaApi;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * 系统 Wi-Fi 服务的持有者
 */
public class WiFiManager {
    private final WifiManager mWifiManager;

    public WiFiManager(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
