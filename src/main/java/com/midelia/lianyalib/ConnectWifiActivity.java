/*
 * Exposes LianYaConnectWifiActivity unchanged under an ARouter route path for navigation.
 */
package com.midelia.lianyalib;

import com.alibaba.android.arouter.facade.annotation.Route;

import zhwy.midelia.com.lianyalib.LianYaApi.LianYaConnectWifiActivity;

@Route(path = "/module_lianyalib/activity/connect_wifi")
public class ConnectWifiActivity extends LianYaConnectWifiActivity {
}
