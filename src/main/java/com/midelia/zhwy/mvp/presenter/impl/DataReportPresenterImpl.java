/*
 * Presenter that only stores the data provider and view contract passed to its constructor and
 * declares no methods of its own.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.midelia.zhwy.data.IDataReportProvider;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.mvp.contract.IDataReportContract;
import com.midelia.zhwy.mvp.presenter.IDataReportPresenter;

/**
 * 数据报告：只有 DataReportModule 构造它，没有页面调用它。
 */
public class DataReportPresenterImpl extends BasePresenterImpl implements IDataReportPresenter {
    private final IDataReportProvider mProvider;
    private final IDataReportContract mContract;

    /**
     * Neither argument is checked for null; both are kept exactly as given.
     */
    public DataReportPresenterImpl(IDataReportProvider provider, IDataReportContract contract) {
        mProvider = provider;
        mContract = contract;
    }
}
