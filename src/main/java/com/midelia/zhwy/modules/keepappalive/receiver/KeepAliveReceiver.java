/*
 * Reports the network type when connectivity changes: onReceive reacts only to
 * CONNECTIVITY_ACTION, reads the current NetworkInfo from NetworkUtils and passes its type name to
 * BuriedPointHelper. getNetworkBroadcast is a separate path that shows toasts for wifi being
 * turned on or off, joining a wifi network, and the mobile network's connected state.
 */
package com.midelia.zhwy.modules.keepappalive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.modules.buried.BuriedPointHelper;
import com.midelia.zhwy.util.NetworkUtils;

public class KeepAliveReceiver extends BroadcastReceiver {
    private static final String TAG = "AliveBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            //网络
            NetworkInfo networkInfo = NetworkUtils.getNetworkInfo();
            // With no active network the info is null and nothing is uploaded.
            if (null != networkInfo) {
                BuriedPointHelper.getInstance().uploadInternetType(networkInfo.getTypeName());
            }
        }
    }

    private void getNetworkBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        // 监听wifi的打开与关闭，与wifi的连接无关
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            // Only the fully disabled and enabled states toast; enabling, disabling and unknown
            // states fall to default.
            switch (wifiState) {

                case WifiManager.WIFI_STATE_DISABLED:
                    ToastUtil.show("wifi关闭");
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    ToastUtil.show("wifi开启");
                    break;
                default:
                    break;
            }
        }
        // 监听wifi连接状态广播,是否连接了一个有效路由
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // The extra holds the wifi connection's NetworkInfo; only the CONNECTED state toasts,
            // so a disconnect shows nothing.
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                if (isConnected) {
                    ToastUtil.show("设备连接到一个有效WIFI路由器");
                }
            }
        }
        // 移动网络的检测与wifi无关
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // This asks for the mobile network specifically, so its toast reflects mobile data
            // whatever the wifi state is.
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isMobileConnect = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                    .isConnected();
            if (isMobileConnect) {
                ToastUtil.show("移动网络打开");
            } else {
                ToastUtil.show("移动网络关闭");
            }
        }
    }

}
