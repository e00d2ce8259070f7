package com.midelia.zhwy.data;

/**
 * Data provider of the camera Wi-Fi configuration screen. Nothing asks anything of it yet.
 */
public interface ICameraConfigWifiProvider {
}
