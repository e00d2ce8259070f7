/*
 * Silently logs in again with the stored credentials and rebuilds the stored user profile, then
 * returns to the main tab screen. refleshData is the entry point. login posts the saved mobile and
 * password and stores the returned login record. getAuthModulesInfo then picks a loading path from
 * the enabled modules. getPropertyInfo, through getLoginInfo, or gswlLoadPropertyInfo refreshes
 * the house list and user details in PreferencesProvider before calling startMainActivity. Every
 * step reads and rewrites the same stored LoginUserExtVo, so they must run in this order, and any
 * failure ends in loginFail's toast.
 */
package com.midelia.zhwy.modules.login;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataPageValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.gsbasic.GsFamilyIdVo;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.data.ILoginProvider;
import com.midelia.zhwy.data.impl.LoginProviderImpl;
import com.midelia.zhwy.data.ro.GetLoginUserInfoRo;
import com.midelia.zhwy.data.ro.GetUserHousesRo;
import com.midelia.zhwy.data.ro.LoginRo;
import com.midelia.zhwy.data.ro.MobileInfoBean;
import com.midelia.zhwy.data.ro.RefreshLoginDataRo;
import com.midelia.zhwy.event.RefreshLoginDataEvent;
import com.midelia.zhwy.modules.homepage.MainTabActivity;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.PreferencesProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RefleshLoginDataHelper {

    private Context mContext;

    /**
     * Kept from refleshData so startMainActivity can forward it in the intent and read its family
     * id.
     */
    private RefreshLoginDataRo dataRo;

    public RefleshLoginDataHelper(Context context) {
        this.mContext = context;
    }

    public static final String MODULE_PROPERTY = "property";
    public static final String MODULE_ELDERLY_CARE = "elderlycare";
    public static final String MODULE_O2O = "o2o";
    public static final String MODULE_IHOME = "ihome";
    public static final String MODULE_LIANYA = "LianYa";
    public static final String TAG = RefleshLoginDataHelper.class.getSimpleName();

    /**
     * Starts as the stored login record and is replaced by the server's record after a successful
     * login; getPropertyInfo reads its global id.
     */
    private CustLoginVo custLoginVo;
    private ILoginProvider provider;

    private String mobileId, mobileModel;

    /**
     * Requires provider to be set, which refleshData does before login calls this.
     */
    private void getMobileInfo() {
        MobileInfoBean mobileInfoBean = provider.getMobileInfo(mContext);
        mobileId = mobileInfoBean.getMobileId();
        mobileModel = mobileInfoBean.getMobileModel();
    }

    /**
     * dataRo is saved first because startMainActivity reads it at the end of the asynchronous
     * chain. A missing stored user or login record fails at once, before any request is sent.
     */
    public void refleshData(RefreshLoginDataRo ro) {
        dataRo = ro;
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        if (userInfo == null) {
            loginFail();
            return;
        }
        custLoginVo = userInfo.getCustLoginVo();
        if (custLoginVo == null) {
            loginFail();
            return;
        }
        // The provider must exist before login, because getMobileInfo and the login request both
        // go through it.
        provider = new LoginProviderImpl();
        login(userInfo);
    }

    private void login(LoginUserExtVo loginUserExtVo) {
        getMobileInfo();
        LoginRo ro = new LoginRo();
        ro.setMobile(custLoginVo.getMobile());
        ro.setPassword(loginUserExtVo.getPasswd());
        ro.setMobileId(mobileId);
        ro.setAppVersion("2.0.4");
        ro.setMobileModel(mobileModel);
        String cid = PushManager.getInstance().getClientid(mContext);
        LogUtils.i(TAG, "clientid=" + cid);
        ro.setClientId(cid);
        ro.setAppCode(ApplicationUtils.getString(R.string.app_appcode));
        ro.setOemCode(ApplicationUtils.getString(R.string.app_oemcode));

        // On success the new login record replaces the stored one and OPEN_ID is updated. A null
        // module list becomes an empty list, so getAuthModulesInfo can call contains safely. An
        // unsuccessful response and a thrown error both end in loginFail.
        provider.login(ro).subscribe(loginDataValue -> {
            if (loginDataValue.isSuccess()) {
                loginUserExtVo.setCustLoginVo(loginDataValue.getData());
                PreferencesProvider.setUserInfo(loginUserExtVo);
                LogUtils.d(TAG, "reflesh CustLoginVo  ");
                custLoginVo = loginDataValue.getData();
                PreferencesLoader.getAppPreferences().put("OPEN_ID", custLoginVo.getOpenId());
                List<String> authModules = custLoginVo.getAuthModules() == null ? new ArrayList<>() : custLoginVo.getAuthModules();
                LogUtils.e(TAG, "  custLoginData.getAuthModules()=" + (custLoginVo.getAuthModules() ==null ));
                getAuthModulesInfo(authModules);
            } else {
                loginFail();
            }
        }, throwable -> loginFail());
    }

    /**
     * Property takes precedence over elderlycare: a user with both loads with type 1. With
     * neither, the gswl flavor loads families instead, and any other flavor clears the house
     * selection and goes straight to the main screen.
     */
    private void getAuthModulesInfo(List<String> authModules) {
        LogUtils.e(TAG, "getAuthModulesInfo: 判断用户开通模块信息 "
                + "property=" + authModules.contains(MODULE_PROPERTY)
                + "  elderlycare=" + authModules.contains(MODULE_ELDERLY_CARE)
        );
        boolean reseteInfo = false;
        if (authModules.contains(MODULE_PROPERTY)) {
            getPropertyInfo(1);
        } else if (authModules.contains(MODULE_ELDERLY_CARE)) {
            getPropertyInfo(2);
        } else {
            if (ServiceFactory.getInstance().getAppConfigService().isGswlFlavor()) {
                gswlLoadPropertyInfo();
            }else{
                reseteInfo=true;
            }
        }
        // Clearing the house list, the selected house and the ids keeps a user with no house
        // modules from reopening with a house from an earlier session. The record is written
        // through both PreferencesProvider and PreferencesLoader.
        if(reseteInfo){
            LoginUserExtVo userExtVo =  PreferencesProvider.getUserInfo();
            userExtVo.setUserHouseList(new ArrayList<UserHouseVo>());
            userExtVo.setUserHouseVo(null);
            userExtVo.setProjectId("");
            userExtVo.setHouseId("");
            userExtVo.setHouseholdType("");
            PreferencesProvider.setUserInfo(userExtVo);
            PreferencesLoader.setObject("USER_INFO", userExtVo);
            startMainActivity();
        }
    }

    /**
     * type 1 uses the property endpoints and type 2 the elderly care ones, as chosen in
     * getAuthModulesInfo.
     */
    private void getPropertyInfo(int type) {

        getLoginInfo(
                custLoginVo.getGlobalId(), type).subscribe(loginUserInfo -> {
            if (loginUserInfo.isSuccess()) {
                LoginUserVo loginUserVo = loginUserInfo.getData();
                if (loginUserVo == null) {
                    loginFail();
                } else {
                    // A null user id is stored as an empty string.
                    loginUserVo.setUserId(loginUserVo.getUserId() == null ? "" : loginUserVo.getUserId());
                    // The bean built from loginUserVo is given the login record, house list,
                    // selected house and password from the stored info. getLoginInfo has just
                    // saved the house list there, so these values survive the replacement.
                    LoginUserExtVo oldData = PreferencesProvider.getUserInfo();
                    LoginUserExtVo extVo = Beans.createBean(loginUserVo, LoginUserExtVo.class);
                    extVo.setCustLoginVo(oldData.getCustLoginVo());
                    extVo.setUserHouseList(oldData.getUserHouseList());
                    extVo.setUserHouseVo(oldData.getUserHouseVo());
                    extVo.setPasswd(oldData.getPasswd());
                    PreferencesProvider.setUserInfo(extVo);
                    PreferencesLoader.getAppPreferences().put("OPEN_ID", extVo.getOpenId());
                    PreferencesLoader.setObject("USER_INFO", extVo);
                    startMainActivity();
                }
            } else {
                // An unsuccessful response is only logged, with no toast and no navigation; only a
                // thrown error reaches loginFail.
                LogUtils.e(TAG, loginUserInfo.getDesc());
            }
        }, throwable -> loginFail());
    }

    /**
     * 获取loginUserInfo
     */
    private Observable<DataValue<LoginUserVo>> getLoginInfo(
            final String custGlobalId, final int type) {
        // Two calls are chained. The user's houses are fetched first, and the first house then
        // selects whose user info is requested. If the houses call returns two houses, both are
        // stored as the list, the first becomes the selected house, and its id, type, house id and
        // oem code build the second request.
        GetUserHousesRo getUserHousesRo = new GetUserHousesRo(custGlobalId);
        return (type == 1 ? provider.getUserHouses(getUserHousesRo) :
                provider.getOldUserHouses(getUserHousesRo)
        ).flatMap(userHouseVoDataListValue -> {
            if (userHouseVoDataListValue.isSuccess()) {
                List<UserHouseVo> userHouseList = userHouseVoDataListValue.getDataList();
                if (userHouseList != null && userHouseList.size() > 0) {
                    LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
                    userInfo.setUserHouseList(userHouseList);
                    userInfo.setUserHouseVo(userHouseList.get(0));
                    PreferencesProvider.setUserInfo(userInfo);
                    GetLoginUserInfoRo vo = new GetLoginUserInfoRo(userHouseList.get(0).getId(), userHouseList.get(0).getType(), userHouseList.get(0).getHouseId(), userHouseList.get(0).getOemCode());
                    return type == 1 ?
                            provider.getLoginUser(vo) : provider.getLoginOleUser(vo);
                }
                // A successful call with no houses becomes an error carrying the server's
                // description, so the subscriber in getPropertyInfo reports it through loginFail.
                return Observable.<DataValue<LoginUserVo>>error(new NullPointerException(userHouseVoDataListValue.getDesc()));
            }
            return Observable.<DataValue<LoginUserVo>>error(new Throwable(userHouseVoDataListValue.getDesc()));
        });
    }

    /**
     * The request runs on the io scheduler and is delivered on the main thread, so it can update
     * preferences and start the activity. Each returned family becomes a UserHouseVo, with its
     * householder id used as the house id, and the first family becomes the selected house. An
     * empty or null list fails.
     */
    private void gswlLoadPropertyInfo() {

        SelrorelFactory.getGsBasicApiSingleton()
                .listFamilyByCustGlobalId(PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DataPageValue<GsFamilyIdVo>>() {
                    @Override
                    public void call(DataPageValue<GsFamilyIdVo> value) {
                        List<GsFamilyIdVo> familyVoList = value.getDataList();
                        if (familyVoList == null || familyVoList.isEmpty()) {
                            LogUtils.i(TAG, "getAuthModulesInfo is null");
                            loginFail();
                        } else {
                            List<UserHouseVo> userHouseVoList = new ArrayList<>();
                            for (GsFamilyIdVo vo : familyVoList) {
                                UserHouseVo userHouseVo = new UserHouseVo();
                                userHouseVo.setProjectId(vo.getProjectId());
                                userHouseVo.setHouseNum(vo.getHouseNum());
                                userHouseVo.setHouseId(vo.getHouseholder().getId());
                                userHouseVo.setId(vo.getId());
                                userHouseVo.setType(vo.getHouseType());
                                userHouseVo.setOemCode(vo.getOemCode());
                                userHouseVo.setProjectCode(vo.getProjectCode());
                                userHouseVoList.add(userHouseVo);
                            }
                            LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
                            userInfo.setUserHouseList(userHouseVoList);
                            if(userHouseVoList.size()>0) {
                                userInfo.setUserHouseVo(userHouseVoList.get(0));
                            }else{
                                userInfo.setUserHouseVo(null);
                                userInfo.setProjectId("");
                                userInfo.setHouseholdType("");
                                userInfo.setHouseId("");
                            }
                            PreferencesProvider.setUserInfo(userInfo);
                            PreferencesLoader.getAppPreferences().put("OPEN_ID", userInfo.getOpenId());
                            PreferencesLoader.setObject("USER_INFO", userInfo);
                            startMainActivity();
                        }
                    }
                }, throwable -> loginFail());
    }

    /**
     * CLEAR_TOP brings back an existing MainTabActivity instead of stacking a new one. The extras
     * mark the launch as a refresh and carry dataRo. In the gswl flavor the refresh is signalled
     * only by the posted event, whose JSON body names dataRo's family id; only the other flavor
     * starts the activity.
     */
    private void startMainActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from", "refresh");
        intent.putExtra("data", dataRo);
        if (ServiceFactory.getInstance().getAppConfigService().isGswlFlavor()) {
            String removeFamilyJsonStr = "{" +
                    "\"removeFamilyId\":\"" + dataRo.getFamilyId() +
                    "\"}";
            EventBus.getDefault().post(new RefreshLoginDataEvent(true, removeFamilyJsonStr));
            intent.setClass(mContext, MainTabActivity.class);
        } else {
            intent.setClass(mContext, MainTabActivity.class);
            mContext.startActivity(intent);
        }

    }

    private void loginFail() {
        ToastUtil.show("刷新用户数据失败！");
    }

}
