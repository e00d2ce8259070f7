/*
 * Drives password and WeChat login and, once the server accepts the user, fetches house and
 * profile data before opening the main screen. login() builds the request from the saved
 * credentials, device info and push client id. A success goes to afterLogin(), which persists the
 * CustLoginVo and picks a follow-up by the granted auth modules. getPropertyInfo() and
 * gswlLoadPropertyInfo() write houses and profile into PreferencesProvider's user info, then
 * either open the main screen or report failure. custLoginData, usrName, pw and the verification
 * code are shared fields, so afterLogin() must run before the follow-up lookups.
 */
package com.midelia.zhwy.modules.login.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataPageValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.gsbasic.GsFamilyIdVo;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.zhwy.R;
import com.midelia.zhwy.data.ILoginProvider;
import com.midelia.zhwy.data.ro.GetLoginUserInfoRo;
import com.midelia.zhwy.data.ro.GetUserHousesRo;
import com.midelia.zhwy.data.ro.LoginRo;
import com.midelia.zhwy.data.ro.MobileInfoBean;
import com.midelia.zhwy.event.WxLoginEvent;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.login.ILoginContract;
import com.midelia.zhwy.modules.login.ILoginPresenter;
import com.midelia.zhwy.modules.login.helper.NoUserHouseDataException;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.WxLoginUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginPresenterImpl extends BasePresenterImpl implements ILoginPresenter {

    private static final String TAG = "LoginPresenterImpl";
    /**
     * These server response codes send the user to the check screen instead of showing an error,
     * and the pending verification code is kept in that case.
     */
    private static final String UN_BIND = "USER_UNBIND_MOBILE";
    private static final String MOBILE_CHANGED = "USER_LOGIN_MOBILE_CHANGED";
    private static final String LOGIN_FAIL = "登录出错，请重试";
    private static final String GET_HOUSE_LIST_FAIL = "获取房产信息失败";

    final ILoginContract loginView;
    private final ILoginProvider provider;
    /**
     * Holds the verification code returned by the check screen and is sent with the next login
     * request. It is reset to empty after a successful login or an ordinary server failure, but
     * not after a request error.
     */
    private String veriyCodeString = "";
    /**
     * usrName and pw keep the last credentials so onActivityResult can repeat the login. pw is
     * also written into the persisted user info.
     */
    private String usrName;
    String pw;
    /**
     * mobileId and mobileModel are filled by getMobileInfo() at the start of each login().
     */
    private String mobileId;
    private String mobileModel;

    /**
     * Set in afterLogin(). getPropertyInfo() and getLoginInfoObersale() read its global id, so
     * they depend on afterLogin() having run first.
     */
    CustLoginVo custLoginData;

    public LoginPresenterImpl(ILoginContract loginContract, ILoginProvider provider) {
        this.loginView = loginContract;
        this.provider = provider;
        // On creation the presenter notifies speech observers with a "control_finish" event and
        // releases the microphone through the speech service.
        SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("control_finish", ""));
        ServiceFactory.getInstance().getSpeechService().disuseMicrophone();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the stored flag is false, the user agreement screen is opened and the flag is then
        // saved as true. It therefore appears once rather than on every resume.
        boolean show = SharedPreferencesUtils.getBoolean("key_first_user_agreement_dialog");
        if (!show) {
            loginView.goUserAgreement();
            SharedPreferencesUtils.save("key_first_user_agreement_dialog", true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled. It expects a "verity" extra, trims it into the
        // verification code and retries login() with the saved usrName and pw.
        switch (resultCode) {
            case 1://验证码
                veriyCodeString = data.getStringExtra("verity").trim();
                login(usrName, pw);
                break;
        }
    }

    @Override
    public void login(final String usrName, final String pw) {
        // Saved first so that a later verification-code retry can reuse the same credentials.
        this.usrName = usrName;
        this.pw = pw;

        // Must run before the setters below, because they read the mobileId and mobileModel fields
        // this call fills.
        getMobileInfo();

        //登录
        LoginRo loginRo = new LoginRo();
        loginRo.setMobile(usrName);
        loginRo.setPassword(pw);
        loginRo.setMobileId(mobileId);
        loginRo.setVerifyCode(veriyCodeString);
        loginRo.setAppVersion("2.0.4");
        loginRo.setMobileModel(mobileModel);
        // The push SDK's client id for this context is logged and sent with the request.
        String clientid = PushManager.getInstance().getClientid(loginView.getActivityContext());
        LogUtils.d(TAG, "clientid::" + clientid);
        loginRo.setClientId(clientid);
        loginRo.setAppCode(loginView.getActivityContext().getResources().getString(R.string.app_appcode));
        loginRo.setOemCode(loginView.getActivityContext().getResources().getString(R.string.app_oemcode));

        // On success the loading indicator stays visible; the follow-up steps started by
        // afterLogin() cancel it.
        loginView.showLoading();
        provider.login(loginRo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DataValue<CustLoginVo>>() {
                    @Override
                    public void call(DataValue<CustLoginVo> loginRoDataValue) {
                        if (loginRoDataValue.isSuccess()) {
                            afterLogin(usrName, pw, loginRoDataValue);
                        } else {
                            // For an unbound or changed mobile, the code is kept and the check
                            // screen opens; its result comes back through onActivityResult(). Any
                            // other failure clears the code and shows the server's description.
                            if (UN_BIND.equals(loginRoDataValue.getCode()) || MOBILE_CHANGED.equals(loginRoDataValue.getCode())) {
                                loginView.cancelLoading();
                                loginView.startCheckActivity();
                            } else {
                                veriyCodeString = "";
                                loginView.showToast(loginRoDataValue.getDesc());
                                loginView.cancelLoading();
                            }
                        }
                    }
                }, throwable -> {
                    LogUtils.e(throwable);
                    loginView.cancelLoading();
                    loginView.showToast(LOGIN_FAIL);
                });
    }

    /**
     * Shared by password and WeChat login. It stores the returned CustLoginVo and pw in the
     * persisted user info and the open id in app preferences, then continues according to the auth
     * modules.
     */
    private void afterLogin(String usrName, String pw, DataValue<CustLoginVo> loginRoDataValue) {

        // When the user attribute map has a non-empty "lianyaPassword", that value is passed with
        // usrName to getLianYaLibService().login(). Otherwise this step is skipped.
        if(loginRoDataValue.getData().getUserAttribute()!=null && !TextUtils.isEmpty(loginRoDataValue.getData().getUserAttribute().get("lianyaPassword"))){
            String mLianYaPassword= loginRoDataValue.getData().getUserAttribute().get("lianyaPassword");
            ServiceFactory.getInstance().getLianYaLibService().login(usrName,mLianYaPassword);
        }
        veriyCodeString = "";

        custLoginData = loginRoDataValue.getData();
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        userInfo.setCustLoginVo(custLoginData);
        userInfo.setPasswd(pw);
        PreferencesProvider.setUserInfo(userInfo);
        PreferencesLoader.getAppPreferences().put("OPEN_ID", custLoginData.getOpenId());

        // A null module list is treated as empty. For example, null becomes [], and
        // getAuthModulesInfo() then opens the main screen directly unless the flavor check
        // applies.
        List<String> authModules = custLoginData.getAuthModules() == null ? new ArrayList<>() : custLoginData.getAuthModules();
        LogUtils.e(TAG, "  custLoginData.getAuthModules()=" + (custLoginData.getAuthModules() == null));
        getAuthModulesInfo(authModules);
    }

    @Subscribe
    public void wechatLogin(WxLoginEvent event) {
        LogUtils.i(TAG, "收到微信回调推送: " + event.getData());
        SelrorelFactory.getBasicCommonApiSingleton().thirdPartyLoginFromUcBase(event.getData(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (it.isSuccess()) {
                        afterLogin(it.getData().getNickName(), "", it);
                    } else {
                        LogUtils.i(TAG, "onResp: " + it.getDesc());
                        // Falls back to the generic failure text when the server returns no
                        // description.
                        loginView.showToast(TextUtils.isEmpty(it.getDesc()) ? LOGIN_FAIL : it.getDesc());
                    }
                }, e -> {
                    LogUtils.i(TAG, "onResp: " + e.toString());
                    loginView.showToast(LOGIN_FAIL);
                });
    }

    @Override
    public void wxLogin() {
        WxLoginUtil.wechatLogin();
    }

    /**
     * Chooses the follow-up lookup, and "property" wins over "elderlycare" when both are present.
     * For example, ["elderlycare","property"] runs getPropertyInfo(1). With neither module, only
     * the gswl flavor loads family data; otherwise needSkip stays true and the main screen opens.
     */
    private void getAuthModulesInfo(List<String> authModules) {
        LogUtils.i(TAG, "getAuthModulesInfo: 判断用户开通模块信息 property=" + authModules.contains("property") + "  elderlycare=" + authModules.contains("elderlycare"));

        boolean needSkip = true;
        if (authModules.contains("property")) {
            needSkip = false;
            getPropertyInfo(1);// 查询物业信息
        } else if (authModules.contains("elderlycare")) {
            needSkip = false;
            getPropertyInfo(2); // 查询老人信息
        } else {
            if (ServiceFactory.getInstance().getAppConfigService().isGswlFlavor()) {
                needSkip = false;
                gswlLoadPropertyInfo();
            }
        }
        if (needSkip) {
            loginView.cancelLoading();
            loginView.startMainActivity();
        }
    }

    private void gswlLoadPropertyInfo() {
        // Reads the global id from the persisted user info, which afterLogin() has just written.
        SelrorelFactory.getGsBasicApiSingleton().listFamilyByCustGlobalId(PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DataPageValue<GsFamilyIdVo>>() {
                    @Override
                    public void call(DataPageValue<GsFamilyIdVo> dataPageValue) {
                        List<GsFamilyIdVo> familyIdVoList = dataPageValue.getDataList();
                        // A null or empty family list is treated as a failed login, which clears
                        // the stored CustLoginVo.
                        if (familyIdVoList == null || familyIdVoList.isEmpty()) {
                            LogUtils.i(TAG, "getAuthModulesInfo is null");
                            loginFailed();
                            return;
                        }
                        List<UserHouseVo> userHouseVoList = new ArrayList<>();
                        // Each family becomes a UserHouseVo, with the householder's id used as the
                        // house id. The first entry becomes the current house.
                        for (GsFamilyIdVo it : familyIdVoList) {
                            UserHouseVo userHouseVo = new UserHouseVo();
                            userHouseVo.setProjectId(it.getProjectId());
                            userHouseVo.setHouseNum(it.getHouseNum());
                            userHouseVo.setHouseId(it.getHouseholder().getId());
                            userHouseVo.setId(it.getId());
                            userHouseVo.setType(it.getHouseType());
                            userHouseVo.setOemCode(it.getOemCode());
                            userHouseVo.setProjectCode(it.getProjectCode());
                            userHouseVoList.add(userHouseVo);
                        }
                        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
                        userInfo.setUserHouseList(userHouseVoList);
                        userInfo.setUserHouseVo(userHouseVoList.get(0));
                        PreferencesProvider.setUserInfo(userInfo);
                        loginView.cancelLoading();
                        loginView.startMainActivity();
                    }
                }, throwable -> {
                    LogUtils.i(TAG, "getAuthModulesInfo: " + throwable.toString());
                    loginFailed();
                });
    }

    /**
     * propertyType 1 queries the property house and user endpoints; any other value uses the
     * elderly-care ones. On success the profile is copied into a new LoginUserExtVo, which keeps
     * the CustLoginVo, house list and current house saved earlier, plus pw.
     */
    private void getPropertyInfo(int propertyType) {
        getLoginInfo(custLoginData.getGlobalId(), propertyType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DataValue<LoginUserVo>>() {
                               @Override
                               public void call(DataValue<LoginUserVo> value) {
                                   if (value.isSuccess()) {
                                       LoginUserVo data = value.getData();
                                       if (data == null) {
                                           loginFailed();
                                       } else {
                                           // A null user id is replaced by an empty string before
                                           // the bean is copied.
                                           if (data.getUserId() == null)
                                               data.setUserId("");
                                           LoginUserExtVo vo = PreferencesProvider.getUserInfo();
                                           LoginUserExtVo bean1 = Beans.createBean(data, LoginUserExtVo.class);

                                           bean1.setCustLoginVo(vo.getCustLoginVo());
                                           bean1.setUserHouseList(vo.getUserHouseList());
                                           bean1.setUserHouseVo(vo.getUserHouseVo());
                                           bean1.setPasswd(pw);
                                           PreferencesProvider.setUserInfo(bean1);
                                           PreferencesLoader.getAppPreferences().put("OPEN_ID", bean1.getOpenId());
                                           loginView.startMainActivity();
                                       }
                                   } else {
                                       LogUtils.e(TAG, value.getDesc());
                                       loginView.showToast(LOGIN_FAIL);
                                   }
                                   // Runs after both a success and a server-side failure. The
                                   // failure branch shows a toast but, unlike loginFailed(), keeps
                                   // the stored CustLoginVo.
                                   loginView.cancelLoading();
                               }
                           }, throwable -> {
                               // When no houses are found, the gswl OEM code falls back to loading
                               // families, and other builds open the main screen without house
                               // data. Any other error clears the login through loginFailed().
                               if (throwable instanceof NoUserHouseDataException) {
                                   String orFlavor = ApplicationUtils.getString(R.string.app_oemcode);
                                   if ("gswl".equals(orFlavor)) {
                                       gswlLoadPropertyInfo();
                                   } else {
                                       loginView.cancelLoading();
                                       loginView.startMainActivity();
                                   }
                               } else {
                                   loginFailed();
                                   LogUtils.e(throwable);
                               }
                           }
                );
    }

    /**
     * Removes the CustLoginVo from the persisted user info, so the half-finished login is not
     * kept. It then shows the generic error and hides loading.
     */
    private void loginFailed() {
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        userInfo.setCustLoginVo(null);
        PreferencesProvider.setUserInfo(userInfo);
        loginView.showToast(LOGIN_FAIL);
        loginView.cancelLoading();
    }


    @Override
    public boolean isNeedLogin() {
        return false;
    }


    /**
     * Looks up the user's houses, then the user profile for the first house. Type 1 uses
     * getUserHouses and getLoginUser, and any other type uses the old-user endpoints. A non-empty
     * list is persisted, with its first entry as current house, before the second call. An empty
     * list errors with NoUserHouseDataException and a failed response with a plain Throwable, both
     * carrying the server description.
     */
    final Observable<DataValue<LoginUserVo>> getLoginInfo(String globalId, int propertyAuthModelByPropertyType) {
        Observable<DataListValue<UserHouseVo>> userHouses;
        if (propertyAuthModelByPropertyType == 1) {
            GetUserHousesRo getUserHousesRo = new GetUserHousesRo(globalId);
            userHouses = provider.getUserHouses(getUserHousesRo);
        } else {
            GetUserHousesRo getUserHousesRo = new GetUserHousesRo(globalId);
            userHouses = provider.getOldUserHouses(getUserHousesRo);
        }

        return userHouses.flatMap(new Func1<DataListValue<UserHouseVo>, Observable<DataValue<LoginUserVo>>>() {
            @Override
            public Observable<DataValue<LoginUserVo>> call(DataListValue<UserHouseVo> userHouseVoList) {
                if (userHouseVoList.isSuccess()) {
                    List<UserHouseVo> data = userHouseVoList.getDataList();
                    if (data != null && data.size() > 0) {
                        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
                        userInfo.setUserHouseList(data);
                        userInfo.setUserHouseVo(data.get(0));
                        PreferencesProvider.setUserInfo(userInfo);
                        // The profile request is built from the first house's id, type, house id
                        // and OEM code.
                        GetLoginUserInfoRo getUserInfoVo = new GetLoginUserInfoRo(data.get(0).getId(),
                                data.get(0).getType(),
                                data.get(0).getHouseId(),
                                data.get(0).getOemCode()
                        );
                        if (propertyAuthModelByPropertyType == 1)
                            return provider.getLoginUser(getUserInfoVo);
                        else
                            return provider.getLoginOleUser(getUserInfoVo);
                    } else {
                        return Observable.error(new NoUserHouseDataException(userHouseVoList.getDesc()));
                    }
                } else {
                    return Observable.error(new Throwable(userHouseVoList.getDesc()));
                }
            }
        });
    }

    /**
     * Wraps getLoginInfo(..., 1) in a Boolean stream. A success persists the profile as
     * getPropertyInfo() does and emits true; a failed response emits false and shows a toast.
     * Errors are also turned into false, followed by completion.
     */
    private Observable<Boolean> getLoginInfoObersale(final String globalId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                getLoginInfo(custLoginData.getGlobalId(), 1).subscribe(loginUserVoDataValue -> {

                    if (loginUserVoDataValue.isSuccess()) {
                        LoginUserExtVo vo = PreferencesProvider.getUserInfo();
                        LoginUserExtVo bean = Beans.createBean(loginUserVoDataValue.getData(), LoginUserExtVo.class);
                        bean.setCustLoginVo(vo.getCustLoginVo());
                        bean.setUserHouseList(vo.getUserHouseList());
                        bean.setUserHouseVo(vo.getUserHouseVo());
                        bean.setPasswd(pw);
                        PreferencesProvider.setUserInfo(bean);
                        PreferencesLoader.getAppPreferences().put("OPEN_ID", bean.getOpenId());
                        subscriber.onNext(true);
                    } else {
                        subscriber.onNext(false);
                        loginView.showToast("获取用户信息失败");
                    }

                    subscriber.onCompleted();

                }, throwable -> {
                                   subscriber.onNext(false);
                                   subscriber.onCompleted();
                                   LogUtils.e(throwable);
                                   loginView.showToast(LOGIN_FAIL);
                               }
                );
            }
        });
    }

    /**
     * Asks the provider for device info with the activity context and caches the id and model for
     * the login request.
     */
    private void getMobileInfo() {


        MobileInfoBean mobileInfo = provider.getMobileInfo(loginView.getActivityContext());

        mobileId = mobileInfo.getMobileId();
        mobileModel = mobileInfo.getMobileModel();


    }


}
