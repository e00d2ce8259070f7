/*
 * View for the TvBox-to-TvBox call page, which supplies the local preview surface and sets up its
 * pager.
 */
package com.midelia.zhwy.mvp.contract;

import android.view.SurfaceView;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * TvBox对TvBox视频通话页面
 */
public interface ITvRemoteVideoContact extends IBaseContract {
    /** 本地摄像头推流预览 */
    SurfaceView getSurfaceView();

    void initViewPager();
}
