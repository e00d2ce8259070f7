/*
 * View for the video call page: it supplies the remote Monitor and the local SurfaceView, and
 * receives connection, push and playback status codes plus updates for the sound, recording and
 * quality buttons.
 */
package com.midelia.zhwy.mvp.contract;

import android.view.SurfaceView;
import android.view.View;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.tutk.IOTC.Monitor;

/**
 * 视频通话页面：对方画面、本地推流画面、连接状态、声音/录像/清晰度按钮
 */
public interface IVideoIntercomContract extends IBaseContract {
    /** 对方摄像头画面 */
    Monitor getMonitor();

    /** 本地摄像头推流预览 */
    SurfaceView getSurfaceView();

    /**
     * Shows a connection status code together with its display text.
     */
    void ShowConnectStaus(int code, String text);

    void AliPushStaus(int code);

    void JkPlayStaus(int code);

    void openSound();

    void closeSound();

    void startRecord();

    void stopRecord();

    void openQualityPopupWindow(View viewTxt);

    void closeQualityPopupWindow();

    void setRealPlayQualityBtnText(String btnText);
}
