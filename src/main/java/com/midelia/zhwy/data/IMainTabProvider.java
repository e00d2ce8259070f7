/*
 * Declares the main-tab operations: reading the overall unread-message count, saving the user's
 * location and updating the client ID, each returned as an Observable.
 */
package com.midelia.zhwy.data;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.zhwy.data.ro.GetOverAllUnreadCountRo;
import com.midelia.zhwy.data.ro.SaveLocationRo;
import com.midelia.zhwy.data.ro.UpdateClientIdRo;

import rx.Observable;

public interface IMainTabProvider {
    /**
     * 获取未读消息数量
     *
     * @param getOverAllUnreadCountRo
     * @return
     */
    Observable<DataValue<Integer>> getOverAllUnreadCount(GetOverAllUnreadCountRo getOverAllUnreadCountRo);
    /**
     * Returns only a ReturnValue, with no payload.
     */
    Observable<ReturnValue> saveLocation(SaveLocationRo saveLocationRo);
    /**
     * Returns only a ReturnValue, with no payload.
     */
    Observable<ReturnValue> updateClientId(UpdateClientIdRo updateClientIdRo);
}
