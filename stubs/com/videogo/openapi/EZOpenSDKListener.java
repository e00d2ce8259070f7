// Stand-in for the EZVIZ open SDK's openapi.EZOpenSDKListener, which no registry serves.
package com.videogo.openapi;

public class EZOpenSDKListener {

    public interface EZStartConfigWifiCallback {
        void onStartConfigWifiCallback(String deviceSerial, EZConstants.EZWifiConfigStatus status);
    }
}
