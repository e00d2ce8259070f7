/*
 * Declares the RxJava calls behind a family's device screen. Each returns an Observable carrying
 * the REST library's DataValue or DataListValue wrapper.
 */
package com.midelia.zhwy.data;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.BoxControlDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyRoomList;
import com.midelia.zhwy.data.ro.FamilyDeviceRo;
import com.midelia.zhwy.data.ro.SendCommandToBoxRo;
import com.midelia.zhwy.modules.common.mvp.provider.IBaseProvider;

import rx.Observable;

/**
 * Devices and rooms of a family, and commands sent to them through the family's TV box.
 */
public interface IHomeRealEstateProvider extends IBaseProvider {
    /**
     * Lists the devices of one family room, chosen by the family id, room label and customer
     * global id set on the request.
     */
    Observable<DataListValue<FamilyDeviceVo>> listDeviceByFamilyIdAndRoomLabal(FamilyDeviceRo familyDeviceRo);

    /**
     * Answers with one BoxControlDeviceVo wrapped in a DataValue.
     */
    Observable<DataValue<BoxControlDeviceVo>> sendCommandToBox(SendCommandToBoxRo sendCommandToBoxRo);

    /**
     * Selects rooms by family id alone; no customer id is passed.
     */
    Observable<DataListValue<FamilyRoomList>> findFamilyRoomList(String familyId);
}
