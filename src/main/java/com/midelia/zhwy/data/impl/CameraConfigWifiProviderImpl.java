package com.midelia.zhwy.data.impl;

import com.midelia.zhwy.data.ICameraConfigWifiProvider;

/**
 * Provider the CameraConfigWifiModule hands to its presenter; it has no calls yet.
 */
public class CameraConfigWifiProviderImpl implements ICameraConfigWifiProvider {
}
