package com.midelia.zhwy.data;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.FamilyVo;

import rx.Observable;

/**
 * Loads the family of a house for the voice-control floating window.
 */
public interface IVoiceControlFloatingWindowProvider {
    Observable<DataValue<FamilyVo>> loadFamily(String houseNum, String projectId);
}
