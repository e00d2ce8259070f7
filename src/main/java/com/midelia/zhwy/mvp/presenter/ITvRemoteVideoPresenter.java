/*
 * Reports the answer to a TvBox video call or ends it, each keyed by video record id and business
 * type.
 */
package com.midelia.zhwy.mvp.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * TvBox视频通话：应答上报、结束通话
 */
public interface ITvRemoteVideoPresenter extends IBaseActivityPresenter {
    void rptTvVideoResponse(String status, String videoRecordId, String busiType);

    void updateEndTvVideo(String videoRecordId, String busiType);
}
