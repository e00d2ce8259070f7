/*
 * Actions the box registration screen asks of its helper: load brands, load projects, and submit a
 * registration.
 */
package com.midelia.base.qrcode;

public interface IEntryData {
    void getBrandList(String deviceType);
    void getCourtList();
   void  entryData(String linkMac, String wifiMac,String mCourtName,String projectCode,long brand ,
                     String pici,String number );
}
