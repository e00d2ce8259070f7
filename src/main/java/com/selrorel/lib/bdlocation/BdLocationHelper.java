/*
 * Wraps one Baidu LocationClient behind a lazily created shared instance and passes its location
 * results to a single callback supplied by the caller. getInstance creates the client and
 * registers the inner listener once. setOnceScan or setRecycleScan then configures the client's
 * options, and getLocation stores the callback and starts or restarts the client. On each result
 * the listener reads the stored callback and calls either its success method or its failure
 * method, depending on the location type.
 */
package com.selrorel.lib.bdlocation;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.midelia.lib.base.utils.LogUtils;

/**
 * 百度定位类
 * 把百度定位的监听从activity抽离出来,通过接口回调定位信息
 */
public class BdLocationHelper {
    private static final String TAG = "BdLocationHelper";
    private LocationClient mLocationClient;
    private static BdLocationHelper helper;
    private OnLocationCallback mCallback;

    /**
     * The context is used only on the first call, when the client is built. Later calls return the
     * existing helper and ignore their argument.
     */
    public static BdLocationHelper getInstance(Context context) {
        if (helper == null) {
            helper = new BdLocationHelper();
            helper.init(context);
        }
        return helper;
    }

    private void init(Context context) {
        mLocationClient = new LocationClient(context);
        MyLocationListener listener = new MyLocationListener();
        mLocationClient.registerLocationListener(listener);
    }


    public void setOnceScan() {
        // The client's current option is reused when it has one, so any fields not set below keep
        // their earlier values.
        LocationClientOption option = mLocationClient.getLocOption();
        if (option == null) {
            option = new LocationClientOption();
        }
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式为高精度

        option.setCoorType("bd09ll");
        //设置返回经纬度坐标类型为百度经纬度坐标

        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        //需要地址信息，并打开GPS

        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(true);
        //需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);

        option.setScanSpan(0);
        //间隔为0，即单次定位
        mLocationClient.setLocOption(option);
    }

    /**
     * scanSpanMillis is passed unchanged as the scan span, unlike setOnceScan which forces it to 0.
     */
    public void setRecycleScan(int scanSpanMillis) {
        // The options set here match setOnceScan, except that location notify is turned on and the
        // scan span comes from the caller.
        LocationClientOption option = mLocationClient.getLocOption();
        if (option == null) {
            option = new LocationClientOption();
        }
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);

        option.setIsNeedLocationDescribe(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);

        option.setLocationNotify(true);

        option.setScanSpan(scanSpanMillis);

        mLocationClient.setLocOption(option);
    }

    public LocationClient getLocationClient() {
        return mLocationClient;
    }

    /**
     * The stored callback is replaced, so a caller from an earlier call no longer receives
     * results. An already started client is restarted rather than started again.
     */
    public void getLocation(OnLocationCallback callback) {
        mCallback = callback;
        if (mLocationClient.isStarted()) {
            mLocationClient.restart();
        } else {
            mLocationClient.start();
        }
    }


    public interface OnLocationCallback {
        void onReceiveLocation(LocationClient locationClient, BDLocation location);

        void onFailLocation(LocationClient locationClient);

    }

    /**
     * As an inner class, the listener reads the helper's current mCallback and mLocationClient
     * each time a result arrives.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.d(TAG, location.getAddrStr() + "lat:" + location.getLatitude() + "lng:" + location.getLongitude());
            // Results that arrive before any getLocation call are logged and dropped.
            if (mCallback == null) {
                LogUtils.e(TAG, "callback is null");
                return;
            }
            int locType = location.getLocType();
            // 167、62、63、505 为定位失败的类型
            if (locType == 167 || locType == 62 || locType == 63 || locType == 505) {
                mCallback.onFailLocation(mLocationClient);
            } else {
                mCallback.onReceiveLocation(mLocationClient, location);
            }
        }


    }
}
