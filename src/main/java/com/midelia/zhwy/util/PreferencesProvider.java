/*
 * Provides typed access to values kept through PreferencesLoader, each under a fixed key such as
 * "USER_INFO", plus two network refreshes that rewrite the cached user. Most getters go through
 * getObject, which returns a freshly constructed default when nothing is stored, so callers seldom
 * see null. The "USER_INFO" entry is shared state: setUserInfo writes it, getUserInfo reads it
 * back, and refleshData and refleshPropertyData each read, change and save it again from their Rx
 * callbacks. Per-account settings and family lists use keys built from a phone number or a family
 * id.
 */
package com.midelia.zhwy.util;

import android.content.Context;

import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.AppReleaseVo;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.basiccommon.RoomLabelVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceStatusListVo;
import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.data.ILoginProvider;
import com.midelia.zhwy.data.impl.LoginProviderImpl;
import com.midelia.zhwy.data.ro.GetLoginUserInfoRo;
import com.midelia.zhwy.data.ro.GetUserHousesRo;
import com.midelia.zhwy.data.ro.LoginRo;
import com.midelia.zhwy.modules.pushpopup.doorcontrol.EZVideoHelper;
import com.midelia.zhwy.modules.speech.bean.SceneBeanList;
import com.midelia.zhwy.vo.AppSettingInfo;
import com.midelia.zhwy.vo.BleOpenDoorRecorListdVo;
import com.midelia.zhwy.vo.DoorPwdMap;
import com.midelia.zhwy.vo.OpenDoorPwd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PreferencesProvider {
    private static final String TAG = "PreferencesProvider";

    public static void setObject(String key, Object object) {
        PreferencesLoader.setObject(key, object);
    }


    /**
     * Writes the same object under "USER_INFO" to both SharedPreferencesUtils and
     * PreferencesLoader. getUserInfo reads only the PreferencesLoader copy.
     */
    public static void setUserInfo(LoginUserExtVo object) {
        LogUtils.e(TAG, "setUserInfo");
        SharedPreferencesUtils.save("USER_INFO", object);
        PreferencesLoader.setObject("USER_INFO", object);
    }


    /**
     * Never returns null: with nothing stored it gives an empty LoginUserExtVo. Callers should
     * therefore test fields such as getCustLoginVo() rather than the object itself.
     */
    public static LoginUserExtVo getUserInfo() {
        LoginUserExtVo object = getObject("USER_INFO", LoginUserExtVo.class);
        if (object == null) {
            object = new LoginUserExtVo();
        }
        return object;
    }

    /**
     * Follows the same default-when-missing rule as getUserInfo, under the "BleOpenDoorRecord" key
     * that setBleOpenDoorRecord writes.
     */
    public static BleOpenDoorRecorListdVo getBleOpenDoorRecorListdVo() {
        BleOpenDoorRecorListdVo object = getObject("BleOpenDoorRecord", BleOpenDoorRecorListdVo.class);
        if (object == null) {
            object = new BleOpenDoorRecorListdVo();
        }
        return object;
    }

    public static void setBleOpenDoorRecord(BleOpenDoorRecorListdVo object) {
        PreferencesLoader.setObject("BleOpenDoorRecord", object);
    }

    public static void setDoorPwdMap(DoorPwdMap object) {
        PreferencesLoader.setObject("DOORPWD_MAP", object);
    }

    public static void setOpenDoorPwd(OpenDoorPwd object) {
        PreferencesLoader.setObject("OPENDOORPWD", object);
    }

    public static OpenDoorPwd getOpenDoorPwd() {
        OpenDoorPwd object = getObject("OPENDOORPWD", OpenDoorPwd.class);
        if (object == null) {
            object = new OpenDoorPwd();
        }
        return object;
    }

    public static void setH5OfflinePackageInfo(AppReleaseVo info) {
        PreferencesLoader.setObject("H5_OfflinePackage", info);
    }

    public static AppReleaseVo getH5OfflinePackageInfo() {
        AppReleaseVo object = getObject("H5_OfflinePackage", AppReleaseVo.class);
        if (object == null) {
            object = new AppReleaseVo();
            object.setVersionCode(101);
        }
        return object;
    }

    public static DoorPwdMap getDoorPwdMap() {
        DoorPwdMap object = getObject("DOORPWD_MAP", DoorPwdMap.class);
        if (object == null) {
            object = new DoorPwdMap();
        }
        return object;
    }

    public static void setOldSceneList(SceneBeanList sceneBeanList) {
        PreferencesLoader.setObject("oldScene", sceneBeanList);
    }

    public static SceneBeanList getOldSceneList() {
        // Reads PreferencesLoader directly rather than through getObject, and substitutes a
        // SceneBeanList wrapping an empty ArrayList. A missing "oldScene" entry therefore reads as
        // an empty list.
        SceneBeanList sceneBeanList = PreferencesLoader.getObject("oldScene", SceneBeanList.class);
        if (sceneBeanList == null) {
            sceneBeanList = new SceneBeanList(new ArrayList<>());
        }
        return sceneBeanList;
    }

    public static void setNewSceneList(SceneBeanList sceneBeanList) {
        PreferencesLoader.setObject("newScene", sceneBeanList);
    }

    public static SceneBeanList getNewSceneList() {
        // The "newScene" list is stored apart from "oldScene" and has the same empty-list default.
        SceneBeanList sceneBeanList = PreferencesLoader.getObject("newScene", SceneBeanList.class);
        if (sceneBeanList == null) {
            sceneBeanList = new SceneBeanList(new ArrayList<>());
        }
        return sceneBeanList;
    }

    /**
     * Returns null while the cached user has no CustLoginVo. Each setting key is the account's
     * mobile number followed by a suffix, so every account keeps its own values: for mobile "123",
     * the sound flag is read from "123key_sound". A flag never written reads as "1".
     */
    public static AppSettingInfo getSetting(Context context) {
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();

        CustLoginVo custLoginVo = userInfo.getCustLoginVo();
        if (custLoginVo == null) {

            return null;
        }
        String sound = SharedPreferencesUtils.getString(custLoginVo.getMobile() + "key_sound", "1");
        String waves = SharedPreferencesUtils.getString(custLoginVo.getMobile() + "key_wave", "1");
        String logout = SharedPreferencesUtils.getString(custLoginVo.getMobile() + "key_logout", "1");
        String lockwindows = SharedPreferencesUtils.getString(custLoginVo.getMobile() + "key_lockwindows", "1");
        String location = SharedPreferencesUtils.getString(custLoginVo.getMobile() + "key_location", "1");
        String display = SharedPreferencesUtils.getString(custLoginVo.getMobile() + "key_display_alarm_dialog", "1");


        AppSettingInfo info = new AppSettingInfo();
        info.setLocation(location);
        info.setLockwindows(lockwindows);
        info.setLogout(logout);
        info.setSound(sound);
        info.setWaves(waves);
        info.setDisplayAlarmDialog(display);
        return info;
    }

    /**
     * Returns the stored value, or else a new instance made by the no-arg constructor. Some types
     * cannot be built that way, such as the List interface or a class without an accessible no-arg
     * constructor. For those, the exception is logged and the result is null.
     */
    private static <T> T getObject(String key, Class<T> t) {
        T object = PreferencesLoader.getObject(key, t);
        if (object == null) {
            try {
                object = t.newInstance();
            } catch (InstantiationException e) {
                LogUtils.e(e);

            } catch (IllegalAccessException e) {
                LogUtils.e(e);

            }
        }
        return object;
    }


    /**
     * Deletes one key from PreferencesLoader's app preferences, for example "USER_INFO" or a
     * family id used by the list setters below.
     */
    public static void remove(String key) {
        PreferencesLoader.getAppPreferences().remove(key);

    }

    /**
     * Acts only when the cached user lacks a CustLoginVo; otherwise it returns at once with no
     * request. It logs in again with the stored mobile and password plus the device's mobile id.
     * On success it puts the returned CustLoginVo into the userInfo read before the request and
     * saves that object back under "USER_INFO".
     */
    public static void refleshData(Context context) {

        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (userInfo.getCustLoginVo() != null) {
            return;
        }


        LogUtils.d(TAG, "try to reflesh login info  ");

        ILoginProvider provider = new LoginProviderImpl();
        LoginRo loginRo = new LoginRo();
        loginRo.setMobile(userInfo.getMobile());
        loginRo.setPassword(userInfo.getPasswd());
        loginRo.setMobileId(provider.getMobileInfo(context).getMobileId());
        provider.login(loginRo).subscribe(custLoginVoDataValue -> {
            if (custLoginVoDataValue.isSuccess()) {

                userInfo.setCustLoginVo(custLoginVoDataValue.getData());
                PreferencesProvider.setUserInfo(userInfo);
                LogUtils.d(TAG, "reflesh CustLoginVo  ");
                List<String> authModules = custLoginVoDataValue.getData().getAuthModules();
                Iterator<String> it = authModules.iterator();
                while (it.hasNext()) {
                    String moudle = it.next();

                    if (moudle.equals("property")) {
                        break;
                    }

                }

            }

        }, e -> {
        });

    }

    /**
     * Instance method, unlike the rest of the class; it makes two chained requests. First it
     * fetches the houses of familyId and stores them on the cached user at once. If there is at
     * least one house, it then fetches the login user for house index 0. On that second success
     * the new user replaces the cache, keeping the house list, CustLoginVo and password from the
     * cache and making the first house current. An empty list stops after the first save, and
     * failures are only logged.
     */
    public void refleshPropertyData(String familyId) {

        ILoginProvider provider = new LoginProviderImpl();
        provider.getUserHouses(new GetUserHousesRo(familyId)).subscribe(listDataValue -> {
            if (listDataValue.isSuccess()) {

                LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
                List<UserHouseVo> houseVoList = listDataValue.getDataList();
                userInfo.setUserHouseList(houseVoList);
                PreferencesProvider.setUserInfo(userInfo);
                LogUtils.d(TAG, "reflesh List<UserHouseVo>  ");

                if (!houseVoList.isEmpty()) {

                    GetLoginUserInfoRo getLoginUserInfoRo = new GetLoginUserInfoRo(houseVoList.get(0).getId(), houseVoList.get(0).getType(), houseVoList.get(0).getHouseId(), houseVoList.get(0).getOemCode());
                    provider.getLoginUser(getLoginUserInfoRo).subscribe(loginUserVoDataValue -> {
                        if (loginUserVoDataValue.isSuccess()) {

                            // Beans.createBean builds a LoginUserExtVo from the response data. The
                            // next lines copy the cached fields into it before it is saved.
                            LoginUserExtVo data = Beans.createBean(loginUserVoDataValue.getData(), LoginUserExtVo.class);
                            // The cache is read again here rather than reusing the outer
                            // callback's object. This ensures the house list saved above, and any
                            // CustLoginVo stored since, are the values carried over.
                            LoginUserExtVo cachedUserInfo = PreferencesProvider.getUserInfo();
                            data.setUserHouseList(cachedUserInfo.getUserHouseList());
                            data.setUserHouseVo(houseVoList.get(0));
                            data.setCustLoginVo(cachedUserInfo.getCustLoginVo());
                            data.setPasswd(cachedUserInfo.getPasswd());
                            PreferencesProvider.setUserInfo(data);
                            LogUtils.d(TAG, "reflesh  UserHouseVo  ");
                        }

                    }, e -> {

                        LogUtils.e("", "login network error");
                    });

                }

            } else {

                LogUtils.e("", "login network error");
            }

        }, e -> {

            LogUtils.e("", "login network error");
        });


    }


    /**
     * The family id is used as the key as given. saveListFamilyDevicesAndCmd writes under the same
     * key, so for one id only the list saved last is kept.
     */
    public static void saveListFamilyAndDeviceStatus(String fid, List<FamilyDeviceStatusListVo> list) {
        PreferencesLoader.setObject(fid, list);
    }

    public static void saveListFamilyDevicesAndCmd(String fid, List<RoomLabelVo> list) {
        PreferencesLoader.setObject(fid, list);
    }

    /**
     * Returns null when the key is missing, because getObject cannot instantiate List. The element
     * type rests on an unchecked cast and is not verified here.
     */
    public static List<FamilyDeviceStatusListVo> getListFamilyAndDeviceStatus(String key) {
        return getObject(key, List.class);
    }

    /**
     * Reads a plain string from PreferencesLoader's app preferences; defVlue is returned when the
     * key is absent. getCurrentFamilyIds and setCurrentFamilyIds use the same store, so only the
     * caller's key keeps them apart.
     */
    public static String getCacheStr(String key, String defVlue) {
        return PreferencesLoader.getAppPreferences().getString(key, defVlue);
    }

    public static void setCacheStr(String key, String value) {
        PreferencesLoader.getAppPreferences().put(key, value);
    }

    public static List<RoomLabelVo> getListFamilyDevicesAndCmd(String key) {
        return getObject(key, List.class);
    }

    public static String getCurrentFamilyIds(String key, String defVlue) {
        return PreferencesLoader.getAppPreferences().getString(key, defVlue);
    }

    public static void setCurrentFamilyIds(String key, String value) {
        PreferencesLoader.getAppPreferences().put(key, value);
    }

    public static void setUpdateCurrentFamilyIds(String key, boolean value) {
        PreferencesLoader.getAppPreferences().put(key, value);
    }

    /**
     * Reads false for a key never set through setUpdateCurrentFamilyIds.
     */
    public static boolean isUpdateCurrentFamilyIds(String key) {
        return PreferencesLoader.getAppPreferences().getBoolean(key, false);
    }

    public static void setEzLocalToken(EZVideoHelper.EzToken token) {
        setObject("ez_token", token);
    }

    /**
     * Goes through getObject, so a missing token comes back as a new EzToken if that class has an
     * accessible no-arg constructor, and otherwise as null.
     */
    public static EZVideoHelper.EzToken getEzLocalToken() {
        return getObject("ez_token", EZVideoHelper.EzToken.class);
    }
}
