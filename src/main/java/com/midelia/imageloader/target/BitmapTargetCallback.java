/*
 * Holds a size and a callback and builds a new BitmapTarget from them on every getTarget call, so
 * each load gets its own target.
 */
package com.midelia.imageloader.target;

import com.midelia.imageloader.base.IImageHandlerCallback;

public class BitmapTargetCallback implements ITarget<BitmapTarget> {
    private IImageHandlerCallback mHandlerCallback;
    private int mWidth;
    private int mHeight;

    public BitmapTargetCallback(int width, int height, IImageHandlerCallback callback) {
        this.mWidth = width;
        this.mHeight = height;
        this.mHandlerCallback = callback;
    }

    @Override
    public BitmapTarget getTarget() {
        return new BitmapTarget(mWidth, mHeight, mHandlerCallback);
    }
}
