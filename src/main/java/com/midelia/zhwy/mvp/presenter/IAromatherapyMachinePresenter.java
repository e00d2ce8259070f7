package com.midelia.zhwy.mvp.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 香薰机
 */
public interface IAromatherapyMachinePresenter extends IBaseActivityPresenter {
}
