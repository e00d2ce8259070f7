/*
 * Presenter for the aromatherapy machine page, built from its data provider and its view; it adds
 * nothing to BasePresenterImpl beyond the constructor.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.midelia.zhwy.data.IAromatherapyMachineProvider;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.mvp.contract.IAromatherapyMachineContract;
import com.midelia.zhwy.mvp.presenter.IAromatherapyMachinePresenter;

/**
 * 香薰机：页面的开关、模式和定时只改界面，不调用 presenter，这里只持有 provider 和页面。
 */
public class AromatherapyMachinePresenterImpl extends BasePresenterImpl implements IAromatherapyMachinePresenter {
    /**
     * Both fields are final, so the provider and the page stay fixed for this presenter's
     * lifetime.
     */
    private final IAromatherapyMachineProvider mProvider;
    private final IAromatherapyMachineContract mContract;

    /**
     * Both arguments are stored exactly as given, with no null check.
     */
    public AromatherapyMachinePresenterImpl(IAromatherapyMachineProvider provider, IAromatherapyMachineContract contract) {
        mProvider = provider;
        mContract = contract;
    }
}
