/*
 * Supplies the registration and login flow with device details and four remote calls: login,
 * registration, sending an SMS message and checking whether a user exists. getMobileInfo reads the
 * device identifier from TelephonyManager and the model from Build.MODEL; the login and register
 * requests carry matching mobileId and mobileModel fields. Each remote method forwards its request
 * fields to the basic common API singleton. It returns an Observable that runs on the io scheduler
 * and emits on the Android main thread.
 */
package com.midelia.zhwy.data.impl;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.basiccommon.CustomerVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.IRegisterProvider;
import com.midelia.zhwy.data.ro.IsUserExitRo;
import com.midelia.zhwy.data.ro.LoginRo;
import com.midelia.zhwy.data.ro.MobileInfoBean;
import com.midelia.zhwy.data.ro.RegisterRo;
import com.midelia.zhwy.data.ro.SendMsgRo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册登录数据层实现
 *
 */
public class RegisterProviderImpl implements IRegisterProvider {
    @Override
    public MobileInfoBean getMobileInfo(Context context) {
        MobileInfoBean bean = new MobileInfoBean();
        // 移动设备的标识
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId requires the READ_PHONE_STATE permission and throws a SecurityException
        // without it; on recent Android versions it is restricted for ordinary apps.
        bean.setMobileId(manager.getDeviceId());
        // 移动设备的型号
        bean.setMobileModel(Build.MODEL);
        return bean;
    }

    @Override
    public Observable<DataValue<CustLoginVo>> login(LoginRo ro) {
        // After the nine request fields, four empty strings and a 0 fill the remaining trailing
        // parameters, so this method never sets those options.
        return SelrorelFactory.getBasicCommonApiSingleton().unifyAuthFromUcBase(
                ro.getMobile(),
                ro.getPassword(),
                ro.getVerifyCode(),
                ro.getMobileId(),
                ro.getMobileModel(),
                ro.getAppVersion(),
                ro.getClientId(),
                ro.getAppCode(),
                ro.getOemCode(),
                "", "", "", "", 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<CustomerVo>> register(RegisterRo ro) {
        // Only seven request fields are sent; two empty strings and a 0 fill the trailing
        // parameters.
        return SelrorelFactory.getBasicCommonApiSingleton().indepRegisterFingerFromUcBase(
                ro.getMobile(),
                ro.getPw(),
                ro.getCode(),
                ro.getMobileId(),
                ro.getMobileModel(),
                ro.getAppVersion(),
                ro.getOemCode(),
                "", "", 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReturnValue> sendMsg(SendMsgRo ro) {
        return SelrorelFactory.getBasicCommonApiSingleton().sendFromSmsBase(
                ro.getPhoneNum(),
                ro.getAction(),
                ro.getParamString(),
                ro.getOemCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<Boolean>> isUserExist(IsUserExitRo ro) {
        return SelrorelFactory.getBasicCommonApiSingleton().isUserExistFromUcBase(
                ro.getMobile(),
                ro.getOemCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
