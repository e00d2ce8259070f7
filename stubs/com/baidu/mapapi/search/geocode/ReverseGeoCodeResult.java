// Stand-in for the Baidu map SDK's search.geocode.ReverseGeoCodeResult, which no registry serves:
// the address found for a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    private String mAddress;

    ReverseGeoCodeResult(String address) {
        mAddress = address;
        error = address == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public String getAddress() {
        return mAddress;
    }
}
