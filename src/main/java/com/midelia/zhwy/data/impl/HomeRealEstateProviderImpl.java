/*
 * Implements IHomeRealEstateProvider over the TV-box API: listing a family's devices in a room,
 * sending a command to the box, and listing a family's rooms. Each call runs on the io scheduler
 * and delivers on the main thread.
 */
package com.midelia.zhwy.data.impl;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.BoxControlDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyRoomList;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.IHomeRealEstateProvider;
import com.midelia.zhwy.data.ro.FamilyDeviceRo;
import com.midelia.zhwy.data.ro.SendCommandToBoxRo;
import com.midelia.zhwy.modules.common.mvp.provider.BaseProviderImpl;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeRealEstateProviderImpl extends BaseProviderImpl implements IHomeRealEstateProvider {
    @Override
    public Observable<DataListValue<FamilyDeviceVo>> listDeviceByFamilyIdAndRoomLabal(FamilyDeviceRo familyDeviceRo) {
        // Filters the devices by family ID and room label, and also sends the customer global ID.
        return SelrorelFactory.getsTvboxApiSingleton().listDeviceByFamilyIdAndRoomLabal(
                familyDeviceRo.getFamilyId(),
                familyDeviceRo.getRoomLabel(),
                familyDeviceRo.getCustGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<BoxControlDeviceVo>> sendCommandToBox(SendCommandToBoxRo sendCommandToBoxRo) {
        // Two positions, after the family ID, are always sent as empty strings. The command
        // travels as the JSON string from getCmdJson together with its action, the user ID and the
        // customer global ID.
        return SelrorelFactory.getsTvboxApiSingleton().sendCommandToBox(
                sendCommandToBoxRo.getProjectId(),
                sendCommandToBoxRo.getHouseNum(),
                sendCommandToBoxRo.getFamilyId(),
                "",
                "",
                sendCommandToBoxRo.getCmdJson(),
                sendCommandToBoxRo.getAction(),
                sendCommandToBoxRo.getUserId(),
                sendCommandToBoxRo.getCustGlobalId()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataListValue<FamilyRoomList>> findFamilyRoomList(String familyId) {
        // Takes the family ID directly, not a request object, and reaches the API through
        // getGsTvboxApi.
        return SelrorelFactory.getGsTvboxApi().findFamilyRoomList(familyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
