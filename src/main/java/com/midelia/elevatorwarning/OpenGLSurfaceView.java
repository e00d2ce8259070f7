package com.midelia.elevatorwarning;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * 摄像头预览画面。The camera SDK draws the frames of the preview handed over by SetPreviewID;
 * 0 means no preview.
 */
public class OpenGLSurfaceView extends GLSurfaceView {
    private long mPreviewId;

    public OpenGLSurfaceView(Context context) {
        super(context);
    }

    public OpenGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetPreviewID(long previewId) {
        mPreviewId = previewId;
    }
}
