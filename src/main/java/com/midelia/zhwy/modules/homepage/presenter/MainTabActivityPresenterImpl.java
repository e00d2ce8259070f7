/*
 * Drives the main tab screen. On create it checks for a stored user, starts push, reports the push
 * client id, builds the tabs, may start the location service and calls contract.checkUpdateDialog.
 * If the stored login lists the "property" module, community and door tabs come before home and
 * me; otherwise only home and me are shown. The community tab's title follows the current house's
 * project name and is refreshed on resume and after each rebuild; with no house stored, it first
 * fetches houses and the login user and saves them. Door and Bluetooth door passwords are cached
 * through PreferencesProvider along the way.
 */
package com.midelia.zhwy.modules.homepage.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.igexin.sdk.PushManager;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.property.DevicePasswordVo;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.data.IMainTabProvider;
import com.midelia.zhwy.data.impl.LoginProviderImpl;
import com.midelia.zhwy.data.ro.GetBuletoothPwdRo;
import com.midelia.zhwy.data.ro.GetLoginUserInfoRo;
import com.midelia.zhwy.data.ro.GetOverAllUnreadCountRo;
import com.midelia.zhwy.data.ro.GetUserHousesRo;
import com.midelia.zhwy.data.ro.UpdateClientIdRo;
import com.midelia.zhwy.modules.common.BaseWebViewFragment;
import com.midelia.zhwy.modules.homepage.HomePageFragment;
import com.midelia.zhwy.modules.homepage.MePageFragment;
import com.midelia.zhwy.modules.homepage.OpenDoorFragment;
import com.midelia.zhwy.modules.homepage.base.contract.IMainTabContract;
import com.midelia.zhwy.modules.homepage.base.presenter.BaseMainTabPresenter;
import com.midelia.zhwy.service.GeTuiMsgReceiveService;
import com.midelia.zhwy.service.GetuiPushService;
import com.midelia.zhwy.service.LocationService;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.LiteBleHelper;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.AppSettingInfo;
import com.midelia.zhwy.vo.DoorPwdMap;
import com.midelia.zhwy.vo.OpenDoorPwd;
import com.midelia.zhwy.vo.TabInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainTabActivityPresenterImpl extends BaseMainTabPresenter {

    /**
     * Passed to LocationService as the TimeInterval extra when the location setting is "1".
     */
    public static final int TIME_INTERVER = 180;
    /**
     * Rebuilt from scratch by each initTabFragments call and null before the first one. addTab
     * only adds TabInfo objects, and the casts in updateProjectTitle and entityToInfo rely on
     * that.
     */
    private ArrayList<CustomTabEntity> tabList;


    /**
     * Each constant is both a tab tag and its default title, and is the key into both icon maps;
     * the community title is later replaced by the project name.
     */
    private static final String COMMUNITY = "小区";//社区
    private static final String HOME = "我的主页";//首页
    private static final String OPENDOOR = "开门";
    private static final String MALL = "商城";
    private static final String ME = "我的";
    /**
     * Filled once in the static block; addTab reads the selected and unselected icon for a tab by
     * its tag.
     */
    private static final Map<String, Integer> mIconUnselectIds = new HashMap<>();
    private static final Map<String, Integer> mIconSelectIds = new HashMap<>();

    static {
        mIconUnselectIds.put(COMMUNITY, R.drawable.icon_mingshi_home_def);
        mIconUnselectIds.put(HOME, R.drawable.icon_mingshi_msg_def);
        mIconUnselectIds.put(OPENDOOR, R.drawable.icon_mingshi_od_def);
        mIconUnselectIds.put(MALL, R.drawable.icon_mingshi_loc_def);
        mIconUnselectIds.put(ME, R.drawable.icon_mingshi_per_def);

        mIconSelectIds.put(COMMUNITY, R.drawable.icon_mingshi_home_foc);
        mIconSelectIds.put(HOME, R.drawable.icon_mingshi_msg_foc);
        mIconSelectIds.put(OPENDOOR, R.drawable.icon_mingshi_od_foc);
        mIconSelectIds.put(MALL, R.drawable.icon_mingshi_loc_foc);
        mIconSelectIds.put(ME, R.drawable.icon_mingshi_per_foc);
    }

    private IMainTabContract contract;
    private IMainTabProvider provider;
    /**
     * Set only after a successful BLE result. The next onResume skips the title update once and
     * then clears it.
     */
    private boolean isOpenBle = false;//标记是否从开门回来
    /**
     * Starts empty, so the first non-empty project name seen by updateProjectTitle always renames
     * the community tab.
     */
    private String currentProjectName = "";//当前定位的小区名字


    public MainTabActivityPresenterImpl(IMainTabContract contract, IMainTabProvider provider) {
        this.contract = contract;
        this.provider = provider;
    }

    /**
     * Push is initialized before updateClientId, which reads the client id from the same
     * PushManager. If no user info is stored, nothing after the check runs, so no tabs are built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!hasUserInfo(contract)) {
            LogUtils.e("lost user info");
            return;
        }
        //启动个推
        iniGetuiServer();
        //上传客户端ID
        updateClientId();
        //添加fragment
        initTabFragments();
        //每3分钟上传一次定位到服务器
        getLocation();
        //检测更新
        contract.checkUpdateDialog();
    }



    @Override
    public void onResume() {
        if(!isOpenBle){
            updateProjectTitle();
        } else {
            isOpenBle = false;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes or a non-OK result are ignored, so LiteBleHelper is not called and
        // isOpenBle keeps its value.
        if (requestCode == 1001
                && resultCode == Activity.RESULT_OK) {
            isOpenBle = true;
            LiteBleHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    //小区消息提示消息监听
    private void initMsgTipListener() {
        //更新消息信息
        updateUnreadCount();

    }

    //每3分钟上传一次定位到服务器
    private void getLocation() {
        //是否允许上传地理位置信息
        AppSettingInfo info = PreferencesProvider.getSetting(contract.getActivityContext());
        // Location upload depends on the stored setting: null settings or "0" stop here, "1"
        // starts LocationService, and any other value also starts nothing.
        if (info == null) {
            return;
        }
        String isLoaction = info.getLocation();
        if ("0".equals(isLoaction)) {//不上传信息
            return;
        }
        if ("1".equals(isLoaction)) {//每3分钟定位一次
            Intent lcServiceIntent = new Intent(contract.getActivityContext(), LocationService.class);
            lcServiceIntent.putExtra("TimeInterval", TIME_INTERVER);
            contract.getActivityContext().startService(lcServiceIntent);
        }
    }

    //启动个推
    private void iniGetuiServer() {
        PushManager pushManager = PushManager.getInstance();
        Context applicationContext = contract.getActivityContext().getApplicationContext();
        /* 设置个推获取的service，用于获取设备信息*/
        pushManager.initialize(applicationContext, GetuiPushService.class);
        /* 注册接收消息的service，用于接收各种消息*/
        pushManager.registerPushIntentService(applicationContext, GeTuiMsgReceiveService.class);
        /* 打开个推推送服务*/
        pushManager.turnOnPush(applicationContext);
    }

    /**
     * Tabs are built in order: community and door (only with the property module), then home and
     * me, giving four tabs or two. The adapter is refreshed before the tab bar. updateProjectTitle
     * runs after tabList is set because it renames a tab inside that list.
     */
    private void initTabFragments() {
        tabList = new ArrayList<>();
        if (isHasProperty()) {//有物技
            HomePageFragment communityFragment = HomePageFragment.newInstance("https://h5.example/new-zhwy-hybrid/propertyIndex.html#/", R.layout.fragment_main_home, false);
            addTab(tabList, COMMUNITY, COMMUNITY, communityFragment);
            OpenDoorFragment openDoorFragment = OpenDoorFragment.newInstance("https://h5.example/new-zhwy-hybrid/openDoor.html#/", R.layout.fragment_main_yue);
            addTab(tabList, OPENDOOR, OPENDOOR, openDoorFragment);
        }
        HomePageFragment homeFragment = HomePageFragment.newInstance("https://h5.example/new-zhwy-hybrid/fingerIndex.html#/", R.layout.fragment_main_home, false);
        addTab(tabList, HOME, HOME, homeFragment);
        MePageFragment meFragemnt = MePageFragment.newInstance("https://h5.example/new-zhwy-hybrid/fingerMe.html#/", R.layout.fragment_main_me);
        addTab(tabList, ME, ME, meFragemnt);

        contract.refleshFragmentAdapter(entityToInfo(tabList));

//      刷新Tab布局
        contract.refleshTabs(tabList);

        // This runs on every rebuild, so the new community TabInfo, which carries the default
        // title, gets the project name. Without the complete-refresh flag, an unchanged name would
        // leave the rebuilt tab with its default title. The Bluetooth password fetch follows.
        updateProjectTitle();



        //ble 获取开门蓝牙口令
        getBluetoolthPwd();
    }

    /**
     * 更新顶部栏小区名字
     */
    private void updateProjectTitle() {
        // Without the property module there is no community tab to rename and no door password is
        // fetched.
        if (!isHasProperty()) {
            return;
        }
        LoginUserExtVo vo = PreferencesProvider.getUserInfo();
        // With no current house, it fetches one and returns; on success, getProjectData calls back
        // here once the merged user is saved. A house whose project name is null matches neither
        // branch, so nothing is renamed or fetched. The door password is fetched on every pass
        // through the second branch, changed name or not.
        if (vo.getUserHouseVo() == null) {
            getProjectData(vo);
        } else if (vo.getUserHouseVo() != null && vo.getUserHouseVo().getProjectName() != null) {
            String tempProjectName = vo.getUserHouseVo().getProjectName();
            // Example: with currentProjectName "" and stored name "A", the tab is renamed. A later
            // call with "A" skips renaming unless a complete refresh is in progress.
            if (!currentProjectName.equals(tempProjectName)||isCompleteRefresh()) {
                currentProjectName = tempProjectName;
                //更新小区名字
                for (int i = 0; i < tabList.size(); i++) {
                    TabInfo info = (TabInfo) tabList.get(i);
                    if (info.getTabTag().equals(COMMUNITY)) {
                        info.title = currentProjectName;
                        contract.refleshTabs(tabList);
                        break;
                    }
                }
            }
            //获取一键开门密码
            getOpenPwd();
        }
    }

    //获取小区信息
    private void getProjectData(LoginUserExtVo vo) {
        // Chains two requests: the user's houses, then the login user built from the first house.
        // A failed houses response becomes an error, and retry(3) resubscribes the whole chain up
        // to three more times before the error reaches printStackTrace.
        LogUtils.e("--------------->getProjectData");
        LoginProviderImpl loginProvider = new LoginProviderImpl();
        GetUserHousesRo houserRo = new GetUserHousesRo();
        houserRo.setGlobalId(vo.getGlobalId());
        loginProvider.getUserHouses(houserRo).flatMap(value -> {
            if (value.isSuccess()) {
                List<UserHouseVo> userHouseList = value.getDataList();
                vo.setUserHouseList(userHouseList);
                // Only the in-memory vo gets the house list and first house here; they reach
                // preferences in the subscriber below.
                vo.setUserHouseVo(userHouseList.get(0));
                //获取昵称
                GetLoginUserInfoRo ro = new GetLoginUserInfoRo(userHouseList.get(0).getId(),
                        userHouseList.get(0).getType(),
                        userHouseList.get(0).getHouseId(),
                        userHouseList.get(0).getOemCode());
                return loginProvider.getLoginUser(ro);
            } else {
                return Observable.error(new Throwable(value.getDesc()));
            }
        }).retry(3).subscribe(value -> {
            if (value.isSuccess()) {
                LoginUserVo loginUserVo = value.getData();
                if (loginUserVo.getUserId() == null) {
                    loginUserVo.setUserId("");
                }
                // Copies the login user's fields into a new LoginUserExtVo, then carries over the
                // login record, houses, current house and password from the old vo before saving
                // it.
                LoginUserExtVo vo1 = Beans.createBean(loginUserVo, LoginUserExtVo.class);
                vo1.setCustLoginVo(vo.getCustLoginVo());
                vo1.setUserHouseList(vo.getUserHouseList());
                vo1.setUserHouseVo(vo.getUserHouseVo());
                vo1.setPasswd(vo.getPasswd());
                PreferencesProvider.setUserInfo(vo1);

                PreferencesLoader.getAppPreferences().put("OPEN_ID", vo1.getOpenId());

                // Runs the title step again against the newly saved user.
                updateProjectTitle();
            }
        }, Throwable::printStackTrace);
    }

    //获取一键开门密码
    private void getOpenPwd() {
        final LoginProviderImpl impl = new LoginProviderImpl();
        final UserHouseVo houseVo = PreferencesProvider.getUserInfo().getUserHouseVo();
        if (houseVo == null) {
            return;
        }
        final String PROJECT_ID = houseVo.getProjectId();
        final String HOUSE_NUM = houseVo.getHouseNum();
        final String HOUSE_ID = houseVo.getId();
        final String type = houseVo.getType();
        final String name = houseVo.getProjectName();
        // The password is cached only when the response is marked successful and its code equals
        // DataValue.SUCCESS. It is stored with the project id and name, and failures are only
        // logged.
        impl.getGuardPassword(PROJECT_ID, HOUSE_NUM, HOUSE_ID, type).subscribe(value -> {
            if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {
                LogUtils.d("getOpenPwd: " + name);
                String pwd = value.getData().toString();
                OpenDoorPwd pwdInfo = new OpenDoorPwd(PROJECT_ID, name, pwd);
                PreferencesProvider.setOpenDoorPwd(pwdInfo);
            }
        }, throwable -> {
            LogUtils.e(throwable);
        });
    }

    /*
    * 获取蓝牙开门密码
    * */
    private void getBluetoolthPwd(){
        // The customer global id comes from the login record. The request runs on the io
        // scheduler, and its result is handled on the main thread.
        String custId = PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
        LoginProviderImpl impl = new LoginProviderImpl();
        if(null != custId){
            GetBuletoothPwdRo ro = new GetBuletoothPwdRo();
            ro.setCustGlobalId(custId);
            impl.getBuletoothPwd(ro)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> {
                        // An empty list keeps the previously saved map, since saveBluetoolthPwd is
                        // not called.
                        if (value.getDataList().size() > 0) {
                            saveBluetoolthPwd(value.getDataList());
                        }
                    }, throwable -> {
                        LogUtils.e(throwable);
                    });

        }
    }

    private void saveBluetoolthPwd(List<DevicePasswordVo> list){
        // The old map is removed before the new one is built and saved, so the saved map holds
        // only the devices in this response.
        PreferencesProvider.remove("DOORPWD_MAP");
        DoorPwdMap doorPwdMap = new DoorPwdMap();
        for(int i=0;i<list.size();i++) {
            doorPwdMap.put(list.get(i).getDeviceSn(),list.get(i).getPassword());
        }
        PreferencesProvider.setDoorPwdMap(doorPwdMap);
    }


    @Override
    public List<TabInfo> getTabInfo() {
        // Returns a new list on each call; before the tabs are built, tabList is null and the
        // result is empty.
        return entityToInfo(tabList);
    }

    @Override
    public void onNewInstance(Intent intent) {
        super.onNewInstance(intent);
    }

    @Override
    public void refreshTabFragments() {
        // Rebuilds all tabs and fragments. It is reached from the base onNewInstance while
        // isCompleteRefresh is true.
        initTabFragments();

    }

    /**
     * True only if the "property" module is present. A null user or null
     * login record counts as false.
     */
    private boolean isHasProperty() {
        LoginUserExtVo vo = PreferencesProvider.getUserInfo();
        if (vo == null || vo.getCustLoginVo() == null) {
            return false;
        }
        List<String> modules = vo.getCustLoginVo().getAuthModules();
        for (int i = 0; i < modules.size(); i++) {
            if (modules.get(i).equals("property")) {
                return true;
            }
        }
        return false;
    }

    private boolean isHasLianYa() {
        LoginUserExtVo vo = PreferencesProvider.getUserInfo();
        CustLoginVo loginVo = vo.getCustLoginVo();
        if (loginVo == null) {
            return false;
        }
        List<String> modules = vo.getCustLoginVo().getAuthModules();
        boolean isHasLianYa = false;
        for (int i = 0; i < modules.size(); i++) {
            if (modules.get(i).equals("LianYa")) {
                isHasLianYa = true;
            }
        }
        return isHasLianYa;
    }

    private void addTab(List<CustomTabEntity> list, String tabTag, String title, BaseWebViewFragment fragment) {
        // The tag selects the icons and the title is what is shown; every call here passes the
        // same string for both. A tag missing from the icon maps yields null icon ids.
        list.add(new TabInfo(tabTag, title, mIconSelectIds.get(tabTag), mIconUnselectIds.get(tabTag), fragment));
    }

    //更新客户Id(推送token)
    private void updateClientId() {
        // Reports the push client id against the login record's mobile number, with channel "1"
        // and app and OEM codes from string resources. It stops early when there is no login
        // record or either id is null, and the server's answer is only logged.
        LoginUserExtVo vo = PreferencesProvider.getUserInfo();
        if (vo.getCustLoginVo() == null) {
            return;
        }
        String userId = vo.getCustLoginVo().getMobile();
        String clientId = PushManager.getInstance().getClientid(contract.getActivityContext());
        if (userId == null || clientId == null) {
            LogUtils.e("userid == null or clientId == null");
            return;
        }
        UpdateClientIdRo ro = new UpdateClientIdRo();
        ro.setMobile(userId);
        ro.setClientId(clientId);
        ro.setChannel("1");
        ro.setAppCode(contract.getActivityContext().getResources().getString(R.string.app_appcode));
        ro.setOemCode(contract.getActivityContext().getResources().getString(R.string.app_oemcode));
        provider.updateClientId(ro).subscribe(value -> {
            if (value.isSuccess()) {
                LogUtils.d("updateClientId success");
            } else {
                LogUtils.e("updateClientId success " + value.getDesc());
            }

        }, throwable -> {
            LogUtils.e(throwable);
        });
    }

    //初始化 物技消息提示数量
    private void initAreaMsgTip() {
        LoginUserExtVo vo = PreferencesProvider.getUserInfo();
        if (vo.getCustLoginVo() == null) {
            return;
        }
        GetOverAllUnreadCountRo ro = new GetOverAllUnreadCountRo();
        ro.setProjectId(vo.getProjectId());
        ro.setPhone(vo.getMobile());
        ro.setGroupId(vo.getUserHouseVo().getBuildingId());
        ro.setHouseNum(vo.getUserHouseVo().getHouseNum());
        ro.setUserId(vo.getUserId());
        provider.getOverAllUnreadCount(ro).subscribe(value -> {
            if (value.isSuccess()) {
                LogUtils.d("getOverAllUnreadCount success");
            } else {
                LogUtils.e("getOverAllUnreadCount success " + value.getDesc());
            }
        }, throwable -> {
            LogUtils.e(throwable);
        });
    }

    //更新消息信息
    private void updateUnreadCount() {
    }


    private ArrayList<CustomTabEntity> infoToEntity(List<TabInfo> list) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.addAll(list);
        return tabEntities;
    }


    private ArrayList<TabInfo> entityToInfo(List<CustomTabEntity> list) {
        // A null list gives an empty result; every element must be a TabInfo, or the cast throws
        // ClassCastException.
        ArrayList<TabInfo> infoList = new ArrayList<>();
        if (list == null) {
            return infoList;
        }
        for (CustomTabEntity entity : list) {
            TabInfo info = (TabInfo) entity;
            infoList.add(info);
        }
        return infoList;
    }
}
