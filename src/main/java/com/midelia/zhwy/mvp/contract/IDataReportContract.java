package com.midelia.zhwy.mvp.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * 数据报告页面（只有 DataReportModule 用到它，页面本身不在代码中）
 */
public interface IDataReportContract extends IBaseContract {
}
