package com.midelia.zhwy.data.impl;

import com.midelia.zhwy.data.IAromatherapyMachineProvider;

/**
 * Provider the AromatherapyMachineModule hands to its presenter; it has no calls yet.
 */
public class AromatherapyMachineProviderImpl implements IAromatherapyMachineProvider {
}
