package com.midelia.zhwy.data;

import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.zhwy.data.ro.RemoveUserDeviceRo;
import com.midelia.zhwy.data.ro.UpdateDeviceNameRo;

import rx.Observable;

/**
 * Renames a camera or removes it from the family.
 */
public interface ICameraSettingsProvider {
    Observable<ReturnValue> updateDeviceName(UpdateDeviceNameRo updateDeviceNameRo);

    Observable<ReturnValue> removeUserDevice(RemoveUserDeviceRo removeUserDeviceRo);
}
