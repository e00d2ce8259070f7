package com.midelia.zhwy.modules.morningcall.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * Saves a morning call. The arguments are the fields of the save call in its order, without
 * familyId and custGlobalId, which the presenter adds.
 */
public interface IAddMorningCallPresenter extends IBaseActivityPresenter {
    void saveMorningCall(String weeks, String isRemind, String remindType, String morningCallType,
                         String morningTitle, String musicLabel, String musicLink,
                         String soundLabel, String soundLink, String soundDuration, String timeRemind,
                         String delayType, String delayTime, String remindMorning, String reservedTelNum,
                         String longitude, String latitude, String musicName);
}
