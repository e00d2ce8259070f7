/*
 * Shows, on a Baidu map, the walking trail for one day of the record whose id arrives in the
 * intent. onCreate binds the views, reads the "id" extra, starts the map and asks the presenter
 * for today's trail. The minus and plus buttons move the shown date by one day and fetch again.
 * The presenter answers through the contract: drawline draws the path, moveToposition adds start
 * and end markers and zooms, reverseGeoCode fills the location text, and the no-data methods show
 * or hide the empty-state layout. The date text view is the shared state, because getShowDate
 * reads it back and each fetch uses the date currently displayed.
 */
package com.midelia.zhwy.mvp;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.contract.IWalkingTrackContract;
import com.midelia.zhwy.mvp.presenter.impl.WalkingTrackPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class WalkingTrackActivity extends ToolbarActivity implements IWalkingTrackContract {

    /**
     * Built in onCreate; every presenter call in this class goes through this instance, not the
     * one returned by providePresenter.
     */
    private WalkingTrackPresenterImpl mWalkingTrackPresenter;
    private BaiduMap mBaiduMap;
    /**
     * Holds the polyline added by the latest drawline; the clear() in the next drawline removes it
     * from the map.
     */
    private Polyline mVirtureRoad;
    /**
     * Replaced in onCreate by the intent's "id" extra, which is null when the extra is absent; the
     * value is passed unchanged to every trail fetch.
     */
    private String id = "";

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return new WalkingTrackPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注解
        ButterKnife.bind(this);
        setTitle("行走轨迹");
        //实例
        mWalkingTrackPresenter = new WalkingTrackPresenterImpl(this);
        id = getIntent().getStringExtra("id");
        //地图创建
        mMapView.onCreate(this, savedInstanceState);
        initView();
    }

    private void initView() {
        mBaiduMap = mMapView.getMap();
        // The map view's child at index 1 is hidden only when it is an image or a zoom control;
        // INVISIBLE keeps the space it takes in the layout.
        final View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);

        }
        mMapView.showScaleControl(false);//比例尺控件
        mMapView.showZoomControls(false);
        //赋初始值
        mTvShowDate.setText(mWalkingTrackPresenter.getNowDate() + "");
        mWalkingTrackPresenter.stickGetTrail(id, mWalkingTrackPresenter.getNowDate());
    }

    @Bind(R.id.btn_Less)
    Button mBtnLess;
    @Bind(R.id.tv_showDate)
    TextView mTvShowDate;
    @Bind(R.id.btn_Add)
    Button mBtnAdd;
    @Bind(R.id.mapView)
    MapView mMapView;
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_nodata)
    ImageView mIvNodata;
    @Bind(R.id.rl_nodata)
    RelativeLayout mRlNodata;

    @OnClick({R.id.btn_Add, R.id.btn_Less})
    public void onClick(View v) {
        switch (v.getId()) {
            // The new date is written to the text view first, so getShowDate in the following
            // fetch already returns it; swapping the two steps would load the trail for the
            // previous date.
            case R.id.btn_Add:
                //加上天数，默认加一天
                mTvShowDate.setText(mWalkingTrackPresenter.getDateStrAdd(getShowDate(), 1) + "");
                //调用接口画点跟线
                mWalkingTrackPresenter.stickGetTrail(id, getShowDate());
                break;
            // Mirrors the add case with getDateStr, moving the shown date back one day before
            // fetching the trail for it.
            case R.id.btn_Less:
                //减去天数，默认减一天
                mTvShowDate.setText(mWalkingTrackPresenter.getDateStr(getShowDate(), 1) + "");
                //调用接口画点跟线
                mWalkingTrackPresenter.stickGetTrail(id, getShowDate());

                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        if (mMapView != null) mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        if (mMapView != null) mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)
        if (mMapView != null) mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        if (mMapView != null) mMapView.onDestroy();
        //清除地图覆盖物
        if (mBaiduMap != null) {
            // clear removes every overlay on the map, both the trail line and the markers.
            mBaiduMap.clear();
        }
    }

    @Override
    public void showNoDataUi() {
        //展示
        mRlNodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoDataUi() {
        //隐藏
        mRlNodata.setVisibility(View.GONE);
    }

    @Override
    public String getShowDate() {
        // Trimmed so spaces around the displayed text never reach the presenter calls that take
        // this date.
        return mTvShowDate.getText().toString().trim();
    }

    @Override
    public void reverseGeoCode(LatLng l) {

        // A new geocoder is made for each request and released in the reverse-result callback.
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                //错误码
                if (reverseGeoCodeResult != null) {
                    // Only NO_ERROR updates the text; on a null result or any other error code the
                    // location text keeps its previous value.
                    SearchResult.ERRORNO ERRORNO = reverseGeoCodeResult.error;
                    if (ERRORNO == SearchResult.ERRORNO.NO_ERROR) {
                        mTvLocation.setText(reverseGeoCodeResult.getAddress() + "");
                    }
                }
                // Runs for every reverse result, null or not, so the geocoder is destroyed once
                // its single request is answered.
                geoCoder.destroy();
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                //错误码
                if (geoCodeResult != null) {
                    SearchResult.ERRORNO ERRORNO = geoCodeResult.error;
                    if (ERRORNO == SearchResult.ERRORNO.NO_ERROR) {
                    }
                }
            }
        });
        // The lookup is asynchronous; the address arrives later in onGetReverseGeoCodeResult.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(l));

    }

    /**
     * 根据坐标点画轨迹线
     */
    @Override
    public void drawline(List<LatLng> points) {
        //先清除图层，才好画线
        mBaiduMap.clear();
        // 生成轨迹线
        PolylineOptions polylineOptions = new PolylineOptions().points(points).width(10).color(Color.argb(255, 62, 180, 218));

        // The clear() above removes every overlay, the start and end markers too, so a drawline
        // that runs after moveToposition wipes those markers; the line is 10 wide and opaque light
        // blue.
        mVirtureRoad = (Polyline)
                mBaiduMap.addOverlay(polylineOptions);

    }

    /**
     * 画线头和尾并且调整地图层级
     *
     * @param startPoint 起点
     * @param end           终点
     */
    @Override
    public void moveToposition(LatLng startPoint, LatLng end) {
        // Both markers use zIndex 8 and are draggable; they are added together by the single
        // addOverlays call at the end.
        LatLng startLL = startPoint;
        LatLng endLL = end;
        //标记
        BitmapDescriptor start = BitmapDescriptorFactory
                .fromResource(R.drawable.start_poin);
        MarkerOptions ooStar = new MarkerOptions().position(startLL).icon(start)
                .zIndex(8).draggable(true);

        BitmapDescriptor end1 = BitmapDescriptorFactory
                .fromResource(R.drawable.end_poin);
        MarkerOptions ooEnd = new MarkerOptions().position(endLL).icon(end1)
                .zIndex(8).draggable(true);


        float zoom;
        // Distance thresholds in metres, largest first; the index of the first entry below the
        // distance, plus 4, becomes the zoom level.
        int[] range = {2000000, 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000, 5000, 2000, 1000, 500, 100, 50, 20, 0};
        //计算两点距离//动态缩放调整层级
        int dis = (int) DistanceUtil.getDistance(startLL, endLL);
        // For example, dis 3000 passes 2000000 down to 5000 and stops at index 10 (2000 < 3000),
        // so zoom becomes 14 after adding 4; dis above 2000000 stops at index 0, giving 4; dis 0
        // matches nothing, since the last entry is 0 and not below it, so zoom is 21.
        for (zoom = 0; zoom < range.length; zoom++) {
            if (range[(int) zoom] < dis) {
                break;

            }

        }
        zoom = zoom + 4;
        List<OverlayOptions> overlayOptions = new ArrayList<OverlayOptions>();
        overlayOptions.add(ooStar);
        overlayOptions.add(ooEnd);
        mBaiduMap.getMaxZoomLevel();

        // Centres on the end point, not on the midpoint of the two points, at the computed zoom.
        MapStatusUpdate mu = MapStatusUpdateFactory.newLatLngZoom(endLL, zoom);

        //设置地图中心点以及缩放级别，以动画方式更新地图状态
        mBaiduMap.animateMapStatus(mu);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlays(overlayOptions);
    }

    @Override
    public boolean canBack() {
        // Returns true so the toolbar offers back navigation.
        return true;
    }

    @Override
    protected int provideContentViewId() {
        // The layout inflated for this screen; every id bound above comes from it.
        return R.layout.lay_movements;
    }
}
