/*
 * Implements ILoginProvider against three remote APIs. Login and SMS go to the basic-common API.
 * The property API supplies the logged-in user, houses, Bluetooth passwords and the guard
 * password. The old-people API supplies the same user and house data for that system. Every
 * network call subscribes on the io scheduler and observes on the main thread, so subscribers may
 * touch views. getMobileInfo is the one synchronous step: it reads the device ID and model for
 * callers to put into the login request.
 */
package com.midelia.zhwy.data.impl;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.property.DevicePasswordVo;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.ILoginProvider;
import com.midelia.zhwy.data.ro.GetBuletoothPwdRo;
import com.midelia.zhwy.data.ro.GetLoginUserInfoRo;
import com.midelia.zhwy.data.ro.GetUserHousesRo;
import com.midelia.zhwy.data.ro.LoginRo;
import com.midelia.zhwy.data.ro.MobileInfoBean;
import com.midelia.zhwy.data.ro.SendMsgRo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginProviderImpl implements ILoginProvider {

    @Override
    public MobileInfoBean getMobileInfo(Context context) {
        // Fills the bean from TelephonyManager and Build.MODEL.
        MobileInfoBean mobileInfoBean = new MobileInfoBean();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager.getDeviceId requires the READ_PHONE_STATE permission and can return
        // null on devices without a phone radio. The value is stored as returned.
        String imeiCode = tm.getDeviceId();
        mobileInfoBean.setMobileId(imeiCode);
        //移动型号
        mobileInfoBean.setMobileModel(Build.MODEL);
        return mobileInfoBean;
    }

    @Override
    public Observable<DataValue<CustLoginVo>> login(LoginRo loginRo) {
        // Passes the nine request fields in order, then four fixed empty strings and a fixed 0.
        // The password and verify code both go to the unified auth call, so either may be set.
        return SelrorelFactory.getBasicCommonApiSingleton().unifyAuthFromUcBase(
                loginRo.getMobile(),
                loginRo.getPassword(),
                loginRo.getVerifyCode(),
                loginRo.getMobileId(),
                loginRo.getMobileModel(),
                loginRo.getAppVersion(),
                loginRo.getClientId(),
                loginRo.getAppCode(),
                loginRo.getOemCode(),
                "",
                "",
                "",
                "",
                0
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<LoginUserVo>> getLoginUser(GetLoginUserInfoRo getLoginUserInfoRo) {
        // Looks the user up by login ID, household type, house ID and OEM code. The last argument
        // is always an empty string.
        return SelrorelFactory.getPropertySingleton().getLoginUser(
                getLoginUserInfoRo.getLoginId(),
                getLoginUserInfoRo.getHouseholdType(),
                getLoginUserInfoRo.getHouseId(),
                getLoginUserInfoRo.getOemCode(),
                "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<LoginUserVo>> getLoginOleUser(GetLoginUserInfoRo getLoginUserInfoRo) {
        // Same request fields as getLoginUser, but sent to the old-people V2 endpoint, which takes
        // no trailing argument.
        return SelrorelFactory.getOldpeopleSingleton().getLoginUserFromV2(
                getLoginUserInfoRo.getLoginId(),
                getLoginUserInfoRo.getHouseholdType(),
                getLoginUserInfoRo.getHouseId(),
                getLoginUserInfoRo.getOemCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataListValue<UserHouseVo>> getUserHouses(GetUserHousesRo getUserHousesRo) {
        // The houses come from the property system, keyed only by the global ID.
        return SelrorelFactory.getPropertySingleton().getUserHouses(
                getUserHousesRo.getGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataListValue<UserHouseVo>> getOldUserHouses(GetUserHousesRo getUserHousesRo) {
        // Same key as getUserHouses, but the houses come from the old-people household endpoint.
        return SelrorelFactory.getOldpeopleSingleton().getUserHousesFromHousehold(
                getUserHousesRo.getGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<ReturnValue> sendMsg(SendMsgRo sendMsgRo) {
        // Sends phone number, action, parameter string and OEM code.
        return SelrorelFactory.getBasicCommonApiSingleton().sendFromSmsBase(sendMsgRo.getPhoneNum(), sendMsgRo.getAction(), sendMsgRo.getParamString(), sendMsgRo.getOemCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataListValue<DevicePasswordVo>> getBuletoothPwd(GetBuletoothPwdRo getBuletoothPwdRo) {
        // Lists the Bluetooth passwords for the customer's global ID.
        return SelrorelFactory.getPropertySingleton().listBuletoothPassword(getBuletoothPwdRo.getCustGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<String>> getGuardPassword(String oemCode, String customerCode, String householdNum, String deviceCode) {
        // The four arguments are passed in the interface's order, followed by a fixed empty
        // string.
        return SelrorelFactory.getPropertySingleton().getGuardPassword(oemCode,customerCode,householdNum,deviceCode,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
