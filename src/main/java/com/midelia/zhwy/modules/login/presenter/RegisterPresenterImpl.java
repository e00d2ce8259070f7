/*
 * Drives phone-number registration across two screens and then signs the new user in. On the code
 * screen, callGetVerity checks the number and asks the server whether it already has an account,
 * and only if it does not does sendSms send a code; next() then carries the phone and code to the
 * password screen. On the password screen, setPassword validates the password and registers; on
 * success toMainActivity logs in with the same number and password and saves the result to
 * preferences. The returned auth modules decide whether house and user info are first loaded from
 * the property or the elderly-care service before MainTabActivity opens. The contract is cast to
 * the code-screen or password-screen interface depending on the step, so each method only works
 * with the contract of the screen that calls it.
 */
package com.midelia.zhwy.modules.login.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.data.IRegisterProvider;
import com.midelia.zhwy.data.ro.GetLoginUserInfoRo;
import com.midelia.zhwy.data.ro.GetUserHousesRo;
import com.midelia.zhwy.data.ro.IsUserExitRo;
import com.midelia.zhwy.data.ro.LoginRo;
import com.midelia.zhwy.data.ro.MobileInfoBean;
import com.midelia.zhwy.data.ro.RegisterRo;
import com.midelia.zhwy.data.ro.SendMsgRo;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.homepage.MainTabActivity;
import com.midelia.zhwy.modules.login.IHandleVerityPresenter;
import com.midelia.zhwy.modules.login.finger.RegisterSetPwActivity;
import com.midelia.zhwy.modules.login.finger.contract.IGetVerityCodeContract;
import com.midelia.zhwy.modules.login.finger.contract.ISetPasswordContract;
import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;
import com.midelia.zhwy.modules.login.gs.GsRegisterSetPwActivity;
import com.midelia.zhwy.modules.login.helper.NoUserHouseDataException;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.PatternUtils;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.WxLoginUtil;
import com.midelia.zhwy.vo.SmsBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenterImpl extends BasePresenterImpl implements ISetPasswordPresenter, IHandleVerityPresenter {
    private static final String TAG = "RegisterPresenterImpl";
    /**
     * The view for whichever screen created this presenter; onCreate and every callback pick the
     * interface to cast to from the step they belong to.
     */
    IBaseContract contract;
    IRegisterProvider provider;

    /**
     * Toast text shown when isUserExist reports that the number is already registered, in which
     * case no SMS is sent.
     */
    private static final String USER_IS_EXIT = "帐号已存在  请登录";

    /**
     * Set by a successful login in toMainActivity; getPropertyInfo reads its global id, so it must
     * be filled before that call.
     */
    private CustLoginVo custLoginData;
    /**
     * Password kept by toMainActivity and written into the saved user record by getPropertyInfo.
     */
    private String pw;
    /**
     * The number from the last accepted callGetVerity; next() refuses any other number, register
     * overwrites it, and getLoginInfo sends it with the user-info request. It starts empty, so
     * next() before any code request fails the match.
     */
    private String mobile = "";
    private String pwd = "";

    public RegisterPresenterImpl(IBaseContract contract, IRegisterProvider provider) {
        this.contract = contract;
        this.provider = provider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any contract that is not the code screen is cast to the password screen; a third
        // contract type would throw here.
        if (contract instanceof IGetVerityCodeContract) {
            ((IGetVerityCodeContract) this.contract).setTitle("注册账号");
        } else {
            ((ISetPasswordContract) this.contract).setTitle("输入密码");
        }
    }

    @Override
    public void callGetVerity(String telephone) {
        // Only emptiness and a length of exactly 11 are checked, so "1380000000a" passes on to the
        // server call.
        if (TextUtils.isEmpty(telephone)) {
            contract.showToast("电话不能为空");
            return;
        } else if (telephone.length() != 11) {
            contract.showToast("手机号码不正确");
            return;
        }
        // Stored before the request so that next() can confirm the code was requested for this
        // same number.
        mobile = telephone;
        IsUserExitRo ro = new IsUserExitRo();
        ro.setMobile(telephone);
        ro.setOemCode(contract.getActivityContext().getResources().getString(R.string.app_oemcode));
        provider.isUserExist(ro).subscribe(returnValueCustLoginVos -> {
            if (returnValueCustLoginVos.isSuccess()) {
                // getData is a boolean here: true means an account exists and the flow stops with
                // a toast, false sends the code.
                if (returnValueCustLoginVos.getData()) {
                    contract.showToast(USER_IS_EXIT);
                } else {
                    sendSms(telephone);
                }
            } else {
                LogUtils.e(TAG, returnValueCustLoginVos.getDesc());
                contract.showToast(returnValueCustLoginVos.getDesc());
            }
        }, throwable -> {
            LogUtils.e(throwable);
            contract.showToast("网络异常,请重试");
        });
    }

    @Override
    public void next(String telephone, String veriy) {
        IGetVerityCodeContract newContract = (IGetVerityCodeContract) contract;
        if (TextUtils.isEmpty(telephone)) {
            newContract.showToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(veriy)) {
            newContract.showToast("请输入验证码");
            return;
        }
        // For example, a code requested for 13800000000 followed by the field being edited to
        // 13800000001 is refused.
        if (!mobile.equals(telephone)) {
            newContract.showToast("验证码与手机号不一致");
            return;
        }
        if ("gswl".equals("mingshi")) {
            Intent intent = new Intent(newContract.getActivityContext(), GsRegisterSetPwActivity.class);
            intent.putExtra("phone", telephone);
            intent.putExtra("code", veriy);
            newContract.startNextActivity(intent);
        } else {
            // The password screen receives the number and code as the "phone" and "code" extras.
            Intent intent = new Intent(newContract.getActivityContext(), RegisterSetPwActivity.class);
            intent.putExtra("phone", telephone);
            intent.putExtra("code", veriy);
            newContract.startNextActivity(intent);

        }
    }

    @Override
    public void wxLogin() {
        WxLoginUtil.wechatLogin();
    }

    @Override
    public void setPassword(String mobile, String password, String verifyCode) {
        ISetPasswordContract newContract = (ISetPasswordContract) contract;
        if (!"".equals(password)) {

            // The character check runs before the length check, so "ab#" gets the character
            // message; the length must be 6 to 16 inclusive, so "abc12" is refused and "abc123"
            // registers.
            if (!PatternUtils.matcherNumberAndAlphabet(password)) {
                newContract.showToast("只能输入数字与字母");
            } else if (password.length() < 6 || password.length() > 16) {
                newContract.showToast("请输入6-16位数字或字母");
            } else {
                register(mobile, password, verifyCode);
            }
        } else {
            newContract.showToast("密码不能为空");
        }

    }

    /**
     * On server failure the response description is shown, and on a network error a generic toast
     * is shown; login is attempted only after a successful registration.
     */
    private void register(String mobile, String pw, String code) {
        // Kept in fields so that the success callback can pass them on to toMainActivity.
        this.mobile = mobile;
        this.pwd = pw;
        ISetPasswordContract newContract = (ISetPasswordContract) contract;
        RegisterRo ro = new RegisterRo();
        ro.setMobile(mobile);
        ro.setPw(pw);
        ro.setCode(code);
        // Registration sends the app_channel_key string as the oem code, while the existence
        // check, SMS and login requests use app_oemcode.
        ro.setOemCode(contract.getActivityContext().getResources().getString(R.string.app_channel_key));
        // The device info is read once and reused by the login request that follows.
        MobileInfoBean mobileInfo = provider.getMobileInfo(contract.getActivityContext());
        ro.setMobileId(mobileInfo.getMobileId());
        ro.setMobileModel(mobileInfo.getMobileModel());
        ro.setAppVersion("2.0.4");
        provider.register(ro).subscribe(returnValue -> {
            if (returnValue.isSuccess()) {
                newContract.showToast("注册成功");
                toMainActivity(this.mobile, this.pwd, mobileInfo);
            } else {
                newContract.showToast(returnValue.getDesc());
            }
        }, throwable -> {
            LogUtils.e(throwable);
            newContract.showToast("网络异常,请重试");
        });

    }

    /**
     * Replaces the saved user record with a new one holding only the customer login data, then
     * stores OPEN_ID. A failed login is only logged, so the user stays on the password screen with
     * no toast.
     */
    private void toMainActivity(String mobile, String pw, MobileInfoBean mobileInfo) {
        ISetPasswordContract instance = (ISetPasswordContract) contract;
        this.pw = pw;
        LoginRo ro = new LoginRo();
        ro.setMobile(mobile);
        ro.setPassword(pw);
        ro.setAppVersion("2.0.4");
        ro.setMobileId(mobileInfo.getMobileId());
        ro.setMobileModel(mobileInfo.getMobileModel());
        ro.setAppCode(instance.getActivityContext().getResources().getString(R.string.app_appcode));
        ro.setOemCode(instance.getActivityContext().getResources().getString(R.string.app_oemcode));
        provider.login(ro).subscribe(custLoginVoReturnValue -> {
                    if (custLoginVoReturnValue.isSuccess()) {
                        CustLoginVo data = custLoginVoReturnValue.getData();
                        LoginUserExtVo userInfo1 = new LoginUserExtVo();
                        userInfo1.setCustLoginVo(data);
                        PreferencesProvider.setUserInfo(userInfo1);
                        PreferencesLoader.getAppPreferences().put("OPEN_ID", data.getOpenId());
                        PreferencesProvider.getUserInfo();
                        // Must be assigned before getAuthModulesInfo, because getPropertyInfo
                        // reads the global id from it.
                        custLoginData = data;
                        // A null module list is treated as empty, which opens the main screen at
                        // once.
                        getAuthModulesInfo(data.getAuthModules() == null ? new ArrayList<>() : data.getAuthModules(), instance);
                    } else {
                        LogUtils.e(TAG, custLoginVoReturnValue.getDesc());
                    }
                }
                , throwable -> {
                    LogUtils.e(throwable);
                });

    }

    private void startMainActivity(ISetPasswordContract instance) {
        instance.startNextActivity(new Intent(instance.getActivityContext(), MainTabActivity.class));
    }

    /**
     * "property" is checked first, so a user with both modules loads through the property service
     * (type 1) and elderly-care is type 2. With neither module the main screen opens here;
     * otherwise getPropertyInfo opens it once loading finishes.
     */
    private void getAuthModulesInfo(List<String> authModules, ISetPasswordContract instance) {
        boolean showPropertyModule = false;
        LogUtils.e(TAG, "判断用户开通模块信息");
        if (authModules.contains("property")) {
            getPropertyInfo(1, instance);
        } else if (authModules.contains("elderlycare")) {
            getPropertyInfo(2, instance);
        } else {
            showPropertyModule = true;
        }

        if (showPropertyModule) {
            startMainActivity(instance);
        }
    }

    private void getPropertyInfo(int type, ISetPasswordContract instance) {
        getLoginInfo(custLoginData.getGlobalId(), type).subscribe(returnValue -> {
            if (returnValue.isSuccess()) {
                LoginUserVo loginUserVo = returnValue.getData();
                // A missing user id is replaced with an empty string before the bean copy.
                if (loginUserVo.getUserId() == null) {
                    loginUserVo.setUserId("");
                }
                // Reads back the record that getLoginInfo just updated, so its house list and
                // selected house carry into the new bean along with the customer login.
                LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
                LoginUserExtVo loginUserExtVo = Beans.createBean(loginUserVo, LoginUserExtVo.class);
                loginUserExtVo.setCustLoginVo(userInfo.getCustLoginVo());
                loginUserExtVo.setUserHouseList(userInfo.getUserHouseList());
                LogUtils.e(TAG, "  getHouseId=" + userInfo.getUserHouseVo().getHouseId() + "  getProjectId= " + userInfo.getProjectId());
                loginUserExtVo.setUserHouseVo(userInfo.getUserHouseVo());
                // The password kept by toMainActivity, so the saved record holds it for later use.
                loginUserExtVo.setPasswd(pw);
                PreferencesProvider.setUserInfo(loginUserExtVo);
                PreferencesLoader.getAppPreferences().put("OPEN_ID", loginUserExtVo.getOpenId());
                startMainActivity(instance);
            } else {
                LogUtils.e(TAG, returnValue.getDesc());
                // An unsuccessful user-info reply leaves the user on the password screen with a
                // toast.
                ToastUtil.show("登录出错，请重试");
            }
        }, throwable -> {
            // A user with no house yet goes on to the main screen, as one without the module does.
            if (throwable instanceof NoUserHouseDataException) {
                startMainActivity(instance);
                return;
            }
            LogUtils.e(throwable);
            ToastUtil.show("登录出错，请重试");
        });
    }

    /**
     * Chains the house-list fetch into the user-info fetch on the same service: type 1 uses
     * property, anything else uses elderly-care. An empty or null list becomes
     * NoUserHouseDataException, which getPropertyInfo treats as success. An unsuccessful reply
     * becomes a plain Throwable carrying the description.
     */
    private Observable<DataValue<LoginUserVo>> getLoginInfo(String globalId, int type) {
        GetUserHousesRo getUserHousesRo = new GetUserHousesRo(globalId);
        Observable<DataListValue<UserHouseVo>> obs;
        if (type == 1) {
            obs = getUserHouses(getUserHousesRo);
        } else {
            obs = getOldUserHouses(getUserHousesRo);
        }
        return obs.flatMap(value -> {

            if (value.isSuccess()) {
                List<UserHouseVo> userHouseVos = value.getDataList();
                if (userHouseVos == null || userHouseVos.isEmpty()) {
                    return Observable.error(new NoUserHouseDataException(value.getDesc()));
                }
                // Saves the whole list, with the first house as the selected house, before the
                // user request is made; with three houses returned, index 0 becomes the current
                // house.
                LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
                userInfo.setUserHouseList(userHouseVos);
                userInfo.setUserHouseVo(userHouseVos.get(0));
                PreferencesProvider.setUserInfo(userInfo);
                // The user-info request is built from the first house's id, type, house id and oem
                // code.
                GetLoginUserInfoRo getLoginUserInfoRo = new GetLoginUserInfoRo(userHouseVos.get(0).getId(), userHouseVos.get(0).getType(), userHouseVos.get(0).getHouseId(), userHouseVos.get(0).getOemCode());
                getLoginUserInfoRo.setMoblie(mobile);
                if (type == 1) {
                    return getLoginUser(getLoginUserInfoRo);
                } else {
                    return getLoginOleUser(getLoginUserInfoRo);
                }
            } else {
                return Observable.error(new Throwable(value.getDesc()));
            }

        });
    }

    /**
     * Each of the four fetch wrappers subscribes on the io scheduler and observes on the Android
     * main thread, so callbacks that touch the view run on the UI thread.
     */
    public Observable<DataValue<LoginUserVo>> getLoginUser(GetLoginUserInfoRo getLoginUserInfoRo) {
        return SelrorelFactory.getPropertySingleton().getLoginUser(getLoginUserInfoRo.getLoginId(), getLoginUserInfoRo.getHouseholdType(), getLoginUserInfoRo.getHouseId(), getLoginUserInfoRo.getOemCode(), "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DataListValue<UserHouseVo>> getUserHouses(GetUserHousesRo getUserHousesRo) {
        return SelrorelFactory.getPropertySingleton().getUserHouses(getUserHousesRo.getGlobalId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DataListValue<UserHouseVo>> getOldUserHouses(GetUserHousesRo getUserHousesRo) {
        return SelrorelFactory.getOldpeopleSingleton().getUserHousesFromHousehold(getUserHousesRo.getGlobalId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DataValue<LoginUserVo>> getLoginOleUser(GetLoginUserInfoRo getLoginUserInfoRo) {
        return SelrorelFactory.getOldpeopleSingleton().getLoginUserFromV2(getLoginUserInfoRo.getLoginId(), getLoginUserInfoRo.getHouseholdType(), getLoginUserInfoRo.getHouseId(), getLoginUserInfoRo.getOemCode()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Builds the SMS parameters as JSON, with the product name made from the app label plus a
     * suffix, and uses a fixed register action. Success starts the countdown through the
     * code-screen contract, so this method needs that contract. On a network error, the
     * throwable's own message is shown.
     */
    public void sendSms(String telephone) {
        SmsBean smsBean = new SmsBean();
        String channelName = contract.getActivityContext().getResources().getString(R.string.app_label);
        smsBean.setProduct(channelName + "信息");
        SendMsgRo sendMsgRo = new SendMsgRo();
        sendMsgRo.setPhoneNum(telephone);
        sendMsgRo.setAction("SD_REGISTER_MSG");
        sendMsgRo.setParamString(new Gson().toJson(smsBean));
        sendMsgRo.setOemCode(contract.getActivityContext().getResources().getString(R.string.app_oemcode));
        provider.sendMsg(sendMsgRo).subscribe(returnValue -> {
            if (returnValue.isSuccess()) {
                ((IGetVerityCodeContract) contract).timeCountStart();
                contract.showToast("请注意查收");
            } else {
                contract.showToast(returnValue.getDesc());
            }
        }, throwable -> {
            LogUtils.e(throwable);
            contract.showToast(throwable.getMessage());
        });
    }

    @Override
    public boolean isNeedLogin() {
        return false;
    }
}
