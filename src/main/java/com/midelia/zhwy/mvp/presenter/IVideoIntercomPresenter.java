/*
 * Controls the remote camera stream: init, start by uid and device id, snapshot, start and stop
 * recording, and int-status switches for clarity, listening and speaking.
 */
package com.midelia.zhwy.mvp.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 对方摄像头的播放：连接、抓拍、录像、清晰度、监听、对讲
 */
public interface IVideoIntercomPresenter extends IBaseActivityPresenter {
    void initPlay();

    void statPlay(String uid, String deviceId);

    void Capture();

    void StarRecordVideo();

    void StopRecordVideo();

    void SwitchClarity(int status);

    void SwitchListen(int status);

    void SwitchSpeak(int status);
}
