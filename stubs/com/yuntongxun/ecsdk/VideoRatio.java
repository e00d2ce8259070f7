// Stand-in for the Yuntongxun ECSDK's VideoRatio, which no registry serves: the far end's video size.
package com.yuntongxun.ecsdk;

public class VideoRatio {

    private final int mWidth;
    private final int mHeight;

    public VideoRatio(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
