/*
 * Both calls take the same NewMessageRemindRo. The read returns the current settings in a
 * DataValue, and the save returns a bare ReturnValue.
 */
package com.midelia.zhwy.data;

import com.selrorel.lib.restapi.vo.basiccommon.AppMsgSettingVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.zhwy.data.ro.NewMessageRemindRo;

import rx.Observable;

/**
 * Reads and saves the user's message-reminder switches.
 */
public interface INewMessageRemindProvider {
    Observable<DataValue<AppMsgSettingVo>> getAppMsgSetting(NewMessageRemindRo ro);

    Observable<ReturnValue> saveAppMsgSetting(NewMessageRemindRo ro);
}
