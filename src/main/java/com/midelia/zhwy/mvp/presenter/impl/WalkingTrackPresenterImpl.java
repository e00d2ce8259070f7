/*
 * Loads a walking track for one id and one day and turns the returned positions into map points.
 * It then tells the contract to draw the line, frame the first and last points, and
 * reverse-geocode the last one, or to show a no-data view. A request counter makes only the newest
 * request's response touch the view. The date helpers format the current date and shift
 * "yyyy-MM-dd" strings by whole days.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.baidu.mapapi.model.LatLng;
import com.selrorel.lib.restapi.vo.basiccommon.PositionVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.mvp.contract.IWalkingTrackContract;
import com.midelia.zhwy.mvp.presenter.IWalkingTrackPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalkingTrackPresenterImpl extends BasePresenterImpl implements IWalkingTrackPresenter {

    private final IWalkingTrackContract mIWalkingTrackContract;
    /**
     * The latest positions and the points derived from them; both are emptied at the start of
     * every request.
     */
    private List<PositionVo> mList = new ArrayList<>();
    private List<LatLng> loadData = new ArrayList<>();

    public WalkingTrackPresenterImpl(IWalkingTrackContract mIWalkingTrackContract) {
        this.mIWalkingTrackContract = mIWalkingTrackContract;
    }

    String day;
    String id;
    /**
     * Incremented once per stickGetTrail call and compared in the callback to drop responses that
     * are out of date.
     */
    private int mTrailSeq;

    @Override
    public void stickGetTrail(String id, String day) {
        this.day = day;
        this.id = id;
        // Each response keeps its own seq. If call A gets 1 and call B gets 2, A's late response
        // sees 1 != 2 and returns without drawing.
        final int seq = ++mTrailSeq;
        if (mList.size() > 0) {
            mList.clear();
        }
        if (loadData.size() > 0) {
            loadData.clear();
        }
        // The lists are cleared and the counter is bumped before this check. So a null id still
        // invalidates pending responses and leaves the track empty.
        if (id == null) return;
        // The same day is passed as both start and end. Work runs on the io scheduler, and the
        // callback runs on the main thread, where the counter and the view are read.
        SelrorelFactory.getBasicCommonApiSingleton().stickGetTrailFromStickBase(id, day, day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataListValue -> {
                    if (seq != mTrailSeq) return;

                    if (dataListValue.isSuccess()) {
                        mList = dataListValue.getDataList();
                        // At least two positions are needed to draw a line; zero or one shows the
                        // no-data view. An unsuccessful response changes nothing beyond the
                        // earlier clearing.
                        if (mList.size() > 1) {
                            for (int i = 0; i < mList.size(); i++) {
                                // getDimension is parsed as the latitude and getLongitude as the
                                // longitude. A non-numeric value makes Double.parseDouble throw.
                                LatLng latLng = new LatLng(Double.parseDouble(mList.get(i)
                                        .getDimension()), Double.parseDouble(mList.get(i)
                                        .getLongitude()));
                                loadData.add(latLng);
                            }

                            mIWalkingTrackContract.hideNoDataUi();
                            mIWalkingTrackContract.drawline(loadData);
                            mIWalkingTrackContract.moveToposition(loadData.get(0), loadData.get(loadData.size() - 1));
                            mIWalkingTrackContract.reverseGeoCode(loadData.get(loadData.size() - 1));
                        } else {
                            //没有足够数据
                            mIWalkingTrackContract.showNoDataUi();
                            LogUtils.d("tag", "暂无数据");
                        }
                    }
                }, e -> {
                    LogUtils.e(e);
                });
    }

    @Override
    public String getNowDate() {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    @Override
    public String getDateStr(String day, int add) {
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sim.parse(day);
        } catch (ParseException e) {
            LogUtils.e(e);
        }
        // Steps back by add days, each counted as 86,400,000 ms. With add = 1 the result is the
        // previous day, and a negative add moves forward. The 24l literal makes the product long
        // so it cannot overflow int.
        date = new Date(date.getTime() - add * 24l * 60l * 60l * 1000l);
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @Override
    public String getDateStrAdd(String day, int add) {
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sim.parse(day);
        } catch (ParseException e) {
            LogUtils.e(e);
        }
        // Mirrors getDateStr but adds the days. With add = 1 the result is the next day.
        date = new Date(date.getTime() + add * 24l * 60l * 60l * 1000l);
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
