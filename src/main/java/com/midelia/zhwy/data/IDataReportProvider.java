package com.midelia.zhwy.data;

/**
 * Data provider of the health data report. Nothing asks anything of it yet.
 */
public interface IDataReportProvider {
}
