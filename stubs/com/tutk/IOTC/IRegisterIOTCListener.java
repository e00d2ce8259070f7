// Stand-in for the TUTK IOTC SDK's IRegisterIOTCListener, which no registry serves: what a Camera
// tells the app (session and channel states, frames, IO control answers).
package com.tutk.IOTC;

import android.graphics.Bitmap;

public interface IRegisterIOTCListener {

    void receiveFrameData(Camera camera, int avChannel, Bitmap bmp);

    void receiveFrameInfo(Camera camera, int avChannel, long bitRate, int frameRate, int onlineNm, int frameCount,
                          int incompleteFrameCount);

    void receiveSessionInfo(Camera camera, int resultCode);

    void receiveChannelInfo(Camera camera, int avChannel, int resultCode);

    void receiveIOCtrlData(Camera camera, int avChannel, int avIOCtrlMsgType, byte[] data);

    void receiveExtraInfo(Camera camera, int avChannel, int eventType, int recvData1, int recvData2);
}
