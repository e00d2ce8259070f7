/*
 * View callbacks for the aromatherapy machine page: two display modes, plus showing the open and
 * closed states.
 */
package com.midelia.zhwy.mvp.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * 香薰机控制页面
 */
public interface IAromatherapyMachineContract extends IBaseContract {
    /** 单色模式 */
    void swichModeSingelColor();

    /** 轮播模式 */
    void swichModeLunbo();

    void showOpenView();

    void showCloseView();
}
