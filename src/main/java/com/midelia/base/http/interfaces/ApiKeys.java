/*
 * Parameter-name constants for requests: guard device, customer and staff identifiers, a MAC
 * address and paging fields.
 */
package com.midelia.base.http.interfaces;

public interface ApiKeys {
    String GUARD_DEVICE_ID = "guardDeviceId";
    String CUST_GLOBAL_ID = "custGlobalId";
    String GUARD_DEVICE_SN = "guardDeviceSn";
    String STAFF_ID = "staffId";
    //设备mac mac地址
    String MAC = "mac";
    //当前页
    String PAGE = "page";
    //每页条数
    String PAGE_SIZE = "pageSize";
}
