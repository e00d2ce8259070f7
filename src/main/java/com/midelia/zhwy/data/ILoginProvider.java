/*
 * Declares the login-side data operations: authenticating a user, fetching the logged-in user and
 * the user's houses from either the property system or the old-people system, sending SMS
 * messages, and fetching Bluetooth and door-guard passwords. Every network call returns an RxJava
 * Observable. Nothing runs until a caller subscribes, and the results arrive wrapped in DataValue,
 * DataListValue or ReturnValue.
 */
package com.midelia.zhwy.data;

import android.content.Context;

import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.property.DevicePasswordVo;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.midelia.zhwy.data.ro.GetBuletoothPwdRo;
import com.midelia.zhwy.data.ro.GetLoginUserInfoRo;
import com.midelia.zhwy.data.ro.GetUserHousesRo;
import com.midelia.zhwy.data.ro.LoginRo;
import com.midelia.zhwy.data.ro.MobileInfoBean;
import com.midelia.zhwy.data.ro.SendMsgRo;

import rx.Observable;

public interface ILoginProvider {

    /**
     * Unlike the other members, this one runs synchronously and returns the device identity and
     * model directly. Callers can copy them into a LoginRo before calling login.
     */
    MobileInfoBean getMobileInfo(Context context);

    /**
     * 获取登录人的信息
     *
     * @param loginRo
     * @return
     */
    Observable<DataValue<CustLoginVo>> login(LoginRo loginRo);


    /**
     * 根据ID查询物业系统的登录人
     *
     * @param getLoginUserInfoRo
     * @return
     */
    Observable<DataValue<LoginUserVo>> getLoginUser(GetLoginUserInfoRo getLoginUserInfoRo);

    /**
     * 根据ID查询老年人系统的登录人
     *
     * @param getLoginUserInfoRo
     * @return
     */
    Observable<DataValue<LoginUserVo>> getLoginOleUser(GetLoginUserInfoRo getLoginUserInfoRo);

    /**
     * 切换真实小区Id
     *
     * @param getUserHousesRo
     * @return
     */
    Observable<DataListValue<UserHouseVo>> getUserHouses(GetUserHousesRo getUserHousesRo);

    /**
     * 切换老年小区Id
     *
     * @param getUserHousesRo
     * @return
     */
    Observable<DataListValue<UserHouseVo>> getOldUserHouses(GetUserHousesRo getUserHousesRo);

    /**
     * 获取短信
     *
     * @param sendMsgRo
     * @return
     */
    Observable<ReturnValue> sendMsg(SendMsgRo sendMsgRo);

    /**
     * 重新获取蓝牙密码
     *
     * @param getBuletoothPwdRo
     * @return
     */
    Observable<DataListValue<DevicePasswordVo>> getBuletoothPwd(GetBuletoothPwdRo getBuletoothPwdRo);

    /**
     * 获取门禁密码
     *
     * @param oemCode
     * @param customerCode
     * @param householdNum
     * @param deviceCode
     * @return
     */
    Observable<DataValue<String>> getGuardPassword(String oemCode, String customerCode, String householdNum, String deviceCode);
}
