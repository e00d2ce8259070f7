// Stand-in for the TUTK IOTC SDK's Monitor, which no registry serves: the SurfaceView a camera
// channel is shown on. Each frame of the attached camera channel is kept (getLastFrame()) and, when
// the surface is ready, drawn scaled to the screen size the app set.
package com.tutk.IOTC;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class Monitor extends SurfaceView {

    private final List<MRegisterMonitiorListener> mListeners = new ArrayList<>();
    private Camera mCamera;
    private int mChannel;
    private float mMaxZoom = 1f;
    private int mScreenWidth;
    private int mScreenHeight;
    private volatile Bitmap mLastFrame;

    public Monitor(Context context) {
        super(context);
    }

    public Monitor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachCamera(Camera camera, int avChannel) {
        deattachCamera();
        mCamera = camera;
        mChannel = avChannel;
        camera.addMonitor(this);
    }

    public void deattachCamera() {
        if (mCamera != null) {
            mCamera.removeMonitor(this);
            mCamera = null;
        }
    }

    public Camera getAttachedCamera() {
        return mCamera;
    }

    public void registerMonitor(MRegisterMonitiorListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterMonitor(MRegisterMonitiorListener listener) {
        mListeners.remove(listener);
    }

    public void setMaxZoom(float maxZoom) {
        mMaxZoom = maxZoom;
    }

    public float getMaxZoom() {
        return mMaxZoom;
    }

    public void setScreenSize(int width, int height) {
        mScreenWidth = width;
        mScreenHeight = height;
    }

    public Bitmap getLastFrame() {
        return mLastFrame;
    }

    void showFrame(int avChannel, Bitmap frame) {
        if (avChannel != mChannel) {
            return;
        }
        mLastFrame = frame;
        SurfaceHolder holder = getHolder();
        if (holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            int width = mScreenWidth > 0 ? mScreenWidth : canvas.getWidth();
            int height = mScreenHeight > 0 ? mScreenHeight : canvas.getHeight();
            canvas.drawBitmap(frame, null, new Rect(0, 0, width, height), null);
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
