/*
 * Implements ICameraSettingsProvider over the TV-box API: renaming a device and removing a user's
 * device. Each call runs on the io scheduler and reports on the main thread.
 */
package com.midelia.zhwy.data.impl;

import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.ICameraSettingsProvider;
import com.midelia.zhwy.data.ro.RemoveUserDeviceRo;
import com.midelia.zhwy.data.ro.UpdateDeviceNameRo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CameraSettingsProviderImpl implements ICameraSettingsProvider {
    @Override
    public Observable<ReturnValue> updateDeviceName(UpdateDeviceNameRo updateDeviceNameRo) {
        // Sends the device's globalId with the new name taken from the request object.
        return SelrorelFactory.getsTvboxApiSingleton().updateDeviceName(updateDeviceNameRo.getGlobalId(),updateDeviceNameRo.getDeviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReturnValue> removeUserDevice(RemoveUserDeviceRo removeUserDeviceRo) {
        // Removes the device identified by its global ID from the family given in the request
        // object.
        return SelrorelFactory.getsTvboxApiSingleton().removeUserDevice(removeUserDeviceRo.getDeviceGlobalId(),removeUserDeviceRo.getFamilyId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
