package com.midelia.zhwy.data.impl;

import com.midelia.zhwy.data.IDataReportProvider;

/**
 * Provider the DataReportModule hands to its presenter; it has no calls yet.
 */
public class DataReportProviderImpl implements IDataReportProvider {
}
