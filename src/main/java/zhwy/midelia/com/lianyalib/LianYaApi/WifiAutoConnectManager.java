/*
 * Connects to a Wi-Fi network off the calling thread: each connect call starts a new thread that
 * turns Wi-Fi on if needed, builds a profile from the SSID, password and cipher type, adds it and
 * enables it. The caller gets no result back, so success or failure stays inside the thread.
 */
package zhwy.midelia.com.lianyalib.LianYaApi;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * 在后台线程里打开 Wi-Fi 并连接指定的网络
 */
public class WifiAutoConnectManager {

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    private final WifiManager mWifiManager;

    public WifiAutoConnectManager(WifiManager wifiManager) {
        mWifiManager = wifiManager;
    }

    public void connect(String ssid, String password, WifiCipherType type) {
        new Thread(() -> {
            if (!mWifiManager.isWifiEnabled()) {
                mWifiManager.setWifiEnabled(true);
            }
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = "\"" + ssid + "\"";
            if (type == WifiCipherType.WIFICIPHER_WPA) {
                config.preSharedKey = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            } else {
                // NOPASS, INVALID and WEP all use key management NONE; only WEP also puts the
                // quoted password in key slot 0.
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                if (type == WifiCipherType.WIFICIPHER_WEP) {
                    config.wepKeys[0] = "\"" + password + "\"";
                    config.wepTxKeyIndex = 0;
                }
            }
            int id = mWifiManager.addNetwork(config);
            if (id != -1) {
                // Skipped when adding failed; true disables the other saved networks so the device
                // joins this one.
                mWifiManager.enableNetwork(id, true);
            }
        }).start();
    }
}
