/*
 * Relative server paths for staff lookup by customer ID, guard device lookup, door opening and
 * manager mobiles by MAC.
 */
package com.midelia.base.http.interfaces;

public interface ApiAction {
    String GET_STAFF_ID = "/api/work/auth/findByCustGlobalId";

    String GET_GET_GUARD_DEVICE = "/api/finger/guard/getGuardDevice";

    String POST_OPEN_DOOR = "/api/work/guard/openDoor";
    /**
     * 通过设备的mac地址获取管理员电话号码
     */
    String GET_MANAGER_MOBILE_BY_MAC_LIST = "/api/work/guard/getManagerMobileByMacList";
}
