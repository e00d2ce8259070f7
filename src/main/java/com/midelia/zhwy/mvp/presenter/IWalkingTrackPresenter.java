package com.midelia.zhwy.mvp.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 行走轨迹：按天取拐杖的轨迹点，日期加减
 */
public interface IWalkingTrackPresenter extends IBaseActivityPresenter {
    void stickGetTrail(String id, String day);

    String getNowDate();

    /** day 往前 add 天 */
    String getDateStr(String day, int add);

    /** day 往后 add 天 */
    String getDateStrAdd(String day, int add);
}
