// Stand-in for the EZVIZ open SDK's openapi.EZPlayer, which no registry serves. It plays the declared
// device's still frame: startRealPlay checks the device (online, verify code) and draws the frame
// onto the surface given, then sends the handler the SDK's messages (102 play success, 103 play
// failure with an ErrorInfo; 113 talk started, 114 talk failure with an ErrorInfo, 115 talk
// stopped). Capture returns the frame; local recording writes it to the file as a JPEG.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;

import java.io.FileOutputStream;
import java.io.IOException;

public class EZPlayer {

    static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
    static final int MSG_REALPLAY_PLAY_FAIL = 103;
    static final int MSG_REALPLAY_VOICETALK_SUCCESS = 113;
    static final int MSG_REALPLAY_VOICETALK_FAIL = 114;
    static final int MSG_REALPLAY_VOICETALK_STOP = 115;

    private final EZOpenSDK.DeclaredDevice mDevice;
    private final int mCameraNo;
    private volatile Handler mHandler;
    private volatile SurfaceHolder mHolder;
    private volatile String mVerifyCode;
    private volatile boolean mPlaying;
    private volatile boolean mSoundOpen;
    private volatile boolean mTalking;
    private volatile boolean mTalkSpeaking;
    private volatile String mRecordFile;

    EZPlayer(EZOpenSDK.DeclaredDevice device, int cameraNo) {
        mDevice = device;
        mCameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
        mHolder = holder;
        if (mPlaying) {
            draw();
        }
    }

    public void setPlayVerifyCode(String verifyCode) {
        mVerifyCode = verifyCode;
    }

    /**
     * The checks, the drawing and the message to the handler all happen before this returns,
     * unlike the EZVIZ SDK, where startRealPlay returns before the stream is up and the outcome
     * arrives later through the handler.
     */
    public boolean startRealPlay() {
        ErrorInfo error = null;
        if (mDevice == null || !mDevice.online) {
            error = new ErrorInfo(EZOpenSDK.ERROR_DEVICE_OFFLINE, "device offline");
        } else if (mDevice.verifyCode != null && mVerifyCode == null) {
            error = new ErrorInfo(400035, "verify code required");
        } else if (mDevice.verifyCode != null && !mDevice.verifyCode.equals(mVerifyCode)) {
            error = new ErrorInfo(400036, "verify code wrong");
        }
        if (error != null) {
            mPlaying = false;
            send(MSG_REALPLAY_PLAY_FAIL, error);
            return false;
        }
        mPlaying = true;
        draw();
        send(MSG_REALPLAY_PLAY_SUCCESS, null);
        return true;
    }

    public boolean stopRealPlay() {
        stopLocalRecord();
        mTalking = false;
        boolean was = mPlaying;
        mPlaying = false;
        return was;
    }

    public void release() {
        stopRealPlay();
        mHandler = null;
        mHolder = null;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** The frame being shown, or null when not playing. */
    public Bitmap capturePicture() {
        Bitmap frame = mDevice == null ? null : mDevice.frame;
        if (!mPlaying || frame == null) {
            return null;
        }
        return frame.copy(frame.getConfig(), false);
    }

    /**
     * One JPEG of the still frame is written here and nothing more is ever added, while the EZVIZ
     * SDK keeps recording the live stream to the file until stopLocalRecord; here stopLocalRecord
     * only forgets the path.
     */
    public boolean startLocalRecordWithFile(String path) {
        Bitmap frame = capturePicture();
        if (frame == null || mRecordFile != null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
        mRecordFile = path;
        return true;
    }

    public boolean stopLocalRecord() {
        boolean was = mRecordFile != null;
        mRecordFile = null;
        return was;
    }

    public boolean openSound() {
        mSoundOpen = mPlaying;
        return mSoundOpen;
    }

    public boolean closeSound() {
        mSoundOpen = false;
        return true;
    }

    public boolean isSoundOpen() {
        return mSoundOpen;
    }

    public boolean startVoiceTalk() {
        if (mDevice == null || !mDevice.online) {
            send(MSG_REALPLAY_VOICETALK_FAIL, new ErrorInfo(EZOpenSDK.ERROR_DEVICE_OFFLINE, "device offline"));
            return false;
        }
        if (mDevice.talk == EZConstants.EZTalkbackCapability.EZTalkbackNoSupport) {
            send(MSG_REALPLAY_VOICETALK_FAIL, new ErrorInfo(0, "talkback not supported"));
            return false;
        }
        mTalking = true;
        send(MSG_REALPLAY_VOICETALK_SUCCESS, null);
        return true;
    }

    public boolean stopVoiceTalk() {
        if (!mTalking) {
            return false;
        }
        mTalking = false;
        mTalkSpeaking = false;
        send(MSG_REALPLAY_VOICETALK_STOP, null);
        return true;
    }

    /** Half duplex: true while the phone speaks, false while it listens. */
    public void setVoiceTalkStatus(boolean speaking) {
        mTalkSpeaking = mTalking && speaking;
    }

    public boolean isTalking() {
        return mTalking;
    }

    public boolean isTalkSpeaking() {
        return mTalkSpeaking;
    }

    private void draw() {
        SurfaceHolder holder = mHolder;
        Bitmap frame = mDevice == null ? null : mDevice.frame;
        if (holder == null || frame == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    private void send(int what, Object obj) {
        Handler handler = mHandler;
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }
}
