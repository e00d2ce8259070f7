// Stand-in for the Yuntongxun ECSDK's voip.video.ECOpenGlView, which no registry serves: a view the
// SDK renders local or remote video into. Nothing is rendered; it keeps its render type, aspect
// mode and whether it has been resumed.
package com.yuntongxun.ecsdk.voip.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ECOpenGlView extends FrameLayout {

    public enum RenderType {
        RENDER_PREVIEW, RENDER_REMOTE
    }

    public enum AspectMode {
        CROP
    }

    private RenderType mGlType;
    private AspectMode mAspectMode;
    private boolean mResumed;

    public ECOpenGlView(Context context) {
        super(context);
    }

    public ECOpenGlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGlType(RenderType type) {
        mGlType = type;
    }

    public RenderType getGlType() {
        return mGlType;
    }

    public void setAspectMode(AspectMode mode) {
        mAspectMode = mode;
    }

    public AspectMode getAspectMode() {
        return mAspectMode;
    }

    public void onResume() {
        mResumed = true;
    }

    public boolean isResumed() {
        return mResumed;
    }
}
