/*
 * Wraps the system Wi-Fi service: openWifi turns the radio on, CreateWifiInfo builds a network
 * profile from an SSID, a password and a security type, and addNetwork registers that profile and
 * connects to it.
 */
package zhwy.midelia.com.lianyalib.LianYaApi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * 打开 Wi-Fi、按 SSID 和密码建立并连接网络配置
 */
public class WifiAdmins {
    /** CreateWifiInfo 的加密类型：1 无密码，2 WEP，3 WPA */
    private static final int TYPE_NOPASS = 1;
    /**
     * Any type other than TYPE_NOPASS and TYPE_WEP, 3 included, is treated as WPA by
     * CreateWifiInfo.
     */
    private static final int TYPE_WEP = 2;

    private final WifiManager mWifiManager;

    public WifiAdmins(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void openWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            // Only a request: the radio may still be turning on when this returns.
            mWifiManager.setWifiEnabled(true);
        }
    }

    public WifiConfiguration CreateWifiInfo(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        // The platform expects a plain-text SSID wrapped in double quotes; the passwords below are
        // quoted for the same reason.
        config.SSID = "\"" + ssid + "\"";
        if (type == TYPE_NOPASS) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == TYPE_WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return config;
    }

    /** 添加并连接；返回是否成功 */
    public boolean addNetwork(WifiConfiguration config) {
        int id = mWifiManager.addNetwork(config);
        // The && skips enableNetwork when adding failed; passing true also disables the other
        // saved networks so the device joins this one.
        return id != -1 && mWifiManager.enableNetwork(id, true);
    }
}
