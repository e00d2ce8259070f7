// Stand-in for the Yuntongxun ECSDK's voip.video.ECCaptureTextureView, which no registry serves: the
// local camera preview. It captures nothing; when attached to a window it reports whether the
// device has a camera to open.
package com.yuntongxun.ecsdk.voip.video;

import android.content.Context;
import android.view.TextureView;

public class ECCaptureTextureView extends TextureView {

    private OnCameraInitListener mListener;

    public ECCaptureTextureView(Context context) {
        super(context);
    }

    public void setOnCameraInitListener(OnCameraInitListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mListener != null) {
            mListener.onCameraInit(android.hardware.Camera.getNumberOfCameras() > 0);
        }
    }
}
