/*
 * View for the walking track page: it supplies the shown date and receives track points to draw,
 * the start and end to mark, and no-data toggles.
 */
package com.midelia.zhwy.mvp.contract;

import com.baidu.mapapi.model.LatLng;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

import java.util.List;

/**
 * 行走轨迹页面
 */
public interface IWalkingTrackContract extends IBaseContract {
    void showNoDataUi();

    void hideNoDataUi();

    /** 当前显示的日期 yyyy-MM-dd */
    String getShowDate();

    /** 显示该点的地址 */
    void reverseGeoCode(LatLng latLng);

    /** 画轨迹线 */
    void drawline(List<LatLng> points);

    /** 标记起点、终点并调整地图 */
    void moveToposition(LatLng start, LatLng end);
}
