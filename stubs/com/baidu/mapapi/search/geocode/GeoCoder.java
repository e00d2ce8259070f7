// Stand-in for the Baidu map SDK's search.geocode.GeoCoder, which no registry serves. There is no
// geocoding service: a run gives the addresses it knows with GeoCoder.runGivesAddress(point,
// address), and a reverse lookup answers, later on the main thread as the SDK does, with the
// nearest given address within 500 m, or RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class GeoCoder {

    private static final double MATCH_METRES = 500;
    private static final Map<LatLng, String> sAddresses = new LinkedHashMap<>();

    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.mLocation == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(nearest(option.mLocation));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }

    /** Run side: the address the map service knows for a point. */
    public static synchronized void runGivesAddress(LatLng point, String address) {
        sAddresses.put(point, address);
    }

    private static synchronized String nearest(LatLng point) {
        String found = null;
        double best = MATCH_METRES;
        for (Map.Entry<LatLng, String> entry : sAddresses.entrySet()) {
            double distance = DistanceUtil.getDistance(point, entry.getKey());
            if (distance <= best) {
                best = distance;
                found = entry.getValue();
            }
        }
        return found;
    }
}
