// Stand-in for the Aliyun live pusher SDK's AlivcLivePusher, which no registry serves. No camera is
// opened and nothing is sent: it keeps the state machine the SDK has (init, preview, push, pause,
// resume, stop, destroy), rejects calls made in the wrong state as the SDK does, and tells the
// listeners each change on the calling thread. A run gives the network events:
// runGivesConnectFail(code, msg) and runGivesUrlExpired() (which asks the app for a renewed URL and
// pushes to it). getPushUrl(), getPreviewView() and getCurrentStatus() show what the app asked for.
package com.alivc.live.pusher;

import android.content.Context;
import android.view.SurfaceView;

public class AlivcLivePusher {

    private AlivcLivePushStats mStatus = AlivcLivePushStats.IDLE;
    private AlivcLivePushConfig mConfig;
    private AlivcLivePushInfoListener mInfoListener;
    private AlivcLivePushNetworkListener mNetworkListener;
    private AlivcLivePushErrorListener mErrorListener;
    private AlivcLivePushError mLastError;
    private SurfaceView mPreviewView;
    private String mPushUrl;

    public void init(Context context, AlivcLivePushConfig config) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("context and config are required");
        }
        mConfig = config;
        mStatus = AlivcLivePushStats.INIT;
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        mInfoListener = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        mNetworkListener = listener;
    }

    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        mErrorListener = listener;
    }

    public void startPreview(SurfaceView surfaceView) {
        if (surfaceView == null) {
            throw new IllegalArgumentException("surfaceView is null");
        }
        requireStatus(AlivcLivePushStats.INIT);
        mPreviewView = surfaceView;
        mStatus = AlivcLivePushStats.PREVIEWED;
        if (mInfoListener != null) {
            mInfoListener.onPreviewStarted(this);
            mInfoListener.onFirstFramePreviewed(this);
        }
    }

    /** Pushing needs a started preview and an rtmp:// URL; a bad URL fails the connection. */
    public void startPush(String url) {
        requireStatus(AlivcLivePushStats.PREVIEWED);
        if (url == null || !url.startsWith("rtmp://")) {
            runGivesConnectFail(-1, "invalid push url: " + url);
            return;
        }
        mPushUrl = url;
        mStatus = AlivcLivePushStats.PUSHED;
        if (mInfoListener != null) {
            mInfoListener.onPushStarted(this);
        }
    }

    public void pause() {
        requireStatus(AlivcLivePushStats.PUSHED);
        mStatus = AlivcLivePushStats.PAUSED;
        if (mInfoListener != null) {
            mInfoListener.onPushPauesed(this);
        }
    }

    public void resume() {
        requireStatus(AlivcLivePushStats.PAUSED);
        mStatus = AlivcLivePushStats.PUSHED;
        if (mInfoListener != null) {
            mInfoListener.onPushResumed(this);
        }
    }

    public void stopPush() {
        if (!isPushing()) {
            throw new IllegalStateException("not pushing: " + mStatus);
        }
        mStatus = AlivcLivePushStats.PREVIEWED;
        if (mInfoListener != null) {
            mInfoListener.onPushStoped(this);
        }
    }

    public boolean isPushing() {
        return mStatus == AlivcLivePushStats.PUSHED || mStatus == AlivcLivePushStats.PAUSED;
    }

    public void destroy() {
        if (mPreviewView != null && mInfoListener != null) {
            mInfoListener.onPreviewStoped(this);
        }
        mPreviewView = null;
        mInfoListener = null;
        mNetworkListener = null;
        mErrorListener = null;
        mStatus = AlivcLivePushStats.IDLE;
    }

    public AlivcLivePushError getLastError() {
        return mLastError;
    }

    public AlivcLivePushStats getCurrentStatus() {
        return mStatus;
    }

    public AlivcLivePushConfig getConfig() {
        return mConfig;
    }

    public String getPushUrl() {
        return mPushUrl;
    }

    public SurfaceView getPreviewView() {
        return mPreviewView;
    }

    /** Run side: the push server refuses or drops the connection. */
    public void runGivesConnectFail(int code, String msg) {
        mLastError = new AlivcLivePushError(code, msg);
        mStatus = mPreviewView != null ? AlivcLivePushStats.PREVIEWED : mStatus;
        if (mNetworkListener != null) {
            mNetworkListener.onConnectFail(this);
        }
        if (mErrorListener != null) {
            mErrorListener.onSDKError(this, mLastError);
        }
    }

    /** Run side: the push URL's auth expires; the app's renewed URL is pushed to. */
    public void runGivesUrlExpired() {
        if (mNetworkListener == null || !isPushing()) {
            return;
        }
        String renewed = mNetworkListener.onPushURLAuthenticationOverdue(this);
        if (renewed != null && renewed.startsWith("rtmp://")) {
            mPushUrl = renewed;
            if (mInfoListener != null) {
                mInfoListener.onPushRestarted(this);
            }
        }
    }

    private void requireStatus(AlivcLivePushStats expected) {
        if (mStatus != expected) {
            throw new IllegalStateException("expected " + expected + " but was " + mStatus);
        }
    }
}
