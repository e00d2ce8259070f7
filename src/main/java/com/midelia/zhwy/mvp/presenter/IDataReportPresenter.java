package com.midelia.zhwy.mvp.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 数据报告
 */
public interface IDataReportPresenter extends IBaseActivityPresenter {
}
