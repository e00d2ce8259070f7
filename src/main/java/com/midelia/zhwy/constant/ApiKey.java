/*
 * Holds string keys and IDs shared across the app, one mutable static familyId, and a lookup from
 * a build flavor name to the name of its offline package.
 */
package com.midelia.zhwy.constant;

/**
 * Description 常量类
 * <p/>
 * PackageName com.midelia.zhwy.constant
 */
public class ApiKey {

    /**
     * 微信的key
     */
    public static final String WEIXIN_APP_ID = "WEIXIN_APP_ID_PLACEHOLDER";


    /**
     * 是否更新了 familyId
     */
    public static final String CURRENTFAMILYIDS_IS_UPDATE = "CURRENTFAMILYIDS_IS_UPDATE";
    /**
     * Static and not final, so any class can read or replace it. It starts empty.
     */
    public static String familyId = "";
    public static final String OPEN_ID = "OPEN_ID";
    public static final String CURRENTFAMILYIDS = "CURRENTFAMILYIDS";
    public static final String OPENDOORPWD = "OPENDOORPWD";
    public static final String DOORPWD_MAP = "DOORPWD_MAP";
    public static final String BleOpenDoorRecord = "BleOpenDoorRecord";


    public static final String pwdString = "Pwd";
    public static final String userNameString = "UserName";
    public static final String userId = "UserID";
    public static final String zero = "0";
    public static final String one = "1";

    /**
     * Returns "OffPakege" for null, for "yyb" and for any unmatched flavor. "skd" gives
     * "sdk_OffPakege" and "mingshi" gives "ms_OffPakege". Matching is exact and case-sensitive, so
     * "YYB" falls to the default.
     */
    public static String getFlavorOffLinePackageName(String flavor) {
        String offLinePackageName;
        if (flavor == null) {
            offLinePackageName = "OffPakege";
            return offLinePackageName;
        }
        if (flavor.equals("yyb")) {
            offLinePackageName = "OffPakege";
        } else if (flavor.equals("skd")) {
            offLinePackageName = "sdk_OffPakege";
        } else if (flavor.equals("mingshi")) {
            offLinePackageName = "ms_OffPakege";
        } else {
            offLinePackageName = "OffPakege";
        }

        return offLinePackageName;
    }

    public static final int CameraDelte = 10001;

    /**
     * AppKey
     */
    public static final String X_LC_Id = "X_LC_ID_PLACEHOLDER";
    public static final String X_LC_Key = "X_LC_KEY_PLACEHOLDER";


    public static final String H5_OfflinePackage = "H5_OfflinePackage";

}
