/*
 * Reports a TV-side answer to a video request and the end of a TV video call to the provider. Each
 * method fills a request object from its arguments and subscribes to the provider's observable.
 * Errors are written to the log, and a successful result triggers no view update. The provider and
 * the view contract come in through the constructor, and the lifecycle methods only forward to the
 * base presenter.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.data.ITvRemoteVideoProvider;
import com.midelia.zhwy.data.ro.EndTvRemoteVideoRo;
import com.midelia.zhwy.data.ro.TvRemoteVideoResponseRo;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.mvp.contract.ITvRemoteVideoContact;
import com.midelia.zhwy.mvp.presenter.ITvRemoteVideoPresenter;

public class TvRemoteVideoPresenterImpl extends BasePresenterImpl implements ITvRemoteVideoPresenter {
    private ITvRemoteVideoProvider mProvider;
    private ITvRemoteVideoContact mContact;

    public TvRemoteVideoPresenterImpl(ITvRemoteVideoProvider provider, ITvRemoteVideoContact contact){
        mProvider = provider;
        mContact = contact;
    }

    @Override
    public void rptTvVideoResponse(String status, String videoRecordId, String busiType) {
        TvRemoteVideoResponseRo _RemoteVideoResponseRo = new TvRemoteVideoResponseRo();
        _RemoteVideoResponseRo.setAgreeStatus(status);
        _RemoteVideoResponseRo.setVideoRecordId(videoRecordId);
        _RemoteVideoResponseRo.setBusiType(busiType);
        // The customer global id comes from the provider, not from the caller's arguments.
        _RemoteVideoResponseRo.setCustGlobalId(mProvider.getCustGlobalId());
        // The success branch compares the response code with DataValue.SUCCESS, and errors go to
        // LogUtils.
        mProvider.rptTvVideoResponse(_RemoteVideoResponseRo).subscribe(
                value -> {
                    if (value.isSuccess()) {
                        DataValue.SUCCESS.equals(value.getCode());
                    }
                },
                error -> LogUtils.e(error));
    }

    @Override
    public void updateEndTvVideo(String videoRecordId, String busiType) {
        // Unlike the answer report, this request carries no customer global id, only the record id
        // and business type.
        EndTvRemoteVideoRo _EndRemoteVideoRo = new EndTvRemoteVideoRo();
        _EndRemoteVideoRo.setVideoRecordId(videoRecordId);
        _EndRemoteVideoRo.setBusiType(busiType);
        mProvider.updateEndTvVideo(_EndRemoteVideoRo).subscribe(
                value -> {
                    if (value.isSuccess()) {
                        DataValue.SUCCESS.equals(value.getCode());
                    }
                },
                error -> LogUtils.e(error));
    }

    /**
     * The lifecycle hooks add nothing to the base presenter's behaviour.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
